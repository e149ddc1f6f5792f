package webkitutil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Bridges the WebView provider's objects, which cross from the WebView package as invocation
 * handlers, to the boundary interfaces the app calls them through.
 */
public final class BoundaryReflection {

    private BoundaryReflection() {
    }

    /**
     * A proxy of the boundary interface type whose calls go to handler; null when handler is
     * null.
     */
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(),
                new Class<?>[] {type}, handler));
    }
}
