/*
 * Checks that AdContext reads entries of its values map as ints and strings. Also checks that its
 * converter turns any object into a Boolean, Integer or Float, and which fallback each takes for
 * missing, out-of-range or unparseable input.
 */
package convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.transition.AdContext;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultConverterTest {

    @Test
    public void adContextReadsItsValuesAsTextAndNumbers() {
        AdContext context = new AdContext();
        context.values.put("count", "42");
        context.values.put("ratio", 2.9);
        context.values.put("half", "2.5");
        context.values.put("id", 7L);
        context.values.put("list", List.of(1, 2));

        assertEquals(42, context.getInt("count"));
        // A non-integral Number is cut toward zero: 2.9 gives 2, not 3.
        assertEquals(2, context.getInt("ratio"));
        assertEquals(7, context.getInt("id"));
        // "2.5" gives 0 rather than 2: text must parse as a whole int, and a failed parse falls
        // back to 0, as a missing key does.
        assertEquals(0, context.getInt("half"));
        assertEquals(0, context.getInt("missing"));
        assertEquals("7", context.getString("id"));
        assertEquals("[1, 2]", context.getString("list"));
        assertNull(context.getString("missing"));
    }

    @Test
    public void convertsAnyValueToBooleanIntegerAndFloat() {
        Converter converter = new AdContext().converter;

        assertEquals(true, converter.toBoolean("TRUE"));
        // Only "true", in any case, gives true; other text gives false, while a plain Object gives
        // null.
        assertEquals(false, converter.toBoolean("yes"));
        assertNull(converter.toBoolean(new Object()));
        // 1e10 is past int range and is clamped to Integer.MAX_VALUE, not wrapped.
        assertEquals(Integer.MAX_VALUE, (int) converter.toInteger(1e10));
        assertEquals(3, (int) converter.toInteger(3.5f));
        assertEquals(3.0f, converter.asFloat(3), 0);
        assertEquals(2.5f, converter.toFloat(2.5), 0);
        assertEquals(1.5f, converter.toFloat(new StringBuilder("1.5")), 0);
        assertNull(converter.toFloat("x"));
    }
}
