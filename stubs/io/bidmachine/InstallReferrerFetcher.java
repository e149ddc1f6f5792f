// Stand-in for BidMachine's install referrer fetcher (an ad SDK that cannot be had here): what an
// InstallReferrerTask reads the referrer with.
package io.bidmachine;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerFetcher {

    public final State state;

    public InstallReferrerFetcher(Context context, InstallReferrerClient client, InstallInfoProvider provider) {
        this.state = new State(context, client, provider);
    }

    /** The context whose preferences keep the info, the Play client, and the info provider. */
    public static final class State {

        public final Context context;
        public final InstallReferrerClient client;
        public final InstallInfoProvider provider;

        State(Context context, InstallReferrerClient client, InstallInfoProvider provider) {
            this.context = context;
            this.client = client;
            this.provider = provider;
        }
    }
}
