package app.images;

/**
 * Maps the two enum ordinals to their when-branch numbers.
 */
public abstract class SwitchMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the array from k.c_2.f(2); ordinal 0 maps to branch 1, ordinal 1 to branch 2.
        int[] mapping = new int[k.c_2.f(2).length];
        mapping[0] = 1;
        mapping[1] = 2;
        $EnumSwitchMapping$0 = mapping;
    }

}
