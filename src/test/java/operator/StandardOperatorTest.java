/*
 * Checks StandardOperator's fourteen types, built once by index 0 to 13, and CustomOperator. For
 * each operator the tests check its symbol, precedence, unary flag and numeric result. Logic
 * operators count only exactly 1 as true. String operands are quoted; they concatenate and compare
 * as strings, and the results come back as text. A CustomOperator has no action, and it equals the
 * standard operator with the same symbol.
 */
package operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import net.sourceforge.jeval.EvaluationException;

import org.junit.Test;

public class StandardOperatorTest {

    /**
     * The array index equals the operator type, so OPS[StandardOperator.OP_AND] is the AND
     * operator.
     */
    private static final StandardOperator[] OPS = new StandardOperator[14];

    static {
        for (int type = 0; type < 14; type++) {
            OPS[type] = new StandardOperator(type);
        }
    }

    @Test
    public void eachOfTheFourteenOperatorsHasItsSymbolPrecedenceAndBinaryResult() {
        StringBuilder table = new StringBuilder();
        for (StandardOperator op : OPS) {
            // Each entry reads: symbol, precedence, "u" if unary, then apply(6, 4). For example
            // "/" gives 6 / 4 = 1.5 and "%" gives 2.0.
            table.append(op).append(' ').append(op.precedence).append(op.unary ? "u " : " ")
                    .append(op.apply(6, 4)).append(", ");
        }

        // && and || give 0.0 on 6 and 4 because neither operand is exactly 1; the comparisons give
        // 1.0 or 0.0.
        assertEquals("+ 5u 10.0, && 2 0.0, ! 0u 0.0, || 1 0.0, / 6 1.5, == 3 0.0, > 4 1.0, >= 4 1.0, "
                + "< 4 0.0, <= 4 0.0, % 6 2.0, * 6 24.0, != 3 1.0, - 5u 2.0, ", table.toString());
    }

    @Test
    public void onlyExactlyOneCountsAsTrue() {
        assertEquals(1.0, OPS[StandardOperator.OP_AND].apply(1, 1), 0);
        // 2 is not exactly 1, so 2 && 1 is 0 and !2 is 1.
        assertEquals(0.0, OPS[StandardOperator.OP_AND].apply(2, 1), 0);
        assertEquals(1.0, OPS[StandardOperator.OP_OR].apply(0, 1), 0);
        assertEquals(0.0, OPS[StandardOperator.OP_NOT].apply(1), 0);
        assertEquals(1.0, OPS[StandardOperator.OP_NOT].apply(2), 0);
        // With one operand, "-" negates.
        assertEquals(-3.0, OPS[StandardOperator.OP_SUBTRACT].apply(3), 0);
    }

    @Test
    public void quotedStringsConcatenateAndCompareByCodeUnits() {
        assertEquals("'abcd'", OPS[StandardOperator.OP_ADD].applyStrings("'ab'", "'cd'"));
        // '1' sorts before '9' by code unit, so "10" is less than "9" even though 10 is the larger
        // number.
        assertEquals("1.0", OPS[StandardOperator.OP_LESS_THAN].applyStrings("'10'", "'9'"));
        assertEquals("0.0", OPS[StandardOperator.OP_GREATER_THAN_OR_EQUAL].applyStrings("'10'", "'9'"));
        assertEquals("1.0", OPS[StandardOperator.OP_EQUAL].applyStrings("'a'", "'a'"));
        // "*" has no string form, so quoted operands throw.
        assertThrows(EvaluationException.class, () -> OPS[StandardOperator.OP_MULTIPLY].applyStrings("'a'", "'b'"));
    }

    @Test
    public void customOperatorHasNoActionAndOperatorsAreEqualBySymbol() {
        CustomOperator custom = new CustomOperator("*", 9);

        // The custom operator's action gives 0.0 whatever the operands.
        assertEquals(0.0, custom.apply(6, 4), 0);
        assertThrows(EvaluationException.class, () -> custom.applyStrings("'a'", "'b'"));
        // Equality and hash code follow the symbol alone, and comparing with a non-operator throws
        // IllegalStateException instead of returning false.
        assertTrue(custom.equals(OPS[StandardOperator.OP_MULTIPLY]));
        assertEquals(custom.hashCode(), OPS[StandardOperator.OP_MULTIPLY].hashCode());
        assertFalse(custom.equals(OPS[StandardOperator.OP_DIVIDE]));
        assertThrows(IllegalStateException.class, () -> custom.equals("*"));
    }
}
