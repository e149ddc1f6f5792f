/*
 * Single-method listener that receives an Android Message instance when invoked.
 */
package app.callbacks;

import android.os.Message;

public interface MessageCallback {
    void onMessage(Message message) ;
}
