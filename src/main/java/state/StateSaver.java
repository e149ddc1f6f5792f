package state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Turns a value into a form a StateScope can keep, and back.
 */
public final class StateSaver {

    /** Makes the value's saved form in the scope; null when there is nothing to save. */
    public final Function2<StateScope, Object, Object> save;
    /** Makes the value again from its saved form. */
    public final Function1<Object, Object> restore;

    public StateSaver(Function2<StateScope, Object, Object> save, Function1<Object, Object> restore) {
        this.save = save;
        this.restore = restore;
    }
}
