// Stand-in for fastjson2's UTF-16 JSON writer under the R8 name the app calls.
package com.alibaba.fastjson2;

public final class c0_2 extends a0_2 {

    public c0_2(x_2 context) {
        super(JSONWriter.of(context.a));
    }
}
