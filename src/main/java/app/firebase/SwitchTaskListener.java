/*
 * Task completion callback whose action depends on a mode int. Mode 0 applies an updated key set
 * to the FirebaseRemoteConfigBase that owns a ConfigErrorListener. Any other mode removes a
 * TaskCompletionSource from a TaskTracker or RequestTracker under its lock. The fields are
 * untyped, so each mode relies on the matching constructor.
 */
package app.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import remoteconfig.ConfigChange;

import taskgroup.RequestTracker;

import taskqueue.TaskTracker;

public final class SwitchTaskListener implements OnCompleteListener {
    public final int switchingOn;
    public final Object obj1;
    public final Object obj2;

    /**
     * For modes 1 and above: obj2 holds the tracker and obj1 the completion source, as those cases
     * expect.
     */
    public SwitchTaskListener(Object obj, TaskCompletionSource taskCompletionSource, int i) {
        switchingOn = i;
        this.obj2 = obj;
        this.obj1 = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        // 0: apply the updated keys; otherwise drop the finished task source from its owner
        switch (switchingOn) {
            case 0:
                ((FirebaseRemoteConfigBase) ((ConfigErrorListener) obj1).owner).applyConfig(((ConfigChange) obj2).updatedKeys);
                return;
            case 1:
                TaskTracker taskTracker = (TaskTracker) obj2;
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) obj1;
                // Removal holds the tracker's lock object, so it is serialised with other code
                // locking the same object.
                synchronized (taskTracker.lock) {
                    taskTracker.pending.remove(taskCompletionSource);
                }
                return;
            default:
                RequestTracker requestTracker = (RequestTracker) obj2;
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource2 = (com.google.android.gms.tasks.TaskCompletionSource) obj1;
                synchronized (requestTracker.lock) {
                    requestTracker.pending.remove(taskCompletionSource2);
                }
                return;
        }
    }

    /**
     * Always mode 0, with the listener in obj1 and the change in obj2, as case 0 reads them.
     */
    public SwitchTaskListener(ConfigErrorListener listener, ConfigChange change) {
        switchingOn = 0;
        obj1 = listener;
        obj2 = change;
    }
}
