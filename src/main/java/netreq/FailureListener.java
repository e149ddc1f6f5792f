package netreq;

import com.android.volley.VolleyError;

/**
 * Told that a request failed.
 */
public interface FailureListener {

    void onFailure(VolleyError error);
}
