// Stand-in for the pay SDK's payment action factory: its error reporter and purchase type mapper (outside code).
package unnamed;

public final class PaymentUrlFactory {
    public final ErrorLogging errorReporter;
    public final PaymentTypeCodes purchaseTypeMapper;

    public PaymentUrlFactory(ErrorLogging errorReporter, PaymentTypeCodes purchaseTypeMapper) {
        this.errorReporter = errorReporter;
        this.purchaseTypeMapper = purchaseTypeMapper;
    }
}
