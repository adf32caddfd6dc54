// Stand-in for the pay SDK's purchase availability answer (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public final class PurchaseAvailabilityResult {
    public final boolean isAvailable;
    public final String cause;

    public PurchaseAvailabilityResult(boolean isAvailable, String cause) {
        this.isAvailable = isAvailable;
        this.cause = cause;
    }
}
