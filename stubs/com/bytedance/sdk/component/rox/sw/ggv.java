// Stand-in for the HTTP callback of Pangle's (ByteDance) bundled network library under its R8 name
// (an ad SDK that cannot be had here): told how an asynchronous call ended.
package com.bytedance.sdk.component.rox.sw;

import java.io.IOException;

public interface ggv {

    /** The call failed: no response came (connection, timeout, cancel). */
    void sw(rox_2 call, IOException e);

    /** A response came, whatever its status code; the callee closes it. */
    void sw(rox_2 call, ue_2 response);
}
