package dialog;

import adui.AdActionType;

/** The cases of the share dialog's actions by AdActionType ordinal: 1 opens the link, 2 copies it. */
public final class AdDialogMappings {

    public static final int[] $EnumSwitchMapping$0 = new int[AdActionType.values().length];

    static {
        $EnumSwitchMapping$0[AdActionType.OPEN_LINK.ordinal()] = 1;
        $EnumSwitchMapping$0[AdActionType.COPY_LINK.ordinal()] = 2;
    }

    private AdDialogMappings() {
    }
}
