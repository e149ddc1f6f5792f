// Stand-in for BidMachine's CustomParams (an ad SDK that cannot be had here): the custom key-value
// pairs an app adds to its ad requests.
package io.bidmachine;

import com.explorestack.protobuf.Struct;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomParams {

    /** The pairs, in the order they were added. */
    public final Map<String, String> params = new LinkedHashMap<>();

    /** Writes each pair into the builder as a string field. */
    public void fillStructBuilder(Struct.Builder builder) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.putFields(param.getKey(), param.getValue());
        }
    }
}
