package netresult;

import com.android.volley.VolleyError;

/**
 * A parsed response to a request: its result, or the error when it failed. An intermediate
 * response (e.g. from the cache, while the network is asked too) leaves the request open.
 */
public final class NetResponse {

    public final Object result;
    public final VolleyError error;
    public final boolean intermediate;

    public NetResponse(Object result, VolleyError error, boolean intermediate) {
        this.result = result;
        this.error = error;
        this.intermediate = intermediate;
    }
}
