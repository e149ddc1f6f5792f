package jsonencoding;

import java.io.IOException;

/**
 * Writes values of one type through a {@link JsonEncoderContext}. An object encoder adds the
 * value's named properties with add(name, value); a value encoder adds the one value that stands
 * for it with add(value).
 */
public interface JsonEncoder<T> {

    void encode(T value, JsonEncoderContext context) throws IOException;
}
