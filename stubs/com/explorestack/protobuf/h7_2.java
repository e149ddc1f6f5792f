// Stand-in for a class under the R8 name h7_2 in com.explorestack.protobuf: R8 put the mediation
// test suite's "show" event (a test ad was shown) under this name; kind 9 is that event, the only
// kind the app makes.
package com.explorestack.protobuf;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

import java.util.HashMap;
import java.util.Map;

import logging.Event;

public final class h7_2 implements Event {

    private final NetworkConfig config;

    public h7_2(NetworkConfig config, int kind) {
        this.config = config;
    }

    @Override
    public String getEventType() {
        return "show";
    }

    /** The network shown: its ad unit and adapter name when known, its format and adapter class. */
    @Override
    public Map<String, String> getParameters() {
        Map<String, String> parameters = new HashMap<>();
        if (config.d() != null) {
            parameters.put("ad_unit", config.d());
        }
        parameters.put("format", config.f().e().getFormatString());
        parameters.put("adapter_class", config.f().d());
        if (config.o() != null) {
            parameters.put("adapter_name", config.o());
        }
        return parameters;
    }
}
