/*
 * Buffers writes to a file stream in a byte array borrowed from an ArrayPool. The array's contents
 * go to the stream whenever it fills, on flush and on close. close returns the array to the pool
 * and sets the field to null, so the stream must not be written after closing.
 */
package app.fetch;

import pool.ArrayPool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public byte[] buffer;
    public int count;
    public final ArrayPool pool;
    public final OutputStream out;

    public PooledBufferedOutputStream(FileOutputStream fileOutputStream, ArrayPool arrayPool) {
        this.out = fileOutputStream;
        this.pool = arrayPool;
        // The array's length, not the requested 65536, is the capacity that every write checks.
        this.buffer = (byte[]) arrayPool.get(byte[].class, 65536);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        OutputStream outputStream = this.out;
        try {
            flush();
        } finally {
            outputStream.close();
        }
        byte[] buffer = this.buffer;
        // The null check keeps a second close from returning the same array to the pool twice.
        if (buffer != null) {
            pool.put(buffer);
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        int pending = this.count;
        OutputStream outputStream = this.out;
        if (pending > 0) {
            outputStream.write(this.buffer, 0, pending);
            this.count = 0;
        }
        outputStream.flush();
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        byte[] bytes = this.buffer;
        int index = this.count;
        this.count = index + 1;
        bytes[index] = (byte) value;
        // Only the byte that fills the last slot triggers a write. With 65536 slots, the 65536th
        // byte sends all of them and resets count to 0.
        if (index + 1 != bytes.length) {
            return;
        }
        int pending = this.count;
        if (pending > 0) {
            this.out.write(bytes, 0, pending);
            this.count = 0;
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int start = offset + written;
            OutputStream outputStream = this.out;
            int pending = this.count;
            // Large writes on an empty buffer go straight to the stream
            if (pending == 0 && remaining >= this.buffer.length) {
                outputStream.write(bytes, start, remaining);
                return;
            }
            int min = Math.min(remaining, this.buffer.length - pending);
            System.arraycopy(bytes, start, this.buffer, this.count, min);
            int newCount = this.count + min;
            this.count = newCount;
            written += min;
            byte[] currentBuffer = this.buffer;
            if (newCount == currentBuffer.length) {
                int filled = this.count;
                if (filled > 0) {
                    outputStream.write(currentBuffer, 0, filled);
                    this.count = 0;
                }
            }
        } while (written < length);
    }
}
