// Stand-in for the Unity engine's player (the engine is a host, not rebuilt): an empty view the
// activity shows. The lifecycle calls only keep the state they were given, and UnitySendMessage
// prints each answer meant for the game on standard output.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public final IUnityPlayerLifecycleEvents lifecycleEvents;
    public boolean paused = true;
    public boolean hasWindowFocus;
    public boolean destroyed;
    public Intent lastIntent;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Prints "UnitySendMessage <object> <method> <payload>". */
    public static void UnitySendMessage(String gameObject, String method, String payload) {
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + payload);
    }

    /** The engine takes no input here. */
    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    public boolean injectEvent(MotionEvent event) {
        return false;
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void lowMemory() {
    }

    public void windowFocusChanged(boolean hasFocus) {
        hasWindowFocus = hasFocus;
    }

    public void newIntent(Intent intent) {
        lastIntent = intent;
    }

    public void destroy() {
        destroyed = true;
    }
}
