// Stand-in for the IAB Open Measurement SDK's AdSession (Appodeal's build; not on Maven Central):
// keeps what it is told, as there is no measurement service here.
package com.iab.omid.library.appodeal.adsession;

import java.util.ArrayList;
import java.util.List;

public class AdSession {

    public boolean finished;
    /** The errors reported, as "TYPE: message". */
    public final List<String> errors = new ArrayList<>();

    public void finish() {
        finished = true;
    }

    public void error(ErrorType type, String message) {
        errors.add(type + ": " + message);
    }
}
