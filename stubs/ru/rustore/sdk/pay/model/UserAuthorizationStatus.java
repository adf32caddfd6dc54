// Stand-in for the pay SDK's UserAuthorizationStatus enum (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public enum UserAuthorizationStatus {
    AUTHORIZED, UNAUTHORIZED
}
