package m;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavDeepLinkBuilder;

import com.garsanor.subx.R;

/**
 * NavDeepLinkBuilder under its minified name: each member hands on to the real builder.
 */
public final class g_2 {

    public final Context context;
    public final NavDeepLinkBuilder builder;

    public g_2(Context context) {
        this.context = context;
        this.builder = new NavDeepLinkBuilder(context);
    }

    /** setGraph with the app's navigation graph. */
    public final g_2 f() {
        builder.setGraph(R.xml.mobile_navigation);
        return this;
    }

    /** setComponentName with the app's single activity. */
    public final g_2 h() {
        builder.setComponentName(new ComponentName(context, "com.garsanor.subx.MainActivity"));
        return this;
    }

    /** setDestination. */
    public static g_2 g(g_2 deepLinkBuilder, int destId) {
        deepLinkBuilder.builder.setDestination(destId);
        return deepLinkBuilder;
    }

    /** setArguments. */
    public final g_2 e(Bundle args) {
        builder.setArguments(args);
        return this;
    }

    /** createPendingIntent. */
    public final PendingIntent b() {
        return builder.createPendingIntent();
    }
}
