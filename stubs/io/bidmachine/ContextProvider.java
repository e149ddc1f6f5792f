// Stand-in for BidMachine's ContextProvider (an ad SDK that cannot be had here): what gives a
// network or a data source the app's context.
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {

    Context getApplicationContext();
}
