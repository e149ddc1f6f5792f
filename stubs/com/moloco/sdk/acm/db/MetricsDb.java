// Stand-in for the Moloco SDK's metrics database (an ad SDK that cannot be had here): a Room
// database, on the project's Room stand-in.
package com.moloco.sdk.acm.db;

import database.BaseDatabase;

public abstract class MetricsDb extends BaseDatabase {

    /** The one open metrics database, or null until it is first made. */
    public static volatile MetricsDb m;
}
