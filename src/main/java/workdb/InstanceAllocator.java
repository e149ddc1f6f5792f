package workdb;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Makes an instance of a class without running any of its constructors (Gson's unsafe allocator),
 * through the runtime's sun.misc.Unsafe, so its fields keep their zero values.
 */
public final class InstanceAllocator {

    /** Throws when the class cannot be instantiated (an interface or abstract class) or the runtime has no Unsafe. */
    public Object newInstance(Class<?> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        return allocate.invoke(field.get(null), type);
    }
}
