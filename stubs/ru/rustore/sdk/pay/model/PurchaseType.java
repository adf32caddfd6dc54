// Stand-in for the pay SDK's PurchaseType enum (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public enum PurchaseType {
    ONE_STEP, TWO_STEP, UNDEFINED
}
