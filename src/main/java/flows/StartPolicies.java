package flows;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * When a shared flow starts collecting its source (kotlinx.coroutines' SharingStarted).
 */
public final class StartPolicies {

    /** Starts at once and never stops (SharingStarted.Eagerly). */
    public static final SharingStarted standard = SharingStarted.Companion.getEagerly();

    private StartPolicies() {
    }
}
