package measurement;

import com.iab.omid.library.appodeal.adsession.Partner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Open Measurement SDK's activation for the app (e_2's last action): the partner the app's ad
 * sessions name, set once activation has run.
 */
public final class OmidSession {

    public static volatile Partner partner;
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private OmidSession() {
    }
}
