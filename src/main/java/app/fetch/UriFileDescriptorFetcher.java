/*
 * Opens a content URI read-only as a file descriptor, with mode choosing the type: mode 0 yields
 * an AssetFileDescriptor, any other mode a ParcelFileDescriptor. getDataClass, closeData and
 * openFromResolver all switch on the same field, so the type that is opened is the type that is
 * later cast and closed.
 */
package app.fetch;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class UriFileDescriptorFetcher extends UriFetcher {
    public final int mode;

    public UriFileDescriptorFetcher(ContentResolver contentResolver, Uri uri, int mode) {
        super(contentResolver, uri, 1);
        this.mode = mode;
    }

    @Override // fetcher.UriFetcher
    public Class getDataClass() {
        switch (this.mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // fetcher.UriFetcher
    public void closeData(Object data) throws IOException {
        switch (this.mode) {
            case 0:
                ((AssetFileDescriptor) data).close();
                return;
            default:
                ((ParcelFileDescriptor) data).close();
                return;
        }
    }

    @Override // fetcher.UriFetcher
    public Object openFromResolver(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        switch (this.mode) {
            case 0:
                AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor != null) {
                    return openAssetFileDescriptor;
                }
                // A null result from the resolver becomes a FileNotFoundException that names the
                // URI.
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
            default:
                // Other modes still open an AssetFileDescriptor and hand back only its
                // ParcelFileDescriptor.
                AssetFileDescriptor openAssetFileDescriptor2 = contentResolver.openAssetFileDescriptor(uri, "r");
                if (openAssetFileDescriptor2 != null) {
                    return openAssetFileDescriptor2.getParcelFileDescriptor();
                }
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
    }
}
