/*
 * Lazily supplies an error message for an anchor, built only when get is called. A kind of 0 uses
 * the anchor's string form, so a null anchor prints "null", while other kinds call name() and
 * throw NullPointerException on null.
 */
package app.rendering;

import io.bidmachine.protobuf.rendering.Rendering;

import supplier.ValueSupplier;

public final class UnsupportedAnchorMessage implements ValueSupplier {

    /** Selects the message: 0 for a source anchor, anything else for a side anchor. */
    public final int kind;

    public final Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor;

    public UnsupportedAnchorMessage(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor, int kind) {
        this.kind = kind;
        this.anchor = anchor;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "Unsupported SourceAnchor - " + this.anchor;
            default:
                return "Unsupported Anchor for SideType - " + this.anchor.name();
        }
    }
}
