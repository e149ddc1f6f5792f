/*
 * Callback that receives an integer code together with a string value.
 */
package app.callbacks;

public interface IntStringCallback {
    void onCallBack(int code, String string);

}
