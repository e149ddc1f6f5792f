/*
 * Lazily supplies an "Unsupported Orientation" message naming the enum constant. The result is the
 * same for any kind, and because get calls name(), a null orientation throws NullPointerException
 * only when the message is requested.
 */
package app.rendering;

import io.bidmachine.protobuf.rendering.Rendering;

import supplier.ValueSupplier;

public final class UnsupportedOrientationMessage implements ValueSupplier {

    /** Selects the message variant; both variants currently read the same. */
    public final int kind;

    public final Rendering.Orientation orientation;

    public UnsupportedOrientationMessage(Rendering.Orientation orientation, int kind) {
        this.kind = kind;
        this.orientation = orientation;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "Unsupported Orientation - " + this.orientation.name();
            default:
                return "Unsupported Orientation - " + this.orientation.name();
        }
    }
}
