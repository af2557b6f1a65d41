/*
 * Turns a value tree into a byte message and back. write recurses through lists and puts a type
 * byte before each payload, in DataOutputStream's big-endian layout; read consumes a ByteBuffer
 * from its position in the same order. The class keeps no state, so the shared INSTANCE serves
 * every channel.
 */
package camera;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Encodes the values that camera calls carry: null, Boolean, Long (an Integer is written as a
 * Long), Double, String (UTF-8) and List of these. Each value is one type byte, then its data.
 */
public final class MessageCodec {
    public static final MessageCodec INSTANCE = new MessageCodec();

    /**
     * read switches on these bytes, so changing one breaks messages written with the old value.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, LONG = 3, DOUBLE = 4, STRING = 5, LIST = 6;

    public ByteBuffer encodeMessage(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), value);
        } catch (IOException e) {
            // A ByteArrayOutputStream does not throw.
            throw new UncheckedIOException(e);
        }
        // The buffer has position 0 and its limit at the message's end, ready for decodeMessage.
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    /** The value that the message holds; a null message, such as a missing reply, is null. */
    public Object decodeMessage(ByteBuffer message) {
        return message == null ? null : read(message);
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Long || value instanceof Integer) {
            out.writeByte(LONG);
            out.writeLong(((Number) value).longValue());
        } else if (value instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            // The prefix counts UTF-8 bytes, not chars: "é" is one char, so it is written as type
            // 5, length 2, then two bytes.
            byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.writeByte(LIST);
            out.writeInt(list.size());
            for (Object item : list) {
                write(out, item);
            }
        } else {
            // Float, Short or Map values throw here; a null inside a list is written as NULL.
            throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
        }
    }

    private static Object read(ByteBuffer in) {
        // A message that ends early throws BufferUnderflowException from these reads.
        byte type = in.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case LONG:
                return in.getLong();
            case DOUBLE:
                return in.getDouble();
            case STRING:
                byte[] utf8 = new byte[in.getInt()];
                in.get(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            case LIST:
                int size = in.getInt();
                // A negative size from a bad message makes ArrayList throw
                // IllegalArgumentException.
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            default:
                throw new IllegalArgumentException("Unknown type byte: " + type);
        }
    }
}
