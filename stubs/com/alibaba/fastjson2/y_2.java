// Stand-in for fastjson2's JSONWriter.Feature under the R8 name the app calls. The app passes no
// writer features, so none is listed.
package com.alibaba.fastjson2;

public enum y_2 {
}
