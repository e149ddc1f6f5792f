// Stand-in for fastjson2's JSONWriter.Context under the R8 name the app calls: it holds the real
// context.
package com.alibaba.fastjson2;

import com.alibaba.fastjson2.writer.ObjectWriterProvider;

public final class x_2 {

    /** The real writer context. */
    public final JSONWriter.Context a;

    /** The context's feature bits (JSONWriter.Feature masks). */
    public final long b;

    /** A context on the provider; y_2 lists no features, so the provider's defaults hold. */
    public x_2(ObjectWriterProvider provider, y_2... features) {
        this.a = new JSONWriter.Context(provider);
        this.b = a.getFeatures();
    }
}
