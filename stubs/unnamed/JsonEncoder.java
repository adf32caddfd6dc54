// Stand-in for Firebase encoders' JSON encoder context (outside code): writes plain values, lists and maps itself
// and every other object through the encoder configured for its class.
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoder {
    // An object encoder writes the object's fields through add; a value encoder writes one value through encode.
    public interface Encoder {
        void encode(Object value, JsonEncoder out) throws IOException, RequestEncodingException;
    }

    public final JsonWriter writer;
    public final Map<Class<?>, Encoder> objectEncoders;
    public final Map<Class<?>, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoder(Writer writer, Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders,
            Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoder add(String name, Object value) throws IOException, RequestEncodingException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(name);
        encode(value);
        return this;
    }

    public void encode(Object value) throws IOException, RequestEncodingException {
        Encoder valueEncoder = value == null ? null : valueEncoders.get(value.getClass());
        if (value == null) {
            writer.nullValue();
        } else if (valueEncoder != null) {
            valueEncoder.encode(value, this);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Enum) {
            writer.value(value instanceof Enum ? ((Enum) value).name() : value.toString());
        } else if (value instanceof byte[]) {
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                encode(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are written through String.valueOf here, unlike Firebase's
                // encoder, which rejects map keys that are not strings.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else {
            Encoder encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            if (encoder == null) {
                throw new RequestEncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
        }
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
