/*
 * Inserts a fixed 29-byte segment and one orientation byte after the wrapped stream's first two
 * bytes. Output positions 0-1 come from the wrapped stream, 2-30 from DEFAULT_EXIF_SEGMENT and 31
 * is the orientation; from 32 on, output resumes the wrapped stream at its third byte. The
 * position field counts bytes handed out and drives both read methods, so mark and reset are
 * refused.
 */
package app.fetch;

import app.advices.CommonUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    // Exif segment served after the first two bytes of the stream; the orientation byte follows it
    public static final byte[] DEFAULT_EXIF_SEGMENT = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0,
            8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    public static final int HEADER_LENGTH = 31;
    public final byte orientation;
    public int position;

    public ExifOrientationStream(InputStream inputStream, int orientation) {
        super(inputStream);
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(CommonUtils.concatInt("Cannot add invalid orientation: ", orientation));
        }
        this.orientation = (byte) orientation;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int result;
        int pos = this.position;
        if (pos < 2 || pos > 31) {
            result = super.read();
        } else if (pos != 31) {
            // Masking with 255 keeps negative table bytes from being read as end of stream, so -31
            // comes back as 225.
            result = DEFAULT_EXIF_SEGMENT[pos - 2] & 255;
        } else {
            result = this.orientation;
        }
        if (result != -1) {
            this.position++;
        }
        return result;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long byteCount) throws IOException {
        long skip = super.skip(byteCount);
        if (skip > 0) {
            this.position = (int) (this.position + skip);
        }
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int min;
        int pos = this.position;
        if (pos > 31) {
            min = super.read(buffer, offset, length);
        } else if (pos == 31) {
            buffer[offset] = this.orientation;
            min = 1;
        } else if (pos < 2) {
            // Reads no more than the bytes left before position 2, so the inserted segment begins
            // right after them.
            min = super.read(buffer, offset, 2 - pos);
        } else {
            // Example: at position 2 with length 100, 29 bytes are copied and position becomes 31,
            // so the next call returns the orientation byte alone.
            min = Math.min(31 - pos, length);
            System.arraycopy(DEFAULT_EXIF_SEGMENT, this.position - 2, buffer, offset, min);
        }
        if (min > 0) {
            this.position += min;
        }
        return min;
    }
}
