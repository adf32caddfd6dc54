// Stand-in for the pay SDK's SdkTheme enum (outside code, not served by any registry).
package ru.rustore.sdk.pay.model;

public enum SdkTheme {
    LIGHT, DARK
}
