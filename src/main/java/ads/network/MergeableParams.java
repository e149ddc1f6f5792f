package ads.network;

import androidx.annotation.Nullable;

public abstract class MergeableParams {

    /**
     * Folds the values of other into this instance in place. resolveParams depends on this
     * mutation.
     */
    public abstract void merge(MergeableParams other);

    // Merges the overriding params into the original when both exist; otherwise returns whichever is present.
    public static <T extends MergeableParams> T resolveParams(@Nullable T original, @Nullable T overridden) {
        // When both are null the result is null. Otherwise the original, possibly mutated, is
        // returned.
        if (original == null) {
            return overridden;
        } else {
            if (overridden != null) {
                original.merge(overridden);
            }
        }
        return original;
    }
}
