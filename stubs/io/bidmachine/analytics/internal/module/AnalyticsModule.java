// Stand-in for BidMachine analytics' AnalyticsModule (an ad SDK that cannot be had here): a module
// is bound to its parameters, then started and stopped with the app's context.
package io.bidmachine.analytics.internal.module;

import android.content.Context;

public abstract class AnalyticsModule {

    /** The name the module's results and errors carry. */
    public abstract String sourceName();

    public abstract void bind(Object params);

    public abstract void onStart(Context context);

    public abstract void onStop(Context context);
}
