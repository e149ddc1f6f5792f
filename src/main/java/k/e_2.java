package k;

import java.util.List;
import java.util.Map;

/**
 * The outcome of an HTTP request: the status code (b), the announced content length (c), the
 * Date header (d), the headers of a redirect (g), and either the body (e) or the error (f: the
 * error body of a status of 400 or more, or the message of h, the exception that stopped the
 * request).
 */
public final class e_2 {

    /** The status code, 0 when the request failed before a response came. */
    public int b;
    /** The Content-Length header, -1 when unknown. */
    public int c;
    /** The Date header, in milliseconds since 1970, 0 when absent. */
    public long d;
    /** The response body, for a status below 400. */
    public String e;
    /** The error body for a status of 400 or more, or the message of h. */
    public String f;
    /** The response headers of a redirect, its Location made absolute; null otherwise. */
    public Map<String, List<String>> g;
    /** The exception that stopped the request, or null. */
    public Exception h;
}
