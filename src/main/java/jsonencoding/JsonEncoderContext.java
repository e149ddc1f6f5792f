package jsonencoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON to a writer, using the encoders it is given for classes it does not know
 * itself. Strings, numbers, booleans, enums (by name), collections, arrays and maps are written
 * directly; a class with a value encoder is written as the value that encoder adds, any other as
 * an object holding the properties its object encoder (or the fallback encoder) adds.
 */
public final class JsonEncoderContext {

    /** The JSON writer over the output; closing this context does not close the output. */
    public final JsonWriter writer;

    private final Map<Class<?>, JsonEncoder<?>> objectEncoders;
    private final Map<Class<?>, JsonEncoder<?>> valueEncoders;
    private final JsonEncoder<Object> fallbackEncoder;
    private final boolean ignoreNulls;

    /** The objects (true) and arrays (false) begun and not ended yet, innermost first. */
    private final ArrayDeque<Boolean> open = new ArrayDeque<>();

    public JsonEncoderContext(Writer output, Map<Class<?>, JsonEncoder<?>> objectEncoders,
            Map<Class<?>, JsonEncoder<?>> valueEncoders, JsonEncoder<Object> fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(output);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * Writes value as one JSON value. Throws IOException for an object of a class no encoder
     * takes when there is no fallback encoder.
     */
    @SuppressWarnings("unchecked")
    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            writer.value(value.toString());
        } else if (value instanceof Enum) {
            writer.value(((Enum<?>) value).name());
        } else if (value instanceof Collection) {
            beginArray();
            for (Object element : (Collection<?>) value) {
                add(element);
            }
            end();
        } else if (value.getClass().isArray()) {
            beginArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                add(Array.get(value, i));
            }
            end();
        } else if (value instanceof Map) {
            beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            end();
        } else {
            JsonEncoder<Object> valueEncoder = (JsonEncoder<Object>) valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
                return this;
            }
            JsonEncoder<Object> objectEncoder = (JsonEncoder<Object>) objectEncoders.get(value.getClass());
            if (objectEncoder == null) {
                objectEncoder = fallbackEncoder;
            }
            if (objectEncoder == null) {
                throw new IOException("No JSON encoder for " + value.getClass().getName());
            }
            beginObject();
            objectEncoder.encode(value, this);
            end();
        }
        return this;
    }

    /**
     * Writes the property name of the object being written, with value; a null value is left out
     * when nulls are ignored.
     */
    public JsonEncoderContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNulls) {
            return this;
        }
        writer.name(name);
        return add(value);
    }

    /**
     * Ends the objects and arrays still open, so what was written is complete JSON. The output
     * is neither flushed nor closed.
     */
    public void close() throws IOException {
        while (!open.isEmpty()) {
            end();
        }
    }

    private void beginObject() throws IOException {
        writer.beginObject();
        open.push(Boolean.TRUE);
    }

    private void beginArray() throws IOException {
        writer.beginArray();
        open.push(Boolean.FALSE);
    }

    private void end() throws IOException {
        if (open.pop()) {
            writer.endObject();
        } else {
            writer.endArray();
        }
    }
}
