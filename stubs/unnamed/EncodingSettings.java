// Stand-in for Firebase encoders' JSON encoder configuration (outside code).
package unnamed;

import java.util.Map;

/**
 * Holds the encoder maps, fallback encoder and null-value flag as given; nothing here encodes.
 */
public final class EncodingSettings {
    public final Map<Class<?>, JsonEncoder.Encoder> objectEncoders;
    public final Map<Class<?>, JsonEncoder.Encoder> valueEncoders;
    public final JsonEncoder.Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public EncodingSettings(Map<Class<?>, JsonEncoder.Encoder> objectEncoders, Map<Class<?>, JsonEncoder.Encoder> valueEncoders,
            JsonEncoder.Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
