package ads.coroutines;

import types.IntEnum;

public abstract class EnumMappings {
    // Branch table indexed by the enum's ordinal, used by switches over it.
    public static final int[] mapping;

    static {
        // Ordinals 0 and 1 map to case keys 1 and 2, and any other ordinal stays 0.
        int[] ordinals = new int[IntEnum.values(2).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        mapping = ordinals;
    }
}
