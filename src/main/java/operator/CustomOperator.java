/*
 * A final binary Operator with no overrides, so its apply methods return 0.
 */
package operator;

public final class CustomOperator extends Operator {

    public CustomOperator(String symbol, int precedence) {
        super(symbol, precedence);
    }
}
