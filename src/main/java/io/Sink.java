package io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.InterruptedIOException;
import okio.Buffer;
import okio.Timeout;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
  /**
   * Writes {@code byteCount} bytes from {@code source} to this sink.
   */
  void write(Buffer source, long byteCount);

  /**
   * Pushes all buffered bytes to their final destination.
   */
  @Override
  void flush() throws InterruptedIOException;

  /**
   * Provides the timeout for this sink.
   */
  Timeout timeout();

  /**
   * Closes this sink.
   */
  @Override
  void close();
}
