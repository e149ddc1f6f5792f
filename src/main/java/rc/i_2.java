package rc;

import android.content.Context;

import core.ServiceLocator;

/**
 * Where the mediation test suite finds the context it reads its texts from.
 */
public final class i_2 {

    private i_2() {
    }

    /** The application context. */
    public static Context a() {
        return ServiceLocator.getInstance().context;
    }
}
