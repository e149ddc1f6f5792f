// Stand-in for the ironSource SDK's store listener under its R8 name (an ad SDK that cannot be had
// here): told the outcome of an in-app store it opened.
package com.ironsource;

import java.util.Map;

public interface x5_2 {

    /** The store closed with these parameters, by name. */
    void a(Map params);
}
