package io.buffer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SharedBuffer extends BufferBase {
    // Looked up by name through the field updater below.
    public volatile int b;

    /**
     * The name string must match the volatile int field b, or newUpdater fails when the class
     * initializes.
     */
    public static final AtomicIntegerFieldUpdater<SharedBuffer> refCountUpdater =
        AtomicIntegerFieldUpdater.newUpdater(SharedBuffer.class, "b");
}
