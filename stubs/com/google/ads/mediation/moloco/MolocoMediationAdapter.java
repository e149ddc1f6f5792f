// Stand-in for Google Mobile Ads' Moloco mediation adapter: it starts the Moloco SDK (stand-in) and
// collects its bid token, reporting through the app's InitializationAdapter and BidTokenAdapter.
package com.google.ads.mediation.moloco;

import android.content.Context;

import app.moloco.adapter.BidTokenAdapter;
import app.moloco.adapter.InitializationAdapter;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.rtb.RtbSignalData;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;

import java.util.List;

public class MolocoMediationAdapter {

    /** The server parameter that holds the Moloco app key. */
    public static final String KEY_APP_KEY = "app_key";

    /**
     * Starts the Moloco SDK with the first app key the configurations hold, as mediated by AdMob;
     * with none the start fails at once.
     */
    public void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> configurations) {
        for (MediationConfiguration configuration : configurations) {
            String appKey = configuration.getServerParameters().getString(KEY_APP_KEY);
            if (appKey != null && !appKey.isEmpty()) {
                Moloco.initialize(appKey, new MediationInfo("AdMob"), new InitializationAdapter(this, callback));
                return;
            }
        }
        callback.onInitializationFailed("Missing or invalid App Key.");
    }

    /** Hands the Moloco bid token for a bidding request to the callbacks. */
    public void collectSignals(RtbSignalData signalData, SignalCallbacks callbacks) {
        Moloco.getBidToken(signalData.getContext(), new BidTokenAdapter(callbacks));
    }
}
