// Stand-in for a fastjson2 writer under the R8 name the app calls; it hands on to the real
// com.alibaba.fastjson2.JSON.
package com.alibaba.fastjson2;

public class t_2 {

    /** The text as a JSON string literal, quoted and escaped. */
    public String Z(String text) {
        return JSON.toJSONString(text);
    }
}
