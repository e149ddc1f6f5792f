// Stand-in for fastjson2's UTF-8 JSON writer under the R8 name the app calls.
package com.alibaba.fastjson2;

public final class d0_2 extends a0_2 {

    public d0_2(x_2 context) {
        super(JSONWriter.ofUTF8(context.a));
    }
}
