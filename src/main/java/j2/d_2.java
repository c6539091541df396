package j2;

import androidx.work.NetworkType;

/** WorkManager's Constraints.Builder under its minified name: a is the required network type. */
public final class d_2 {
    public NetworkType a = NetworkType.NOT_REQUIRED;
}
