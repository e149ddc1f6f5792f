package results;

import core.Outcome;

/**
 * Hears how an operation a ResultHolder waits for ended.
 */
public interface ResultListener {

    void onResult(Outcome outcome);
}
