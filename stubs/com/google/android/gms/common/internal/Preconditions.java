// Stand-in for Google Play services' Preconditions (part of the Play services base AAR): argument
// checks that throw when a condition fails.
package com.google.android.gms.common.internal;

public final class Preconditions {

    private Preconditions() {
    }

    /** Throws IllegalArgumentException with the message when the expression is false. */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
