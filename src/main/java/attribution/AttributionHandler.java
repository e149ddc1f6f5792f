package attribution;

import app.callbacks.ObjectCallback;

import com.norletor.util.debug.DDODebug;
import com.singular.sdk.SingularDeviceAttributionHandler;

import java.util.Map;

import models.ModelWrapper;

import singular.SingularAdapter;

/**
 * Hands the device attribution Singular reports to the Singular adapter's attributionCallback, as
 * a ModelWrapper.
 */
public final class AttributionHandler implements SingularDeviceAttributionHandler {

    public final SingularAdapter adapter;

    /**
     * kind is the slot this callback had in the app's merged callback class (18: device
     * attribution); that is the only one it serves.
     */
    public AttributionHandler(SingularAdapter adapter, int kind) {
        this.adapter = adapter;
    }

    /** Without an attributionCallback the attribution is only logged. */
    @Override
    public void onDeviceAttributionInfoReceived(Map<String, Object> attributionInfo) {
        ModelWrapper attribution = new ModelWrapper(attributionInfo);
        DDODebug.LogD("adkit_singular", "onDeviceAttributionInfoReceived: ", attribution.toString());
        ObjectCallback callback = adapter.attributionCallback;
        if (callback != null) {
            callback.onCallBack(attribution);
        }
    }
}
