/*
 * Producer that turns one captured string into a result chosen by mode: mode 0 calls gi_2.l, mode
 * 8 returns the string itself, and the other modes pass a fixed label and the string to g_2.h.
 */
package app.callbacks2;

import com.inmobi.media.gi_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StringSupplier implements functions.Producer {
    public final int mode;
    public final String string;
    public StringSupplier(String string, int mode) {
        this.mode = mode;
        this.string = string;
    }
    @Override
    public final Object invoke() {
        // Mode 1 and every value outside 0 to 8 use the same handleJsCommand label, but only mode
        // 1 first loads LogRegistry.
        return switch (mode) {
            case 0 -> gi_2.l(string);
            case 1 -> {
                // reads the static field, which initialises its class
                CopyOnWriteArrayList listeners = logs.LogRegistry.listeners;
                yield com.moloco.sdk.internal.ortb.g_2.h("handleJsCommand - ", string);
            }
            // Modes 2 to 7 differ only in the label passed with the string.
            case 2 -> com.moloco.sdk.internal.ortb.g_2.h("Callback - onOpen: ", string);
            case 3 -> com.moloco.sdk.internal.ortb.g_2.h("Callback - onExpand: ", string);
            case 4 -> com.moloco.sdk.internal.ortb.g_2.h("Callback - onOpenPrivacySheet: ", string);
            case 5 -> com.moloco.sdk.internal.ortb.g_2.h("Callback - onPlayVideo: ", string);
            case 6 -> com.moloco.sdk.internal.ortb.g_2.h("Callback - onCalendarEvent: ", string);
            case 7 -> com.moloco.sdk.internal.ortb.g_2.h("Callback - onStorePicture: ", string);
            case 8 -> {
                // reads the static field, which initialises its class
                List entries = registry.Registry.entries;
                yield string;
            }
            default -> com.moloco.sdk.internal.ortb.g_2.h("handleJsCommand - ", string);
        };
    }
}
