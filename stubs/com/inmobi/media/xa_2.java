// Stand-in for an internal class of the InMobi SDK under its R8 name (an ad SDK that cannot be
// had here).
package com.inmobi.media;

/**
 * Steps of the SDK (lambda bodies under R8 names). With no SDK behind the stand-in there is no ad
 * state, so they have nothing to do.
 */
public class xa_2 {
    public static void a(xa_2 target) {
    }

    public static void b(xa_2 target) {
    }

    public static void c(xa_2 target) {
    }

    public static void a(xa_2 target, String text) {
    }

    public static void b(xa_2 target, String text) {
    }

    public static void c(xa_2 target, String text) {
    }

    public static void a(xa_2 target, String first, String second) {
    }

    public static void b(xa_2 target, String first, String second) {
    }

    public static void c(xa_2 target, String first, String second) {
    }

    public static void d(xa_2 target, String first, String second) {
    }

    public static void e(xa_2 target, String first, String second) {
    }

    public static void f(xa_2 target, String first, String second) {
    }

    public static void a(xa_2 target, Pe value) {
    }
}
