package core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norletor.ad.base.DDOAdBase;

/**
 * The main-thread handler the ad lib schedules its delayed work on; each message goes to the ad
 * lib's myHandleMessage.
 */
public final class MessagePump {

    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        DDOAdBase adBase = ServiceLocator.getAdManager().getAdBase();
        if (adBase != null) {
            adBase.myHandleMessage(msg);
        }
        return true;
    });

    /**
     * Sends an empty message with this code after the delay, in ms.
     */
    public void createMessage(int what, long delay) {
        handler.sendMessageDelayed(Message.obtain(handler, what), delay);
    }
}
