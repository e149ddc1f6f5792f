// Stand-in for Volley's VolleyError (Volley is not on Maven Central): why a request failed.
package com.android.volley;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }
}
