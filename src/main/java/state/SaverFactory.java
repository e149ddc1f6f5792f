package state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Makes savers.
 */
public final class SaverFactory {

    private SaverFactory() {
    }

    /**
     * A saver that saves a value as the list save makes of it and restores it with restore from
     * that list. Every item must be one the scope can keep (IllegalArgumentException otherwise);
     * an empty list saves as null.
     */
    @SuppressWarnings("unchecked")
    public static StateSaver create(Function2<StateScope, ?, ?> save, Function1<Object, ?> restore) {
        Function2<StateScope, Object, Object> toList = (Function2<StateScope, Object, Object>) save;
        return new StateSaver((scope, value) -> {
            List<?> list = (List<?>) toList.invoke(scope, value);
            for (Object item : list) {
                if (item != null && !scope.canBeSaved(item)) {
                    throw new IllegalArgumentException(item + " cannot be saved");
                }
            }
            return list.isEmpty() ? null : new ArrayList<Object>(list);
        }, (Function1<Object, Object>) restore);
    }
}
