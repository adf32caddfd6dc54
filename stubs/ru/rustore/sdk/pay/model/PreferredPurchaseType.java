// Stand-in for the pay SDK's PreferredPurchaseType enum (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public enum PreferredPurchaseType {
    ONE_STEP, TWO_STEP
}
