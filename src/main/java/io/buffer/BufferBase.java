package io.buffer;

/**
 * The base of the trackers that count how many segments share one buffer's bytes (SharedBuffer
 * keeps the count).
 */
public abstract class BufferBase {
}
