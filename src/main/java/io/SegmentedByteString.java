package io;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * An ByteString that is composed from byte array segments. These arrays can be shared with other
 * ByteStrings.
 */
public final class SegmentedByteString extends ByteString {
  /**
   * Layout: segments[i] holds segment i's bytes starting at index directory[segments.length + i],
   * and directory[i] is the cumulative end offset after segment i. Example: segments of 3 and 5
   * bytes starting at positions 2 and 0 give directory {3, 8, 2, 0}.
   */
  public final transient byte[][] segments;

  public final transient int[] directory;

  public SegmentedByteString(Buffer buffer, int byteCount) {
    // Bytes are always read through segments and directory, never through the inherited data
    // array.
    super(null); // Hardcode ByteString's data array to null.

    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    int countedBytes = 0;
    int segmentCount = 0;
    for (Segment s = buffer.head; countedBytes < byteCount; s = s.next) {
      // An empty segment would add a zero-length directory entry, and this loop relies on each
      // step advancing countedBytes.
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment
      }
      countedBytes += s.limit - s.pos;
      segmentCount++;
    }

    this.segments = new byte[segmentCount][];
    this.directory = new int[segmentCount * 2];

    int offset = 0;
    int segmentCount2 = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentCount2] = s.data;
      offset += s.limit - s.pos;
      // Cap off out-of-range offsets. This will only happen on the last segment.
      directory[segmentCount2] = offset > byteCount ? byteCount : offset;
      // The second half of directory holds each segment's start index within its own data array.
      directory[segments.length + segmentCount2] = s.pos;
      // Marks the segment shared because its data array is now also referenced by this byte
      // string.
      s.shared = true;
      segmentCount2++;
    }
  }

  /** Returns a copy as a non-segmented byte string. */
  public final ByteString toByteString() {
    return new ByteString(copyBytes());
  }

  @Override
  public final String a() {
    return toByteString().a();
  }

  @Override public final byte getByte(int pos) {
    // The bounds check uses size(), which is the last cumulative end offset.
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);

    // Search for the segment in the directory with a binary search.
    int segment = segmentIndex(pos);

    // Logical offset where this segment begins. With directory {3, 8, 2, 0}, pos 4 falls in
    // segment 1 at array index 4 - 3 + 0 = 1.
    int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];

    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      return that.size() == size() && j(that, size());
    }
    return false;
  }

  @Override
  public final String f() {
    return toByteString().f();
  }

  @Override
  public final String n() {
    return toByteString().n();
  }

  @Override
  public final ByteString l() {
    return toByteString().l();
  }

  @Override
  public final ByteString m() {
    return toByteString().m();
  }

  @Override
  public final int size() {
    return directory[segments.length - 1];
  }

  @Override
  public final byte[] internalArray() {
    return copyBytes();
  }

  @Override
  public final int hashCode() {
    // Zero means the hash is not yet computed, so a real hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result != 0) return result;

    // Same result as Arrays.hashCode() over all bytes, computed segment by segment.
    result = 1;
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int segmentLimit = nextSegmentOffset - segmentOffset + segmentPos;
      for (int i = segmentPos; i < segmentLimit; i++) {
        result = result * 31 + segment[i];
      }
      segmentOffset = nextSegmentOffset;
    }
    hashCode = result;
    return result;
  }

  @Override
  public final void write(Buffer buffer) {
    int offset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      // The new segment reuses the same byte array without copying it; its limit is pos plus this
      // segment's length.
      Segment segment = new Segment(segments[s], segmentPos, segmentPos + nextSegmentOffset - offset);
      if (buffer.head == null) {
        // An empty buffer gets a one-element circular list. Otherwise the segment is pushed after
        // head.prev, which puts it at the tail.
        buffer.head = segment.prev = segment.next = segment;
      } else {
        buffer.head.prev.push(segment);
      }
      offset = nextSegmentOffset;
    }

    // offset now equals the total byte count written.
    buffer.size += offset;
  }

  @Override
  public final boolean rangeEquals(
      int offset, byte[] other, int otherOffset, int byteCount) {
    // Out-of-range arguments return false instead of throwing.
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    for (int s = segmentIndex(offset); byteCount > 0; s++) {
      // Skip over segments using the directory, that is, without touching the bytes.
      int segmentOffset = (s == 0) ? 0 : directory[s - 1];
      int segmentPos = directory[segments.length + s];
      // Compares up to the end of this segment or the remaining count, whichever is smaller.
      int segmentSize = Math.min(byteCount, directory[s] - segmentOffset + segmentOffset - offset);

      // The index of 'offset' in 'segments[s]' is 'offset + segmentPos - segmentOffset'.
      int segmentOffset2 = offset - segmentOffset + segmentPos;
      byte[] segment = segments[s];
      Charset charset = Util.UTF_8;
      boolean equal = true;
      for (int i = 0; i < segmentSize; i++) {
        if (segment[i + segmentOffset2] != other[i + otherOffset]) {
          equal = false;
          break;
        }
      }
      if (!equal) {
        return false;
      }

      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
    }
    return true;
  }

  /** Returns true if the first {@code byteCount} bytes of this and {@code other} are equal. */
  @Override
  public final boolean j(ByteString other, int byteCount) {
    if (this.size() - byteCount < 0) {
      return false;
    }

    int offset = 0;
    int otherOffset = 0;
    for (int s = segmentIndex(0); byteCount > 0; s++) {
      // Skip over segments using the directory, that is, without touching the bytes.
      int segmentOffset = (s == 0) ? 0 : directory[s - 1];
      int segmentPos = directory[segments.length + s];
      int segmentSize = Math.min(byteCount, directory[s] - segmentOffset + segmentOffset - offset);

      // The index of 'offset' in 'segments[s]' is 'offset + segmentPos - segmentOffset'.
      int segmentIndex = offset - segmentOffset + segmentPos;
      // Comparing one segment at a time through other.rangeEquals works whether other is segmented
      // or flat.
      if (!other.rangeEquals(otherOffset, segments[s], segmentIndex, segmentSize)) {
        return false;
      }

      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
    }
    return true;
  }

  /**
   * Returns the index of the segment that contains the byte at {@code pos}.
   */
  public final int segmentIndex(int pos) {
    // Searching for pos + 1 finds the first segment whose end offset is greater than pos, because
    // end offsets are exclusive. A miss returns the insertion point. With {3, 8}, pos 2 matches
    // index 0 and pos 3 lands at index 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  public final byte[] copyBytes() {
    byte[] bytes = new byte[directory[segments.length - 1]];
    for (int s = 0, segmentCount = segments.length, offset2 = 0; s < segmentCount; s++) {
      int srcPos = directory[segmentCount + s];
      int segmentOffset = directory[s];
      // Each copy fills the output from the previous end offset up to this segment's end offset.
      System.arraycopy(segments[s], srcPos, bytes, offset2, segmentOffset - offset2);
      offset2 = segmentOffset;
    }
    return bytes;
  }

  /** Serializes this as a plain, non-segmented byte string. */
  private Object writeReplace() {
    // The fields are transient, so serialization writes a flat ByteString in place of this object.
    return toByteString();
  }

  @Override
  public final String toString() {
    return toByteString().toString();
  }
}
