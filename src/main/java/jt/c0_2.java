package jt;

/**
 * A callback type that the shared helper implements; nothing in the program calls through it so
 * far.
 */
public interface c0_2 {
}
