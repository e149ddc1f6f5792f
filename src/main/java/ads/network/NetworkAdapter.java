/*
 * Contract for a network ad adapter. load receives a context provider, a load listener and an ad
 * unit, and the remaining methods report show, click, close, expiry and destroy events.
 */
package ads.network;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.util.Map;

import listener.LoadListener;

public interface NetworkAdapter {

    AdapterParams getParams();

    void load(ContextProvider context, LoadListener listener, NetworkAdUnit networkAdUnit);

    void onShown();

    void onShowFailed();

    void onExpired();

    void onFinished();

    void onClosed(boolean withError);

    Boolean onClicked();

    void hide();

    void onDestroy();

    Map getCustomParams();
}
