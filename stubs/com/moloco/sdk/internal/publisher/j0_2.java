// Stand-in for the Moloco SDK's reflection helper under its R8 name.
package com.moloco.sdk.internal.publisher;

import java.lang.reflect.Method;

public final class j0_2 {

    /** The public method of the named class, or null when the class or method is not there. */
    public static Method m(String className, String methodName, Class<?>... parameterTypes) {
        try {
            return Class.forName(className).getMethod(methodName, parameterTypes);
        } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
            return null;
        }
    }
}
