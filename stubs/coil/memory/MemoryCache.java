// Stand-in for Coil's coil.memory.MemoryCache (Coil is an AAR, not on a Maven class path): the
// image loader's in-memory bitmap cache; only its key type is needed here.
package coil.memory;

public interface MemoryCache {

    /** Identifies one cached image; two keys with the same text are equal. */
    final class Key {

        private final String key;

        public Key(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && key.equals(((Key) other).key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return "Key(key=" + key + ")";
        }
    }
}
