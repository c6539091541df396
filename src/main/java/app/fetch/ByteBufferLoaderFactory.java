/*
 * Chooses by kind how a loaded object is wrapped. Kind 0 wraps any object in an ObjectRewinder but
 * reports no data class; every other kind treats the object as a ByteBuffer.
 */
package app.fetch;

import androidx.emoji2.text.x_2;

import java.nio.ByteBuffer;

public final class ByteBufferLoaderFactory implements ModelLoader {
    public final int kind;

    public ByteBufferLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override // app.fetch.ModelLoader
    public Class getDataClass() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ByteBuffer.class;
        }
    }

    @Override // app.fetch.ModelLoader
    public DataRewinder buildLoadData(Object obj) {
        switch (kind) {
            case 0:
                return new rewind.ObjectRewinder(obj);
            default:
                // Any argument that is not a ByteBuffer fails here with ClassCastException.
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return new x_2(3, byteBuffer);
        }
    }
}
