/*
 * Thin wrappers that forward to Android and java.nio calls needing extra arguments: receiver
 * registration with flags or a sender permission, one-shot vibration effects, integer focusability
 * and symbolic links. Each method passes its arguments straight through, so the requirements of
 * the underlying calls apply unchanged.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class SystemCompat {

    /**
     * The int is passed as the flags argument of Context.registerReceiver.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int exported) {
        context.registerReceiver(receiver, filter, exported);
    }



    /**
     * Amplitude comes first here but second in createOneShot. It must be 1 to 255 or
     * DEFAULT_AMPLITUDE.
     */
    public static VibrationEffect vibrateOneShot(int amplitude, long duration) {
        VibrationEffect effect = VibrationEffect.createOneShot(duration, amplitude);
        return effect;
    }

    public static VibrationEffect vibrateMillis(long duration) {
        VibrationEffect effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE);
        return effect;
    }

    public static void setViewFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }

    /**
     * Only senders holding the named permission can deliver broadcasts here. The null scheduler
     * means delivery happens on the main thread.
     */
    public static void registerProtectedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int exported) {
        context.registerReceiver(receiver, filter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, exported);
    }

    /**
     * Throws if something already exists at link.
     */
    public static void createSymlink(Path link, Path target, FileAttribute<?>[] attrs) throws IOException {
        Files.createSymbolicLink(link, target, attrs);
    }
}
