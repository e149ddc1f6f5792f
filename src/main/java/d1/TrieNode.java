package d1;

import java.util.Objects;

/**
 * A node of the hash trie behind the persistent hash map (c_2). Each level uses 5 bits of the key's
 * hash, lowest bits first: a slot holds either one entry or a child node for the keys that share
 * those bits. Past the last level (shift above 30) keys with equal hashes share a collision node,
 * a plain list of entries. Nodes never change; every change copies the path to the changed slot.
 */
public final class TrieNode {

    /** The node of an empty map. */
    static final TrieNode EMPTY = new TrieNode(0, 0, new Object[0]);

    private static final int BITS = 5;
    private static final int MAX_SHIFT = 30;

    /** Slots that hold an entry. */
    private final int dataMap;
    /** Slots that hold a child node. */
    private final int nodeMap;
    /**
     * The entries as key, value pairs in slot order, then the child nodes in slot order. In a
     * collision node, only the pairs.
     */
    private final Object[] buffer;

    private TrieNode(int dataMap, int nodeMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    /** A new node and how much the map's size changed on the way to it. */
    static final class PutResult {
        final TrieNode node;
        final int sizeDelta;

        PutResult(TrieNode node, int sizeDelta) {
            this.node = node;
            this.sizeDelta = sizeDelta;
        }
    }

    /** The value for the key below this node, which sits at the given shift; null when absent. */
    Object get(int hash, Object key, int shift) {
        if (shift > MAX_SHIFT) {
            for (int i = 0; i < buffer.length; i += 2) {
                if (Objects.equals(buffer[i], key)) {
                    return buffer[i + 1];
                }
            }
            return null;
        }
        int bit = bit(hash, shift);
        if ((dataMap & bit) != 0) {
            int entry = entryIndex(bit);
            return Objects.equals(buffer[2 * entry], key) ? buffer[2 * entry + 1] : null;
        }
        if ((nodeMap & bit) != 0) {
            return ((TrieNode) buffer[childIndex(bit)]).get(hash, key, shift + BITS);
        }
        return null;
    }

    /**
     * This node with the key mapped to the value, and 1 when the key is new (0 when its value was
     * replaced); null when the key already maps to that very value.
     */
    PutResult put(int hash, Object key, Object value, int shift) {
        if (shift > MAX_SHIFT) {
            return collisionPut(key, value);
        }
        int bit = bit(hash, shift);
        if ((dataMap & bit) != 0) {
            int entry = entryIndex(bit);
            Object storedKey = buffer[2 * entry];
            if (Objects.equals(storedKey, key)) {
                if (buffer[2 * entry + 1] == value) {
                    return null;
                }
                Object[] copy = buffer.clone();
                copy[2 * entry + 1] = value;
                return new PutResult(new TrieNode(dataMap, nodeMap, copy), 0);
            }
            // Two keys for one slot: both move down into a new child node.
            TrieNode child = makeNode(storedKey == null ? 0 : storedKey.hashCode(), storedKey, buffer[2 * entry + 1],
                    hash, key, value, shift + BITS);
            return new PutResult(entryToNode(bit, entry, child), 1);
        }
        if ((nodeMap & bit) != 0) {
            int index = childIndex(bit);
            PutResult result = ((TrieNode) buffer[index]).put(hash, key, value, shift + BITS);
            if (result == null) {
                return null;
            }
            Object[] copy = buffer.clone();
            copy[index] = result.node;
            return new PutResult(new TrieNode(dataMap, nodeMap, copy), result.sizeDelta);
        }
        int entry = entryIndex(bit);
        Object[] copy = new Object[buffer.length + 2];
        System.arraycopy(buffer, 0, copy, 0, 2 * entry);
        copy[2 * entry] = key;
        copy[2 * entry + 1] = value;
        System.arraycopy(buffer, 2 * entry, copy, 2 * entry + 2, buffer.length - 2 * entry);
        return new PutResult(new TrieNode(dataMap | bit, nodeMap, copy), 1);
    }

    /**
     * This node without the key: the node itself when the key is not there, null when nothing is
     * left. A child left with a single entry is folded back into this node.
     */
    public TrieNode v(int hash, int shift, Object key) {
        if (shift > MAX_SHIFT) {
            return collisionRemove(key);
        }
        int bit = bit(hash, shift);
        if ((dataMap & bit) != 0) {
            int entry = entryIndex(bit);
            if (!Objects.equals(buffer[2 * entry], key)) {
                return this;
            }
            if (buffer.length == 2) {
                return null;
            }
            Object[] copy = new Object[buffer.length - 2];
            System.arraycopy(buffer, 0, copy, 0, 2 * entry);
            System.arraycopy(buffer, 2 * entry + 2, copy, 2 * entry, buffer.length - 2 * entry - 2);
            return new TrieNode(dataMap ^ bit, nodeMap, copy);
        }
        if ((nodeMap & bit) != 0) {
            int index = childIndex(bit);
            TrieNode child = (TrieNode) buffer[index];
            TrieNode newChild = child.v(hash, shift + BITS, key);
            if (newChild == child) {
                return this;
            }
            if (newChild == null) {
                if (buffer.length == 1) {
                    return null;
                }
                Object[] copy = new Object[buffer.length - 1];
                System.arraycopy(buffer, 0, copy, 0, index);
                System.arraycopy(buffer, index + 1, copy, index, buffer.length - index - 1);
                return new TrieNode(dataMap, nodeMap ^ bit, copy);
            }
            if (newChild.nodeMap == 0 && newChild.buffer.length == 2) {
                return nodeToEntry(bit, newChild.buffer[0], newChild.buffer[1]);
            }
            Object[] copy = buffer.clone();
            copy[index] = newChild;
            return new TrieNode(dataMap, nodeMap, copy);
        }
        return this;
    }

    private static int bit(int hash, int shift) {
        return 1 << ((hash >>> shift) & 31);
    }

    private int entryIndex(int bit) {
        return Integer.bitCount(dataMap & (bit - 1));
    }

    private int childIndex(int bit) {
        return 2 * Integer.bitCount(dataMap) + Integer.bitCount(nodeMap & (bit - 1));
    }

    /** A node holding just the two entries, at the given shift. */
    private static TrieNode makeNode(int hash1, Object key1, Object value1, int hash2, Object key2, Object value2,
            int shift) {
        if (shift > MAX_SHIFT) {
            return new TrieNode(0, 0, new Object[] {key1, value1, key2, value2});
        }
        int bit1 = bit(hash1, shift);
        int bit2 = bit(hash2, shift);
        if (bit1 == bit2) {
            TrieNode child = makeNode(hash1, key1, value1, hash2, key2, value2, shift + BITS);
            return new TrieNode(0, bit1, new Object[] {child});
        }
        Object[] entries = Integer.compareUnsigned(bit1, bit2) < 0
                ? new Object[] {key1, value1, key2, value2}
                : new Object[] {key2, value2, key1, value1};
        return new TrieNode(bit1 | bit2, 0, entries);
    }

    /** This node with the entry of the slot replaced by the child node. */
    private TrieNode entryToNode(int bit, int entry, TrieNode child) {
        Object[] copy = new Object[buffer.length - 1];
        int dataEnd = 2 * Integer.bitCount(dataMap);
        int childPosition = Integer.bitCount(nodeMap & (bit - 1));
        System.arraycopy(buffer, 0, copy, 0, 2 * entry);
        System.arraycopy(buffer, 2 * entry + 2, copy, 2 * entry, dataEnd - 2 * entry - 2);
        int newDataEnd = dataEnd - 2;
        System.arraycopy(buffer, dataEnd, copy, newDataEnd, childPosition);
        copy[newDataEnd + childPosition] = child;
        System.arraycopy(buffer, dataEnd + childPosition, copy, newDataEnd + childPosition + 1,
                buffer.length - dataEnd - childPosition);
        return new TrieNode(dataMap ^ bit, nodeMap | bit, copy);
    }

    /** This node with the child node of the slot replaced by the entry. */
    private TrieNode nodeToEntry(int bit, Object key, Object value) {
        Object[] copy = new Object[buffer.length + 1];
        int entry = entryIndex(bit);
        int dataEnd = 2 * Integer.bitCount(dataMap);
        int childPosition = Integer.bitCount(nodeMap & (bit - 1));
        System.arraycopy(buffer, 0, copy, 0, 2 * entry);
        copy[2 * entry] = key;
        copy[2 * entry + 1] = value;
        System.arraycopy(buffer, 2 * entry, copy, 2 * entry + 2, dataEnd - 2 * entry);
        int newDataEnd = dataEnd + 2;
        System.arraycopy(buffer, dataEnd, copy, newDataEnd, childPosition);
        System.arraycopy(buffer, dataEnd + childPosition + 1, copy, newDataEnd + childPosition,
                buffer.length - dataEnd - childPosition - 1);
        return new TrieNode(dataMap | bit, nodeMap ^ bit, copy);
    }

    private PutResult collisionPut(Object key, Object value) {
        for (int i = 0; i < buffer.length; i += 2) {
            if (Objects.equals(buffer[i], key)) {
                if (buffer[i + 1] == value) {
                    return null;
                }
                Object[] copy = buffer.clone();
                copy[i + 1] = value;
                return new PutResult(new TrieNode(0, 0, copy), 0);
            }
        }
        Object[] copy = new Object[buffer.length + 2];
        System.arraycopy(buffer, 0, copy, 0, buffer.length);
        copy[buffer.length] = key;
        copy[buffer.length + 1] = value;
        return new PutResult(new TrieNode(0, 0, copy), 1);
    }

    private TrieNode collisionRemove(Object key) {
        for (int i = 0; i < buffer.length; i += 2) {
            if (Objects.equals(buffer[i], key)) {
                if (buffer.length == 2) {
                    return null;
                }
                Object[] copy = new Object[buffer.length - 2];
                System.arraycopy(buffer, 0, copy, 0, i);
                System.arraycopy(buffer, i + 2, copy, i, buffer.length - i - 2);
                return new TrieNode(0, 0, copy);
            }
        }
        return this;
    }
}
