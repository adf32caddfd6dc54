// Stand-in for the pay SDK's ProductType enum (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public enum ProductType {
    NON_CONSUMABLE_PRODUCT, CONSUMABLE_PRODUCT, SUBSCRIPTION
}
