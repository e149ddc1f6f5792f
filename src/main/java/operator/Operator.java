package operator;

import net.sourceforge.jeval.EvaluationException;

public abstract class Operator {

    //-----------------------------------------------------------------//
    // Variables
    //-----------------------------------------------------------------//

    public final String symbol;
    /**
     * In StandardOperator a larger value marks a tighter-binding operator, e.g. * is 6, + is 5 and
     * || is 1.
     */
    public final int precedence;
    public final boolean unary;

    //-----------------------------------------------------------------//
    // Constructors
    //-----------------------------------------------------------------//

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
    public Operator(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.unary = false;
    }

    /**
     * Constructor used to create a unary operator.
     * <p/>
     * <p/>A unary operator is one that can operate upon a single operand
     * (ex -3).</p>
     *
     * @param symbol     operator symbol.
     * @param precedence the precedence order of the operator.
     * @param ignored    dummy parameter.
     */
    public Operator(String symbol, int precedence, int ignored) {
        // The int argument only selects this overload; its value is never read.
        this.symbol = symbol;
        this.precedence = precedence;
        this.unary = true;
    }

    /**
     * Constructor used when the subclass decides at run time whether
     * the operator is unary.
     *
     * @param symbol     operator symbol.
     * @param precedence the precedence order of the operator.
     * @param unary      true for a unary operator.
     */
    protected Operator(String symbol, int precedence, boolean unary) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.unary = unary;
    }

    //-----------------------------------------------------------------//
    // Methods
    //-----------------------------------------------------------------//

    /**
     * Executes the operator upon the operand(s).
     *
     * @param a Operand to the operator.
     * @return Result of performing the operator action upon the operand(s).
     */
    public double apply(double a) {
        // Subclasses that do not override this get 0 for any operand.
        return 0;
    }

    /**
     * Executes the operator upon the operand(s).
     *
     * @param a Operand to the operator.
     * @param b Operand to the operator.
     * @return Result of performing the operator action upon the operand(s).
     */
    public double apply(double a, double b) {
        // Subclasses that do not override this get 0 for any operands.
        return 0;
    }

    /**
     * Executes the operator upon the operand(s).
     *
     * @param a Operand to the operator.
     * @param b Operand to the operator.
     * @return Result of performing the operator action upon the operand(s).
     */
    public String applyStrings(String a, String b) {
        // The checked exception is thrown without being declared
        throw Operator.<RuntimeException>sneakyThrow(new EvaluationException("Invalid operation for a string."));
    }

    /**
     * Returns the string representation of the operator.
     *
     * @return The string representation of the operator.
     */
    @Override
    public final String toString() {
        // returns just this operator's symbol
        return symbol;
    }

    /**
     * Two operators are equal if they have the same symbol.
     *
     * @param object Operator to compare this operator object to.
     * @return True if the symbol of the two operators is the same.
     * @throws IllegalStateException if the object is not an operator.
     */
    @Override
    public final boolean equals(Object object) {
        // Only the symbol is compared, so a unary and a binary operator with the same symbol are
        // equal, whatever their precedence.
        boolean equal = false;

        if (object == null) {
            equal = false;
        } else if (object instanceof Operator) {
            Operator operator = (Operator) object;

            if (symbol.equals(operator.symbol)) {
                equal = true;
            }
        } else {
            // A non-Operator argument throws rather than giving false, so a search through a
            // collection of mixed types can throw here.
            throw new IllegalStateException("Invalid operator object.");
        }

        return equal;
    }

    /**
     * Returns a hash code based on the symbol, consistent with equals.
     *
     * @return The hash code of the operator symbol.
     */
    @Override
    public int hashCode() {
        return symbol == null ? 0 : symbol.hashCode();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
