// Stand-in for protobuf's ByteString as BidMachine repackages it under com.explorestack.protobuf (an
// ad SDK that cannot be had here): an immutable sequence of bytes, either one flat array or a rope
// of two smaller byte strings.
package com.explorestack.protobuf;

public abstract class ByteString {

    ByteString() {
    }

    /** A flat byte string holding a copy of the bytes. */
    public static ByteString copyFrom(byte[] bytes) {
        return new Literal(bytes.clone());
    }

    /** The number of bytes. */
    public abstract int size();

    /**
     * Whether the string is balanced: a flat string always is, a rope when it is long enough for
     * its depth (see {@link RopeByteString#minLengthByDepth}).
     */
    public abstract boolean isBalanced();

    /** The depth of the rope tree; 0 for a flat string. */
    abstract int treeDepth();

    /** A byte string over one array. */
    private static final class Literal extends ByteString {

        private final byte[] bytes;

        Literal(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public boolean isBalanced() {
            return true;
        }

        @Override
        int treeDepth() {
            return 0;
        }
    }
}
