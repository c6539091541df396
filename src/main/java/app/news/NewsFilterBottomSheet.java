/*
 * Bottom sheet with the news filter controls: a card that opens the language picker, an icon that
 * clears the query, and a switch that turns the filter on or off. D builds the view from the
 * languages and toggle state given to the constructor. It shows either readable language names or
 * priceView alone, and draws the switch icon. Clicks go to NewsFilterClickListener, which reads
 * and changes filter state through filterState and calls back into collapseLanguageList. M marks
 * saved state with auto_dismiss, so C calls e0 when it sees that flag after recreation.
 */
package app.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.icu.text.ListFormatter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.advices.CommonUtils;
import app.databinding.SubscriptionItemBindingBase;
import app.locale.LocaleUtils;
import app.ui.CallbackAdapter;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import e2.u_2;

import gd.m_2;

import i9.c_2;

import ma.k_2;
import ma.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class NewsFilterBottomSheet extends a8.h_2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until D inflates it; read through getBinding.
     */
    public SubscriptionItemBindingBase binding;
    /**
     * Set in B from the attaching context, which must be a FragmentActivity for the cast to
     * succeed. The click listener uses it to show the language dialog.
     */
    public FragmentActivity host;
    /**
     * Null or empty shows only priceView. "default" names a single language from the app locale or
     * the US locale. Any other value is read as language tags joined by commas.
     */
    public final String initialLanguages;
    /**
     * Only Boolean.TRUE draws the switch as on; null and false both draw it off.
     */
    public final Boolean toggleOn;
    /**
     * Every use, in D and in the click listener, casts it to CallbackAdapter, so an instance of
     * any other FilterController type fails at those casts.
     */
    public final FilterController filterState;
    /**
     * Created once per sheet in the constructor and passed to each NewsFilterLanguagesFragment
     * that action 0 opens.
     */
    public final FilterSheetRef sheetRef;

    /**
     * No-argument form, as fragment recreation requires. All three inputs are null, so D shows
     * only priceView and draws the switch off.
     */
    public NewsFilterBottomSheet() {
        this(null, null, null);
    }

    @Override
    public final void B(Context context) {
        c_2.r(context, "context");
        super.B(context);
        host = (FragmentActivity) context;
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        // Saved state from M always carries auto_dismiss set to true, so a restored instance,
        // whose constructor inputs are null, goes to e0. A missing bundle or a missing key counts
        // as false.
        if ((bundle != null && bundle.getBoolean("auto_dismiss", false) ? 1 : 0) != 0) {
            e0();
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflation must come before any getBinding call, which fails while binding is null.
        binding = (SubscriptionItemBindingBase) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.news_filter_sheet, group, false, "inflate(...)");
        SubscriptionItemBindingBase binding = getBinding();
        // Action codes 0, 1 and 2 select the picker, clear and switch branches of
        // NewsFilterClickListener; 2 lands in its default branch.
        NewsFilterClickListener openListener = new NewsFilterClickListener(this, 0);
        binding.cardView.setOnClickListener(openListener);
        SubscriptionItemBindingBase binding1 = getBinding();
        NewsFilterClickListener clearListener = new NewsFilterClickListener(this, 1);
        binding1.iconView.setOnClickListener(clearListener);
        SubscriptionItemBindingBase binding2 = getBinding();
        NewsFilterClickListener toggleListener = new NewsFilterClickListener(this, 2);
        binding2.cardContainer.setOnClickListener(toggleListener);
        String languages = initialLanguages;
        // The block runs only for a non-empty string; null and "" take the else branch, which
        // shows priceView alone.
        if ((languages != null && languages.length() != 0 ? 0 : 1) == 0) {
            // "default" stands for a single language. This is the app locale's own language when
            // useAppLocale is true, otherwise the language of Locale.US. Either name is written in
            // the app locale, so with a German app locale the US branch reads Englisch.
            if (c_2.e(languages, "default")) {
                FilterController filterState = this.filterState;
                c_2.p(filterState);
                if (((CallbackAdapter) filterState).useAppLocale()) {
                    SubscriptionItemBindingBase binding4 = getBinding();
                    Context context = SubXApp.appContext;
                    String displayLanguage = LocaleUtils.getAppLocale().getDisplayLanguage(LocaleUtils.getAppLocale());
                    c_2.q(displayLanguage, "getDisplayLanguage(...)");
                    String label = m_2.E0(displayLanguage, LocaleUtils.getAppLocale());
                    binding4.dateView.setText(label);
                } else {
                    SubscriptionItemBindingBase binding4 = getBinding();
                    Locale locale = Locale.US;
                    Context context = SubXApp.appContext;
                    String displayLanguage = locale.getDisplayLanguage(LocaleUtils.getAppLocale());
                    c_2.q(displayLanguage, "getDisplayLanguage(...)");
                    String label = m_2.E0(displayLanguage, LocaleUtils.getAppLocale());
                    binding4.dateView.setText(label);
                }
            } else {
                SubscriptionItemBindingBase binding4 = getBinding();
                // Each code that m_2.g1 returns for the comma separator is looked up with
                // Locale.forLanguageTag and named in the app locale.
                Iterable codes = (Iterable) m_2.g1(languages, new String[]{","}, 0, 6);
                ArrayList names = new ArrayList<>(k_2.n1(codes));
                for (String code : (Iterable<String>) codes) {
                    // Only the language part is named, so the tags en-US and en-GB both read
                    // English before n_2.e2 runs on the list.
                    Locale locale = Locale.forLanguageTag(code);
                    Context context = SubXApp.appContext;
                    String displayLanguage = locale.getDisplayLanguage(LocaleUtils.getAppLocale());
                    c_2.q(displayLanguage, "getDisplayLanguage(...)");
                    names.add(m_2.E0(displayLanguage, LocaleUtils.getAppLocale()));
                }
                List uniqueNames = n_2.e2(names);
                String label;
                // The ListFormatter branch runs only from API 26 on; below that, n_2.N1 joins the
                // names with ", ". In English, ListFormatter turns English and French into
                // "English and French".
                if (Build.VERSION.SDK_INT >= 26) {
                    Context context = SubXApp.appContext;
                    label = ListFormatter.getInstance(LocaleUtils.getAppLocale()).format((Collection) uniqueNames);
                } else {
                    label = n_2.N1((Iterable) uniqueNames, ", ", null, null, null, 62);
                }
                binding4.dateView.setText(label);
            }
            // 8 is View.GONE and 0 is View.VISIBLE. With languages set, the name, date and clear
            // icon show and priceView hides. The else branch is the inverse, and
            // collapseLanguageList produces that same layout later.
            getBinding().priceView.setVisibility(8);
            getBinding().nameView.setVisibility(0);
            getBinding().dateView.setVisibility(0);
            getBinding().iconView.setVisibility(0);
        } else {
            getBinding().nameView.setVisibility(8);
            getBinding().dateView.setVisibility(8);
            getBinding().iconView.setVisibility(8);
            getBinding().priceView.setVisibility(0);
        }
        // Uses the same drawable and tint pairs as the switch branch of NewsFilterClickListener,
        // so the initial icon matches what a later click sets.
        if (c_2.e(toggleOn, Boolean.TRUE)) {
            SubscriptionItemBindingBase binding4 = getBinding();
            Drawable drawable = ContextCompat.getDrawable(W(), R.drawable.toggle_on_black_24dp);
            binding4.arrowView.setImageDrawable(drawable);
            SubscriptionItemBindingBase binding5 = getBinding();
            int color = ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt);
            binding5.arrowView.setColorFilter(color);
        } else {
            SubscriptionItemBindingBase binding4 = getBinding();
            Drawable drawable = ContextCompat.getDrawable(W(), R.drawable.toggle_off_black_24dp);
            binding4.arrowView.setImageDrawable(drawable);
            SubscriptionItemBindingBase binding5 = getBinding();
            int color = ContextCompat.getColor(W(), R.color.colorFont);
            binding5.arrowView.setColorFilter(color);
        }
        return getBinding().e;
    }

    @Override
    public final void L() {
        // Sets R_2, then logs a Firebase Analytics screen_view for this sheet with MainActivity as
        // the screen class.
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "NewsFilterBottomSheet", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        // Written on every save so that C can tell a recreated instance from one built with
        // arguments.
        bundle.putBoolean("auto_dismiss", true);
    }

    /**
     * Fails while binding is null: c_2.k0 is called and, should it return, throw null raises a
     * NullPointerException. Call it only after D.
     */
    public final SubscriptionItemBindingBase getBinding() {
        SubscriptionItemBindingBase binding = this.binding;
        if (binding == null) {
            c_2.k0("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Returns the sheet to the no-language layout after a clear. Date and icon hide first, then
     * u_2.a runs on infoLayout with the set. The nameView and priceView changes, which the set
     * holds as P and Q, are made after that call. The end state matches D's branch for empty
     * languages.
     */
    public final void collapseLanguageList() {
        e9.h_2 transitionSet = new e9.h_2();
        transitionSet.M = 0;
        transitionSet.N = 0;
        // A duration of 150 ms with a FastOutSlowInInterpolator in d.
        transitionSet.c = 150L;
        transitionSet.d = new FastOutSlowInInterpolator();
        transitionSet.O = 0;
        transitionSet.P = getBinding().nameView;
        transitionSet.Q = getBinding().priceView;
        transitionSet.b(getBinding().priceView);
        getBinding().dateView.setVisibility(8);
        getBinding().iconView.setVisibility(8);
        u_2.a(getBinding().infoLayout, transitionSet);
        getBinding().nameView.setVisibility(8);
        getBinding().priceView.setVisibility(0);
    }

    /**
     * Stores the three inputs that D reads and creates the single FilterSheetRef this sheet hands
     * to its language picker.
     */
    public NewsFilterBottomSheet(String initialLanguages, Boolean toggleOn, FilterController filterState) {
        this.initialLanguages = initialLanguages;
        this.toggleOn = toggleOn;
        this.filterState = filterState;
        sheetRef = new FilterSheetRef(this);
    }
}
