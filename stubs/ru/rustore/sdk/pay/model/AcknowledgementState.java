// Stand-in for the pay SDK's AcknowledgementState enum (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public enum AcknowledgementState {
    ACKNOWLEDGED, NOT_ACKNOWLEDGED, UNKNOWN
}
