/*
 * Static setup sets MODE to 0 and creates four ThreadLocal instances in a local array.
 */
package util.time;

public abstract class ThreadLocalHolder {

    public static final int MODE;

    static {
        MODE = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal();
        }
    }
}
