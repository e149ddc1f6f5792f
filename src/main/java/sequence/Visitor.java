package sequence;

import visit.VisitContext;

public abstract class Visitor {
    /**
     * Subclasses receive each value together with a VisitContext.
     */
    public abstract void visit(Object value, VisitContext context);
}
