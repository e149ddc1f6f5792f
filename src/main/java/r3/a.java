package r3;

/**
 * Takes one value (AndroidX core's Consumer, under its R8 name).
 */
public interface a {

    void accept(Object value);
}
