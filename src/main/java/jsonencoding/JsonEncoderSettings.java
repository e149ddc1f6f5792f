package jsonencoding;

import java.util.Map;

/**
 * How values are written as JSON: the object and value encoders by exact class, the encoder for
 * objects of any other class (null when such objects cannot be written), and whether null
 * properties are left out.
 */
public final class JsonEncoderSettings {

    public final Map<Class<?>, JsonEncoder<?>> objectEncoders;
    public final Map<Class<?>, JsonEncoder<?>> valueEncoders;
    public final JsonEncoder<Object> fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonEncoderSettings(Map<Class<?>, JsonEncoder<?>> objectEncoders,
            Map<Class<?>, JsonEncoder<?>> valueEncoders, JsonEncoder<Object> fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
