// Stand-in for fastjson2's JSONWriter under the R8 name the app calls: it hands on to a real
// JSONWriter.
package com.alibaba.fastjson2;

import java.io.Closeable;

public abstract class a0_2 implements Closeable {

    /** The real writer. */
    public final JSONWriter a;

    /** The root object, for reference detection. */
    public Object k;

    /** The path of the value being written. */
    public JSONWriter.Path m;

    protected a0_2(JSONWriter writer) {
        this.a = writer;
    }

    /** Writes any value as JSON, with the root object and path set above. */
    public void q0(Object value) {
        a.setRootObject(k);
        if (m != null) {
            a.path = m;
        }
        a.writeAny(value);
    }

    /** The JSON written so far. */
    @Override
    public String toString() {
        return a.toString();
    }

    @Override
    public void close() {
        a.close();
    }
}
