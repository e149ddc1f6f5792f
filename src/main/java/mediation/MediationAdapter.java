package mediation;

import android.content.Context;

import ads.dispatch.Ad;
import ads.dispatch.AdRequestParams;

import app.core2.TaggedHandler;
import app.transition.AdContext;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import versioning.VersionRange;

/**
 * The bridge to one ad network: it starts the network's SDK and makes its ads.
 */
public abstract class MediationAdapter {

    /** The network this adapter stands for. */
    public final int adapterId;
    /** The version the adapter was made with. */
    public final VersionRange version;

    protected MediationAdapter(int adapterId, VersionRange version) {
        this.adapterId = adapterId;
        this.version = version;
    }

    /** Starts the network's SDK. */
    public abstract void initialize(Context context);

    /** Whether the app carries what the network's SDK needs to run. */
    public abstract boolean isConfigured(Context context);

    /** The version of the network's SDK in the app. */
    public abstract VersionRange getVersion();

    /** A new ad of the format for the ad unit, or null when the network has no such format. */
    public abstract Ad createAd(AdContext adContext, AdRequestParams requestParams, AdsFormat format,
            Waterfall.Configuration.AdUnit adUnit, TaggedHandler handler);
}
