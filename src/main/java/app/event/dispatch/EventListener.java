/*
 * Callback that receives each dispatched event; implementations must be Serializable.
 */
package app.event.dispatch;

import com.norletor.event.DDOEvent;

import java.io.Serializable;

public interface EventListener extends Serializable {

    public void onEvent(DDOEvent event);

}
