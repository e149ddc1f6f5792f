/*
 * Checks that a platform Topics response turns into the app's Topic values, one for each entry and
 * in the service's order. Also checks that Topic equality, hashCode and toString use the taxonomy
 * version, the model version and the topic code.
 */
package app.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.adservices.topics.GetTopicsResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Test
    public void serviceTopicsBecomeTheAppsTopicsInOrder() {
        GetTopicsResponse response = new GetTopicsResponse.Builder(List.of(
                new android.adservices.topics.Topic(2L, 5L, 10230),
                new android.adservices.topics.Topic(2L, 5L, 10004))).build();

        List<Topic> topics = TopicsManagerBase.convertResponse(response);

        assertEquals(List.of(new Topic(2L, 5L, 10230), new Topic(2L, 5L, 10004)), topics);
        assertEquals("Topic { TaxonomyVersion=2, ModelVersion=5, TopicCode=10230 }", topics.get(0).toString());
    }

    @Test
    public void topicsDifferingInAnyFieldDiffer() {
        Topic topic = new Topic(2L, 5L, 7);

        // Equal fields give equal hash codes; each of the three asserts that follow changes
        // exactly one field.
        assertEquals(new Topic(2L, 5L, 7).hashCode(), topic.hashCode());
        assertNotEquals(new Topic(3L, 5L, 7), topic);
        assertNotEquals(new Topic(2L, 6L, 7), topic);
        assertNotEquals(new Topic(2L, 5L, 8), topic);
    }
}
