package hd;

import android.os.Bundle;

import java.util.function.Function;

/**
 * Small conversion functions of the player, one object per function, chosen by number.
 * Function 24 gives a list item's Bundle form, as the cue encoder writes items into a parcel: an
 * item already in Bundle form is copied, so later changes to it do not reach what was written.
 */
public final class g0_2 implements Function<Object, Object> {

    /** Which function this object is. */
    public final int id;

    public g0_2(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object item) {
        if (id != 24) {
            throw new IllegalStateException("Unknown function " + id);
        }
        if (!(item instanceof Bundle)) {
            throw new IllegalArgumentException("No Bundle form for " + (item == null ? "null" : item.getClass().getName()));
        }
        return new Bundle((Bundle) item);
    }
}
