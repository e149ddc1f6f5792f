/*
 * Callback receiving one untyped Object, leaving any casting to the implementer.
 */
package app.callbacks;

public interface ObjectCallback {
    void onCallBack(Object obj);

}
