// Stand-in for protobuf's RopeByteString as BidMachine repackages it under com.explorestack.protobuf
// (an ad SDK that cannot be had here): a byte string made of a left and a right byte string,
// without copying either.
package com.explorestack.protobuf;

import java.util.ArrayList;
import java.util.List;

public final class RopeByteString extends ByteString {

    /**
     * The least length a rope of each depth must have to count as balanced: the Fibonacci numbers
     * 1, 1, 2, 3, 5, 8... up to the largest int, which ends the table.
     */
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int previous = 0;
        int current = 1;
        while (current > 0) {
            lengths.add(current);
            int next = previous + current;
            previous = current;
            current = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    /** The number of bytes of both halves. */
    public final int totalLength;
    private final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    /** The least length for the depth; the largest int past the end of the table. */
    public static int minLength(int depth) {
        if (depth >= minLengthByDepth.length) {
            return Integer.MAX_VALUE;
        }
        return minLengthByDepth[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }

    @Override
    int treeDepth() {
        return treeDepth;
    }
}
