/*
 * Edits a custom icon by showing imageUri in a zoomable TouchImageView whose zoom stays in step
 * with a slider both ways: SliderZoomSync listens on the view and zoomListener listens on the
 * slider. Three buttons share one click listener class. The static helpers square a bitmap onto a
 * transparent canvas, save it as PNG under the files directory, and turn a saved name into a
 * content URI by matching the file against the FileProvider roots. saveBitmap returns the images
 * directory, which getContentUri takes together with the same name.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import app.advices.CommonUtils;
import app.databinding.CustomBaseBinding;
import app.reports.FirebaseHelper;
import app.ui.common.AutoClearedValueDelegate;
import app.tasks.TaskAwaiter;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.AvatarShape;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class ChartFragment extends androidx.fragment.app.v_2 {
    public final IconStatusHandler args;
    /**
     * Reset to SQUARE in both the constructor and D; its localized name fills nameText.
     */
    public AvatarShape cropShape;
    public final AutoClearedValueDelegate binding;
    public Uri imageUri;
    public final float maxZoom;
    public final float minZoom;
    public final SliderValueListener zoomListener;
    public long lastClickTime;
    public static final kotlin.reflect.KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(ChartFragment.class, "getBinding()Lcom/garsanor/subx/databinding/CustomSubIconsCustomBinding;")};

    public ChartFragment() {
        this(null);
    }

    // Centres the bitmap on a transparent square canvas
    public static final Bitmap access$makeSquare(ChartFragment chartFragment, Bitmap bitmap) {
        int n = bitmap.getWidth();
        int n2 = bitmap.getHeight();
        int n3;
        if (n > n2) {
            n3 = n;
        } else {
            n3 = n2;
        }
        Bitmap squared = Bitmap.createBitmap(n3, n3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squared);
        Matrix matrix = new Matrix();
        // For example, a 300×200 bitmap gives side 300 and offset (0, 50), a 200×300 bitmap gives
        // offset (50, 0), and a square one is drawn at (0, 0).
        float f = n > n2 ? 0.0f : (n2 - n) / 2.0f;
        float f2 = n > n2 ? (n - n2) / 2.0f : 0.0f;
        matrix.postTranslate(f, f2);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        return squared;
    }

    public static final Uri access$getContentUri(ChartFragment chartFragment, File file, String string) {
        Context context = chartFragment.W();
        // The file name is the given string plus .png, inside the given directory.
        File file2 = new File(file, CommonUtils.concat(string, ".png"));
        // The authority is the package name plus .provider; the strategy's b entries pair root
        // names with directories, and its a value becomes the URI authority.
        x.m_2 pathStrategy = x.m_2.a(context, context.getPackageName() + ".provider");
        String canonicalPath;
        try {
            // The canonical form resolves symlinks and .. segments, so the prefix test compares
            // real paths.
            canonicalPath = file2.getCanonicalPath();
        } catch (IOException iOException) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }
        Map.Entry bestRoot = null;
        for (Map.Entry entry : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
            String rootPath = ((File) entry.getValue()).getPath();
            // Keeps the root with the longest matching path. With roots files → …/files and images
            // → …/files/images, a file in images picks images.
            if (canonicalPath.startsWith(rootPath)
                    && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                bestRoot = entry;
            }
        }
        if (bestRoot == null) {
            throw new IllegalArgumentException(FirebaseHelper.buildMessage("Failed to find configured root that contains ", canonicalPath));
        }
        String rootPath = ((File) bestRoot.getValue()).getPath();
        // A root ending in / already covers the separator; otherwise one more character is
        // skipped, so root /r with /r/x.png gives x.png.
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                : canonicalPath.substring(rootPath.length() + 1);
        String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
        return new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
    }

    /**
     * Writes <filesDir>/images/<n>.png at quality 100 and returns the directory, not the file. A
     * failed write is thrown as an IllegalStateException.
     */
    public static final File access$saveBitmap(ChartFragment chartFragment, Bitmap bitmap, String n) {
        File file = null;
        try {
            file = new File(chartFragment.W().getFilesDir(), "images");
            // The mkdirs result is ignored; if the folder is still missing, opening the stream
            // fails and surfaces as the IllegalStateException.
            file.mkdirs();
            FileOutputStream stream = new FileOutputStream(file + "/" + n + ".png");
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Closed before written is checked, so a failed compress still closes the stream.
            stream.close();
            if (!written) {
                throw new IOException("Failed to write " + n + ".png");
            }
        } catch (IOException iOException) {
            throw new IllegalStateException("Failed to save image " + n, iOException);
        }
        return file;
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CustomBaseBinding customBaseBinding = (CustomBaseBinding) CommonUtils.act(layoutInflater, "inflater", layoutInflater, R.layout.custom_sub_icons_custom, viewGroup, false, "inflate(...)");
        kotlin.reflect.KProperty property = ChartFragment.bindingProperties[0];
        this.binding.setValue(this, property, customBaseBinding);
        AvatarShape avatarShape = this.cropShape = AvatarShape.SQUARE;
        // The three buttons are told apart by index 0, 1 and 2.
        this.getBinding().firstButton.setOnClickListener(new CustomSubIconsClickListener(this, 0));
        this.getBinding().secondButton.setOnClickListener(new CustomSubIconsClickListener(this, 1));
        this.getBinding().thirdButton.setOnClickListener(new CustomSubIconsClickListener(this, 2));
        this.getBinding().iconPreview.setImageURI(this.imageUri);
        // Zoom is reset to 1.0 before the limits are applied.
        this.getBinding().iconPreview.setZoom(1.0f);
        TouchImageView touchImageView = this.getBinding().iconPreview;
        float minZoom = this.minZoom;
        touchImageView.setMinZoom(minZoom);
        TouchImageView previewView = this.getBinding().iconPreview;
        float maxZoom = this.maxZoom;
        previewView.setMaxZoom(maxZoom);
        this.getBinding().zoomSlider.setValueFrom(minZoom);
        this.getBinding().zoomSlider.setValueTo(maxZoom);
        this.getBinding().nameText.setText(avatarShape.getName(this.W()));
        float currentZoom = this.getBinding().iconPreview.getCurrentZoom();
        // Clamped into the slider's range, which Material's Slider requires of its value: 6.0
        // becomes 5.0 and 0.5 becomes 1.0.
        if (currentZoom > maxZoom) {
            currentZoom = maxZoom;
        } else if (currentZoom < minZoom) {
            currentZoom = minZoom;
        }
        this.getBinding().zoomSlider.setValue(currentZoom);
        // Listeners are added only after the initial value is set, so that setValue does not reach
        // zoomListener.
        this.getBinding().iconPreview.setOnTouchImageViewListener(new SliderZoomSync(this));
        this.getBinding().zoomSlider.addOnChangeListener(this.zoomListener);
        return this.getBinding().e;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view",
                CommonUtils.analyticsBundle("screen_name", "CustomSubIconsCustomFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void N() {
        this.R_2 = true;
        // Each call puts the slider back at minZoom, 1.0; the slider passes a changed value to
        // zoomListener.
        this.getBinding().zoomSlider.setValue(this.minZoom);
    }

    @Override
    public final void P(View view) {
        this.T();
        this.d0();
    }

    /** The icons dialog's handler, under the name the upload step reads. */
    public final IconStatusHandler getIconListener() {
        return this.args;
    }

    public final CustomBaseBinding getBinding() {
        kotlin.reflect.KProperty property = ChartFragment.bindingProperties[0];
        return (CustomBaseBinding) this.binding.getValue(this, property);
    }

    public ChartFragment(IconStatusHandler customSubIconsController) {
        this.args = customSubIconsController;
        this.binding = TaskAwaiter.create(this);
        this.cropShape = AvatarShape.SQUARE;
        // The range 1.0 to 5.0 bounds both the preview and the slider.
        this.minZoom = 1.0f;
        this.maxZoom = 5.0f;
        this.zoomListener = new SliderValueListener(1, this);
    }
}
