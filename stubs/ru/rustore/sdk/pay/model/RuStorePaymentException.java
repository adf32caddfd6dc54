// Stand-in for the pay SDK's exception family (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public abstract class RuStorePaymentException extends RuntimeException {
    // The (message, cause, mask, marker) constructors follow Kotlin's default arguments:
    // bit 1 of mask drops the message, bit 2 drops the cause.
    RuStorePaymentException(String message, Throwable cause, int mask) {
        super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public static final class RuStorePayClientNotCreated extends RuStorePaymentException {
        public RuStorePayClientNotCreated(String message, Throwable cause, int mask, Object marker) {
            super(message, cause, mask);
        }
    }

    public static final class RuStorePaymentCommonException extends RuStorePaymentException {
        public RuStorePaymentCommonException(String message, Throwable cause) {
            super(message, cause, 0);
        }

        public RuStorePaymentCommonException(String message, Throwable cause, int mask, Object marker) {
            super(message, cause, mask);
        }
    }

    public static final class RuStorePayInvalidActivePurchase extends RuStorePaymentException {
        public RuStorePayInvalidActivePurchase(String message, Throwable cause, int mask, Object marker) {
            super(message, cause, mask);
        }
    }
}
