package monitor;

/**
 * Watches the device's network for HTTP requests (http.HttpRequest.monitor); it names no check of
 * its own here.
 */
public interface NetworkMonitor {
}
