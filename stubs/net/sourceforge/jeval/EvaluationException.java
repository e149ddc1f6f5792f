// Stand-in for JEval's EvaluationException (JEval is not on Maven Central under this name): an
// expression that cannot be evaluated, such as an operator used on operands it has no form for.
package net.sourceforge.jeval;

public class EvaluationException extends Exception {

    public EvaluationException(String message) {
        super(message);
    }
}
