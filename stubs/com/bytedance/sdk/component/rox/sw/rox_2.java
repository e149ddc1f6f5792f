// Stand-in for the HTTP call of Pangle's (ByteDance) bundled network library under its R8 name (an
// ad SDK that cannot be had here): one request sent or to be sent. The project only names the type.
package com.bytedance.sdk.component.rox.sw;

public interface rox_2 {
}
