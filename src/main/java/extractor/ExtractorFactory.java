package extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Finds the constructor of an extractor that comes from an optional extension.
 */
public interface ExtractorFactory {

    /** The constructor, or null when the extension is there but cannot be used. */
    Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException;
}
