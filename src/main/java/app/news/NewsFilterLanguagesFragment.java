/*
 * Dialog that lists the languages named in a comma separated string, with one language passed in
 * as selected. D inflates the layout into an auto-cleared binding and styles the dialog window. P
 * sizes the list container from the screen size and the number of codes, then fills a
 * MultiCellAdapter with LanguageItem rows labelled in the app locale. The FilterSheetRef goes to
 * that adapter, linking the rows to the sheet that opened the dialog. Saved state carries
 * auto_dismiss, so C calls f0 on a recreated instance.
 */
package app.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.advices.ClickHandler;
import app.advices.CommonUtils;
import app.coordinator.ItemComparator;
import app.databinding.RecyclerLayoutBinding;
import app.locale.LocaleUtils;
import app.ui.MultiCellAdapter;
import app.ui.common.AutoClearedValueDelegate;
import app.tasks.TaskAwaiter;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.reflect.KProperty;

import gd.m_2;

import i9.c_2;

import ma.k_2;
import ma.n_2;

import app.recycler.BaseListAdapter;

import java.util.ArrayList;
import java.util.Locale;

public final class NewsFilterLanguagesFragment extends o_2 {
    /**
     * A single KProperty for getBinding, used as the key on every get and set of bindingDelegate.
     */
    public static final KProperty[] delegates = {CommonUtils.kotlinClassOf(NewsFilterLanguagesFragment.class, "getBinding()Lcom/garsanor/subx/databinding/NewsFilterLanguagesBinding;")};
    public final String languagesCsv;
    public final String selectedLanguage;
    public final FilterSheetRef callback;
    public final AutoClearedValueDelegate bindingDelegate;

    public NewsFilterLanguagesFragment() {
        this(null, null, null);
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        int dismiss;
        if (bundle != null) {
            // A missing bundle or key reads as false, so only a restored instance, whose
            // constructor inputs are null, reaches f0.
            boolean autoDismiss = bundle.getBoolean("auto_dismiss", false);
            dismiss = 1;
            if (!autoDismiss) {
                dismiss = 0;
            }
        } else {
            dismiss = 0;
        }
        if (dismiss != 0) {
            f0(false, false);
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Stored through the delegate before the window styling and the listener code call
        // getBinding.
        RecyclerLayoutBinding binding = (RecyclerLayoutBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.news_filter_languages, group, false, "inflate(...)");
        KProperty property = delegates[0];
        bindingDelegate.setValue(this, property, binding);
        // Each window step is skipped when w0 or its window is null.
        Dialog dialog = this.w0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }
        Dialog dialog1 = this.w0;
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                // Dims what lies behind the dialog to 60 percent.
                window.setDimAmount(0.6F);
            }
        }
        Dialog dialog2 = this.w0;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE.
                window.requestFeature(1);
            }
        }
        Dialog dialog3 = this.w0;
        Window window;
        WindowManager.LayoutParams attributes;
        if (dialog3 != null && (window = dialog3.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        RecyclerLayoutBinding binding1 = getBinding();
        ClickHandler closeListener = new ClickHandler(this, 9);
        binding1.icon.setOnClickListener(closeListener);
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "NewsFilterLanguagesFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        // Metrics start as what CommonUtils.displayMetricsOf returns. They are overwritten with
        // the default display's metrics when the activity, window manager and display are all
        // present.
        DisplayMetrics metrics = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = i();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(metrics);
                }
            }
        }
        // Width is the screen width less a fixed margin. Height starts as the screen height less
        // its margin and is capped at add_sub_dialog_max_height below.
        int width = metrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        int height = metrics.heightPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin);
        int maxHeight = n().getDimensionPixelSize(R.dimen.add_sub_dialog_max_height);
        int extraHeight = n().getDimensionPixelSize(R.dimen.services_categories_extra_height);
        String csv = languagesCsv;
        c_2.p(csv);
        int count = m_2.g1(csv, new String[]{","}, 0, 6).size();
        // Row count times cell height plus extra height; for example, 3 codes with 48 px cells and
        // 16 px extra give 160 px.
        int listHeight = n().getDimensionPixelSize(R.dimen.services_categories_cell_height) * count + extraHeight;
        if (height > maxHeight) {
            height = maxHeight;
        }
        ViewGroup.LayoutParams layoutParams = getBinding().container.getLayoutParams();
        // Uses the smaller of list height and capped height, so a short list shrinks the dialog;
        // 160 px against a 400 px cap gives 160.
        layoutParams.height = listHeight >= height ? height : listHeight;
        layoutParams.width = width;
        getBinding().container.setLayoutParams(layoutParams);
        FilterSheetRef sheetRef = callback;
        c_2.p(sheetRef);
        String selected = selectedLanguage;
        BaseListAdapter adapter = new MultiCellAdapter(selected, sheetRef);
        k();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
        getBinding().recycler.setLayoutManager(manager);
        getBinding().recycler.setAdapter(adapter);
        // The CSV is split again for the rows with the same call used for the count, so the number
        // of rows equals the counted codes.
        Iterable codes = (Iterable) m_2.g1(csv, new String[]{","}, 0, 6);
        int codeCount = k_2.n1(codes);
        ArrayList items = new ArrayList<>(codeCount);
        for (String code : (Iterable<String>) codes) {
            Locale locale = Locale.forLanguageTag(code);
            Context context = SubXApp.appContext;
            // getDisplayName includes region and script, unlike the sheet's getDisplayLanguage;
            // en-GB reads English (United Kingdom) in an English app locale.
            String displayName = locale.getDisplayName(LocaleUtils.getAppLocale());
            c_2.q(displayName, "getDisplayName(...)");
            String label = m_2.E0(displayName, LocaleUtils.getAppLocale());
            // The id keeps the raw code from the CSV, so duplicate codes produce equal
            // LanguageItem values.
            items.add(new LanguageItem(code, label));
        }
        adapter.submitList(n_2.f2(new ItemComparator(25), items));
    }

    public final RecyclerLayoutBinding getBinding() {
        KProperty property = delegates[0];
        return (RecyclerLayoutBinding) bindingDelegate.getValue(this, property);
    }

    /**
     * Three-argument form used by the sheet's click listener. The binding delegate is created here
     * so that D can store into it.
     */
    public NewsFilterLanguagesFragment(String languagesCsv, String selectedLanguage, FilterSheetRef callback) {
        this.languagesCsv = languagesCsv;
        this.selectedLanguage = selectedLanguage;
        this.callback = callback;
        bindingDelegate = TaskAwaiter.autoCleared(this);
    }
}
