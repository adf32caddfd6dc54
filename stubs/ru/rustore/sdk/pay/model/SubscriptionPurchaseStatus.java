// Stand-in for the pay SDK's SubscriptionPurchaseStatus enum (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public enum SubscriptionPurchaseStatus {
    ACTIVE, PAUSED, TERMINATED, CLOSED
}
