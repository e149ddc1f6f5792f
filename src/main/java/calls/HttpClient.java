package calls;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The client HTTP calls are made with.
 */
public final class HttpClient {

    /** The routes that failed to connect; new connections try other routes first. */
    public final Set<InetSocketAddress> failedRoutes = Collections.synchronizedSet(new LinkedHashSet<>());
}
