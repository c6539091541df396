package x;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * FileProvider's path strategy under its minified name: the provider's authority (a) and its named
 * roots (b), read from the provider's FILE_PROVIDER_PATHS meta-data the way FileProvider reads
 * them (its own reader is private).
 */
public final class m_2 {
    public final String a;
    /** Root name to directory; raw, as the callers read its entries. */
    @SuppressWarnings("rawtypes")
    public final HashMap b = new HashMap();

    public m_2(String authority) {
        this.a = authority;
    }

    /** The strategy of the provider with this authority; throws as FileProvider does when it has no paths. */
    public static m_2 a(Context context, String authority) {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
        if (in == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        m_2 strategy = new m_2(authority);
        try {
            int type;
            while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File target = rootOf(context, in.getName());
                if (target != null) {
                    strategy.addRoot(in.getAttributeValue(null, "name"), target, in.getAttributeValue(null, "path"));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            in.close();
        }
        return strategy;
    }

    /** The directory a paths tag names, or null for an unknown tag or a missing external directory. */
    private static File rootOf(Context context, String tag) {
        File[] dirs;
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                dirs = context.getExternalFilesDirs(null);
                break;
            case "external-cache-path":
                dirs = context.getExternalCacheDirs();
                break;
            case "external-media-path":
                dirs = context.getExternalMediaDirs();
                break;
            default:
                return null;
        }
        return dirs.length > 0 ? dirs[0] : null;
    }

    /** Adds the root under its name, as the canonical path of the directory and its sub-path. */
    @SuppressWarnings("unchecked")
    private void addRoot(String name, File base, String path) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Name must not be empty");
        }
        File root = path != null ? new File(base, path) : base;
        try {
            b.put(name, root.getCanonicalFile());
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + root, e);
        }
    }
}
