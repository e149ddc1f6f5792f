package deeplink;

import com.norletor.model.DDODeepLinkData;
import com.norletor.util.debug.DDODebug;
import com.singular.sdk.SingularLinkHandler;
import com.singular.sdk.SingularLinkParams;

import singular.SingularAdapter;

/**
 * Hands each link Singular resolves to the Singular adapter's deepLinkCallback, as a
 * DDODeepLinkData.
 */
public final class DeepLinkHandler implements SingularLinkHandler {

    public final SingularAdapter adapter;

    /**
     * kind is the slot this callback had in the app's merged callback class (25: resolved link);
     * that is the only one it serves.
     */
    public DeepLinkHandler(SingularAdapter adapter, int kind) {
        this.adapter = adapter;
    }

    /** The link's fields are copied before the callback runs; step "B" is logged after it. */
    @Override
    public void onResolved(SingularLinkParams params) {
        DDODeepLinkData link = new DDODeepLinkData();
        link.mDeeplink = params.getDeeplink();
        link.mPassthrough = params.getPassthrough();
        link.mIsDeferred = params.isDeferred();
        adapter.deepLinkCallback.onCallBack(link);
        DDODebug.LogD("adkit_singular", "onResolved: ", DDODebug.LogToStr(link));
        SingularAdapter.logCode("B");
    }
}
