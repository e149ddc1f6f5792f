/*
 * Value type for one topic, identified by taxonomy version, model version and topic code. equals
 * and hashCode both use all three fields, so equal topics hash alike.
 */
package app.topics;

import app.enums.EnumStrings;
import app.text.StringOutline;

import com.moloco.sdk.internal.ortb.g_2;

public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof Topic)) {
            return false;
        }
        Topic other2 = (Topic) other;
        // Fields are compared one by one, and the first mismatch returns false.
        long j = other2.taxonomyVersion;
        if (this.taxonomyVersion != j) {
            return false;
        }
        long j2 = other2.modelVersion;
        if (this.modelVersion != j2) {
            return false;
        }
        if (topicCode != other2.topicCode) {
            return false;
        }
        return z;
    }

    public final int hashCode() {
        // Folds the taxonomy hash, scaled by 31, with the model version, then adds the topic
        // code's hash.
        return Integer.hashCode(this.topicCode) + EnumStrings.hashStep(this.modelVersion, Long.hashCode(this.taxonomyVersion) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder strO = new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion).append(", ModelVersion=");
        strO.append(this.modelVersion);
        strO.append(", TopicCode=");
        // The field text built above is wrapped with the "Topic { " prefix and closing brace by
        // helper calls.
        return g_2.h("Topic { ", StringOutline.appendTail(strO, this.topicCode, " }"));
    }
}
