package logging;

import java.util.Map;

/**
 * An event of the mediation test suite for its log: its type and its parameters.
 */
public interface Event {

    String getEventType();

    Map<String, String> getParameters();
}
