/*
 * Checks that TextContent encodes its text in the charset its ContentType names, falling back to
 * UTF-8, and reports the encoded byte count as its length.
 */
package app.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.ktor.http.ContentType;

import org.junit.Test;

public class TextContentTest {

    @Test
    public void textIsEncodedInTheCharsetOfItsContentTypeElseUtf8() {
        TextContent latin1 = new TextContent("café", ContentType.Companion.parse("text/plain; charset=ISO-8859-1"));
        TextContent plain = new TextContent("café", ContentType.Companion.parse("text/plain"));

        assertArrayEquals(new byte[] {'c', 'a', 'f', (byte) 0xE9}, latin1.getBytes());
        // "é" is one byte in ISO-8859-1 but two in UTF-8, so "café" gives 4 and 5.
        assertEquals(4, latin1.getContentLength());
        assertEquals(5, plain.getContentLength());
        assertEquals("café", new String(plain.getBytes(), java.nio.charset.StandardCharsets.UTF_8));
    }
}
