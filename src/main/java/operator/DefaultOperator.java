package operator;

/**
 * A binary operator with no action of its own: both apply methods return 0, and applyStrings
 * throws.
 */
public final class DefaultOperator extends Operator {

    /**
     * Constructor used to create a binary operator.
     * <p/>
     * <p/>A binary operator is an operator that takes two operands
     * (for example, 5 + 3, where '+' is the operator and 5 and 3
     * are the operands).</p>
     *
     * @param symbol     operator symbol.
     * @param precedence the precedence order of the operator.
     */
    public DefaultOperator(String symbol, int precedence) {
        super(symbol, precedence);
    }
}
