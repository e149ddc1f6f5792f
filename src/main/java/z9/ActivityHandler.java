/*
 * Hands work to an activity's UI thread: a message's callback, or an object passed in if it is a
 * Runnable. The activity is held only through a weak reference, so the handler does not keep it
 * alive.
 */
package z9;

import android.app.Activity;
import android.os.Message;

import app.callbacks.MessageCallback;
import app.callbacks.ObjectCallback;

import java.lang.ref.WeakReference;

/**
 * Runs work it is handed on its activity's UI thread: a message's callback, or a Runnable.
 */
public final class ActivityHandler implements MessageCallback, ObjectCallback {

    public final WeakReference<Activity> activity;

    public ActivityHandler(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onMessage(Message message) {
        run(message.getCallback());
    }

    @Override
    public void onCallBack(Object obj) {
        if (obj instanceof Runnable) {
            run((Runnable) obj);
        }
    }

    /**
     * Work is dropped without error when it is null or the activity has already been collected.
     */
    private void run(Runnable work) {
        Activity target = activity.get();
        if (target != null && work != null) {
            target.runOnUiThread(work);
        }
    }
}
