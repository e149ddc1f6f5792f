package support;

import java.util.HashMap;
import java.util.Map;

/**
 * An outgoing HTTP request's headers, by name; callers fill them before the request is sent.
 */
public final class HeaderRequest {

    public final Map<String, String> headers = new HashMap<>();
}
