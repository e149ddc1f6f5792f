/*
 * Listener interface with paired start and stop notifications, taking no arguments.
 */
package app.callbacks;

public interface LifecycleCallback {
    void onStart();
    void onStop();

}
