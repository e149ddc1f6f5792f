/*
 * Implements the built-in arithmetic, comparison and logical operators, each chosen by an integer
 * type code that fixes its symbol, precedence and unary flag at construction. Numeric results use
 * 1 for true and 0 for false, and the logical operators treat only exactly 1.0 as true. String
 * operands support concatenation and lexicographic comparison, returning "1.0" or "0.0". Any other
 * string operation falls through to Operator, which throws.
 */
package operator;

public final class StandardOperator extends Operator {
    static final int OP_ADD = 0;
    final static int OP_AND = 1;
    final static int OP_NOT = 2;
    final static int OP_OR = 3;
    final static int OP_DIVIDE = 4;
    final static int OP_EQUAL = 5;
    final static int OP_GREATER_THAN = 6;
    final static int OP_GREATER_THAN_OR_EQUAL = 7;
    final static int OP_LESS_THAN = 8;
    final static int OP_LESS_THAN_OR_EQUAL = 9;
    final static int OP_MODULUS = 10;
    final static int OP_MULTIPLY = 11;
    final static int OP_NOT_EQUAL = 12;
    final static int OP_SUBTRACT = 13;

    /**
     * Any code not listed, including OP_ADD, reaches the default and becomes "+".
     */
    private static String symbolOf(int type) {
        switch (type) {
            case OP_AND: return "&&";
            case OP_NOT: return "!";
            case OP_OR: return "||";
            case OP_DIVIDE: return "/";
            case OP_EQUAL: return "==";
            case OP_GREATER_THAN: return ">";
            case OP_GREATER_THAN_OR_EQUAL: return ">=";
            case OP_LESS_THAN: return "<";
            case OP_LESS_THAN_OR_EQUAL: return "<=";
            case OP_MODULUS: return "%";
            case OP_MULTIPLY: return "*";
            case OP_NOT_EQUAL: return "!=";
            case OP_SUBTRACT: return "-";
            default: return "+";
        }
    }

    /**
     * Higher numbers bind tighter: * / % at 6, + - at 5, relational at 4, equality at 3, && at 2,
     * || at 1 and ! at 0.
     */
    private static int precedenceOf(int type) {
        switch (type) {
            case OP_AND: return 2;
            case OP_NOT: return 0;
            case OP_OR: return 1;
            case OP_DIVIDE: return 6;
            case OP_EQUAL: return 3;
            case OP_GREATER_THAN: return 4;
            case OP_GREATER_THAN_OR_EQUAL: return 4;
            case OP_LESS_THAN: return 4;
            case OP_LESS_THAN_OR_EQUAL: return 4;
            case OP_MODULUS: return 6;
            case OP_MULTIPLY: return 6;
            case OP_NOT_EQUAL: return 3;
            case OP_SUBTRACT: return 5;
            default: return 5;
        }
    }

    // "!", "-" and the default "+" are built as unary operators
    private static boolean isUnaryType(int type) {
        switch (type) {
            case OP_AND:
            case OP_OR:
            case OP_DIVIDE:
            case OP_EQUAL:
            case OP_GREATER_THAN:
            case OP_GREATER_THAN_OR_EQUAL:
            case OP_LESS_THAN:
            case OP_LESS_THAN_OR_EQUAL:
            case OP_MODULUS:
            case OP_MULTIPLY:
            case OP_NOT_EQUAL:
                return false;
            default:
                return true;
        }
    }

    public final int type;

    /**
     * Builds the operator for one of the OP_ type codes; any other code
     * gives the "+" operator.
     */
    public StandardOperator(int type) {
        // Example: type 7 gives ">=" at precedence 4 and a binary operator; type 99 gives a unary
        // "+" at 5, but type stays 99, so both apply methods return 0.
        super(symbolOf(type), precedenceOf(type), isUnaryType(type));
        this.type = type;
    }

    @Override public double apply(double value) {
        switch(type) {
            case OP_SUBTRACT: return -value;
            // Negation: exactly 1.0 becomes 0, and any other value, such as 0 or 2.5, becomes 1.
            case OP_NOT: return value != 1.0d ? 1 : 0;
            case OP_ADD: return value;
            default: return 0;
        }
    }

    @Override public double apply(double x, double y) {
        switch(type) {
            case OP_ADD: return new Double(x + y);
            // Only exactly 1.0 counts as true, so 2 && 1 gives 0.
            case OP_AND: return x == 1.0d && y == 1.0d ? 1 : 0;
            // Division and modulus by zero follow double rules and give Infinity or NaN instead of
            // throwing.
            case OP_DIVIDE: return new Double(x / y);
            case OP_EQUAL: return x == y ? 1 : 0;
            case OP_GREATER_THAN: return x > y ? 1 : 0;
            case OP_GREATER_THAN_OR_EQUAL: return x >= y ? 1 : 0;
            case OP_LESS_THAN: return x < y ? 1 : 0;
            case OP_LESS_THAN_OR_EQUAL: return x <= y ? 1 : 0;
            case OP_MODULUS: return new Double(x % y);
            case OP_MULTIPLY: return new Double(x * y);
            case OP_NOT_EQUAL: return x != y ? 1 : 0;
            case OP_OR: return x == 1.0d || y == 1.0d ? 1 : 0;
            case OP_SUBTRACT: return new Double(x - y);
            default: return 0;
        }
    }

    @Override public String applyStrings(String x, String y) {
        switch(type) {
            // Treats each operand as wrapped in one delimiter character at each end: it drops x's
            // last and y's first character, so "'ab'" + "'cd'" gives "'abcd'"; an empty operand
            // throws StringIndexOutOfBoundsException.
            case OP_ADD: return new String(x.substring(0, x.length() - 1) + y.substring(1, y.length()));
            // compareTo is lexicographic by character, so "'10'" < "'9'" yields "1.0".
            case OP_EQUAL: return x.compareTo(y) == 0 ? "1.0" : "0.0";
            case OP_GREATER_THAN: return x.compareTo(y) > 0 ? "1.0" : "0.0";
            case OP_GREATER_THAN_OR_EQUAL: return x.compareTo(y) >= 0 ? "1.0" : "0.0";
            case OP_LESS_THAN: return x.compareTo(y) < 0 ? "1.0" : "0.0";
            case OP_LESS_THAN_OR_EQUAL: return x.compareTo(y) <= 0 ? "1.0" : "0.0";
            case OP_NOT_EQUAL: return x.compareTo(y) != 0 ? "1.0" : "0.0";
            // Types such as &&, * or / reach Operator, which throws EvaluationException without
            // declaring it.
            default: return super.applyStrings(x, y);
        }
    }
}
