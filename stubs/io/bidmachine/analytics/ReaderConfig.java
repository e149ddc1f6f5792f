// Stand-in for BidMachine analytics' ReaderConfig (an ad SDK that cannot be had here): only its
// rules, each of which a reader module reads.
package io.bidmachine.analytics;

public final class ReaderConfig {

    private ReaderConfig() {
    }

    /** One thing a reader reads; what it names is the reader's own. */
    public static class Rule {
    }
}
