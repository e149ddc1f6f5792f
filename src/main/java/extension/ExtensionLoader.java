package extension;

import java.lang.reflect.Constructor;

import extraction.MediaExtractor;

/**
 * Finds the constructor of an extractor that an optional extension library provides.
 */
public interface ExtensionLoader {

    /**
     * The extractor's constructor, or null when the library is there but cannot be used. Throws
     * ClassNotFoundException when the library is missing.
     */
    Constructor<? extends MediaExtractor> loadConstructor() throws ReflectiveOperationException;
}
