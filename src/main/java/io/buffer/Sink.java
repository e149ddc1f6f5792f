/*
 * An output endpoint that can be flushed and closed; declares nothing more.
 */
package io.buffer;

import java.io.Flushable;

public interface Sink extends AutoCloseable, Flushable {
}
