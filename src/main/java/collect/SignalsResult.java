package collect;

import java.util.Map;

/**
 * The signals collected for a bid request, by name, and the error when the collection failed.
 */
public final class SignalsResult {

    public final Map<String, Object> signals;
    public final String error;

    public SignalsResult(Map<String, Object> signals, String error) {
        this.signals = signals;
        this.error = error;
    }
}
