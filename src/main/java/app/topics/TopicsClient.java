/*
 * Concrete TopicsManagerBase wrapping the platform TopicsManager given at construction.
 */
package app.topics;

import android.adservices.topics.TopicsManager;

public final class TopicsClient extends TopicsManagerBase {
    public TopicsClient(TopicsManager mTopicsManager) {
        super(mTopicsManager);
    }
}
