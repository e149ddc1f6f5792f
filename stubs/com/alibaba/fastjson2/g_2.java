// Stand-in for fastjson2's JSONFactory under the R8 name the app calls; it hands on to the real
// com.alibaba.fastjson2.JSONFactory.
package com.alibaba.fastjson2;

import com.alibaba.fastjson2.writer.ObjectWriterProvider;

public final class g_2 {

    /** The default provider of object writers. */
    public static final ObjectWriterProvider r = JSONFactory.getDefaultObjectWriterProvider();

    private g_2() {
    }
}
