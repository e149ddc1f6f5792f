package app.media;

import java.lang.reflect.Field;

/**
 * Reads fields of objects by name, private ones too, for values an SDK keeps inside its objects.
 */
public abstract class AbstractEncoder {

    /**
     * Follows the path of field names from the object: each name is read on the value of the one
     * before. Null as soon as a value along the path is null.
     */
    public static Object readFieldPath(String[] path, Object from) throws NoSuchFieldException, IllegalAccessException {
        Object value = from;
        for (String name : path) {
            if (value == null) {
                return null;
            }
            value = readField(value, value.getClass(), name);
        }
        return value;
    }

    /**
     * The value of the named field of the object, looked up in the class and then its
     * superclasses. NoSuchFieldException when none of them declares it.
     */
    public static Object readField(Object from, Class<?> type, String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(from);
            } catch (NoSuchFieldException e) {
                // Declared higher up, if anywhere.
            }
        }
        throw new NoSuchFieldException(name + " in " + type.getName());
    }
}
