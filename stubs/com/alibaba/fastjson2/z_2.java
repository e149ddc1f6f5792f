// Stand-in for fastjson2's JSONWriter.Path under the R8 name the app calls.
package com.alibaba.fastjson2;

public final class z_2 {

    /** The root path, "$". */
    public static final JSONWriter.Path g = JSONWriter.Path.ROOT;

    private z_2() {
    }
}
