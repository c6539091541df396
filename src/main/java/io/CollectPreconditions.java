package io;

/**
 * The checks of Guava's CollectPreconditions, which Guava keeps package-private: the entry of a
 * map and an expected size.
 */
public final class CollectPreconditions {
  private CollectPreconditions() {
  }

  /** A map entry must have a key and a value. */
  public static void checkEntryNotNull(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    } else if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }

  /** An expected size must not be negative; returns it. */
  public static int checkNonnegative(int value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
    return value;
  }
}
