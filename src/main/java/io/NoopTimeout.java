/*
 * An okio Timeout whose setters return the same instance without storing anything and whose
 * throwIfReached never throws.
 */
package io;

import java.util.concurrent.TimeUnit;
import okio.Timeout;

/** A timeout that doesn't do anything. */
public final class NoopTimeout extends Timeout {
  @Override
  public final Timeout deadlineNanoTime(long deadlineNanoTime) {
    return this;
  }

  @Override
  public final void throwIfReached() {
  }

  @Override
  public final Timeout timeout(long timeoutNanos, TimeUnit unit) {
    return this;
  }
}
