// Stand-in for the in-app-purchase plug-in's Pigeon codec (outside code): the standard message values its messages
// use (null, booleans, numbers, strings, lists), with the plug-in's messages as custom values.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes and reads the same type bytes as Flutter's StandardMessageCodec, but sizes always take
 * four bytes and numbers are big-endian, while the Flutter codec writes sizes below 254 in one
 * byte and uses the platform's byte order.
 */
public final class PigeonCodec {
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] data = new byte[message.remaining()];
        message.get(data);
        try {
            // Bytes left after the value are ignored here, while the Flutter codec rejects them as
            // a corrupted message.
            return read(new DataInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }

    private void write(DataOutputStream out, Object value) throws IOException {
        if (value == null || value instanceof Boolean) {
            out.writeByte(value == null ? 0 : (Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.writeByte(3);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof String) {
            byte[] data = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(7);
            out.writeInt(data.length);
            out.write(data);
        } else if (value instanceof List) {
            out.writeByte(12);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else if (value instanceof PurchaseRequest) {
            PurchaseRequest request = (PurchaseRequest) value;
            out.writeByte(128);
            write(out, Arrays.asList(request.id, request.token, request.products));
        } else if (value instanceof ProductData) {
            ProductData product = (ProductData) value;
            out.writeByte(129);
            write(out, Arrays.asList(product.id, product.offerToken, product.type));
        } else if (value instanceof PlatformProductType) {
            out.writeByte(130);
            out.writeInt(((PlatformProductType) value).ordinal());
        } else {
            // Doubles, maps and byte arrays also throw here, though the Flutter codec writes them.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    private Object read(DataInputStream in) throws IOException {
        int type = in.readUnsignedByte();
        switch (type) {
            case 0:
                return null;
            case 1:
            case 2:
                return type == 1;
            case 3:
                return in.readInt();
            case 4:
                return in.readLong();
            case 7: {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                return new String(data, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = in.readInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case 128: {
                List<?> fields = (List<?>) read(in);
                return new PurchaseRequest((String) fields.get(0), (List) fields.get(2), (String) fields.get(1));
            }
            case 129: {
                List<?> fields = (List<?>) read(in);
                return new ProductData((String) fields.get(0), (String) fields.get(1), (PlatformProductType) fields.get(2));
            }
            case 130:
                return PlatformProductType.values()[in.readInt()];
            default:
                throw new IOException("Unknown type " + type);
        }
    }
}
