/*
 * Shows a dialog that lists the app's supported languages, each with a flag, a localized name and
 * a mark on the language in use. D inflates LanguageSelectorBinding, stores it in bindingDelegate,
 * styles the window of the Dialog held in w0 and wires the icon to a ClickHandler. P then sizes
 * the root view, builds rows from ValueHolder.INSTANCE.getVALUES(), the device locale list and
 * languagePreference, and submits them to a CellAdapter. M writes auto_dismiss into the saved
 * bundle, and C calls f0(false, false) when it finds that flag. A language is listed only when
 * both getLanguageName and the flag switch in P know its code.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.SupportedLanguages;
import com.garsanor.subx.vo.ValueHolder;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.bills.CellAdapter;
import app.advices.ClickHandler;
import app.advices.CommonUtils;
import app.databinding.LanguageSelectorBinding;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.support.StringMatcher;
import app.tasks.TaskAwaiter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LanguageSelectorFragment extends androidx.fragment.app.o_2 {
    /**
     * Holds the single property reference under which bindingDelegate stores the binding. D writes
     * and getBinding reads through index 0, so both use the same entry.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties = new kotlin.reflect.KProperty[]{CommonUtils.kotlinClassOf(LanguageSelectorFragment.class, "getBinding()Lcom/garsanor/subx/databinding/LanguageSelectorBinding;")};
    /**
     * Null when the no-argument constructor is used. P passes it to i9.c_2.p and then casts it to
     * DrawerActions to read the current language code, so P can only complete when it is a
     * DrawerActions.
     */
    public final ActionCallback languagePreference;
    /**
     * Created in the constructor with this fragment as owner. It holds a binding only after D has
     * stored one.
     */
    public final AutoClearedValueDelegate bindingDelegate;

    /**
     * Delegates with a null preference, which leaves languagePreference null.
     */
    public LanguageSelectorFragment() {
        this(null);
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        // shouldDismiss is 1 only when a bundle is present and its auto_dismiss entry is true. A
        // null bundle or a missing key gives 0, because getBoolean is given false as its default.
        int shouldDismiss;
        if (bundle != null) {
            boolean autoDismiss = bundle.getBoolean("auto_dismiss", false);
            shouldDismiss = 1;
            if (!autoDismiss) {
                shouldDismiss = 0;
            }
        } else {
            shouldDismiss = 0;
        }
        if (shouldDismiss != 0) {
            // M always writes auto_dismiss as true, so this call is made whenever C receives a
            // state bundle that went through M.
            f0(false, false);
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The layout is inflated without being attached to group. The binding must be stored
        // before getBinding is used further down.
        LanguageSelectorBinding binding = (LanguageSelectorBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.language_selector, group, false, "inflate(...)");
        kotlin.reflect.KProperty property = bindingProperties[0];
        this.bindingDelegate.setValue(this, property, binding);
        // Each of the four window steps checks w0 and its window again. With no dialog or no
        // window, every step is skipped and only the binding setup and the click listener remain.
        Dialog dialog = this.w0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }
        Dialog dimDialog = this.w0;
        if (dimDialog != null) {
            Window window = dimDialog.getWindow();
            if (window != null) {
                // 0.32 dims the content behind the dialog to about a third of full dimming.
                window.setDimAmount(0.32F);
            }
        }
        Dialog featureDialog = this.w0;
        if (featureDialog != null) {
            Window window = featureDialog.getWindow();
            if (window != null) {
                window.requestFeature(1);
            }
        }
        Dialog attrsDialog = this.w0;
        Window window;
        WindowManager.LayoutParams attributes;
        if (attrsDialog != null && (window = attrsDialog.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        LanguageSelectorBinding currentBinding = this.getBinding();
        ClickHandler clickHandler = new ClickHandler(this, 5);
        currentBinding.icon.setOnClickListener(clickHandler);
        return this.getBinding().e;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        // Logs a screen_view analytics event each time L runs, naming this fragment as the screen
        // and MainActivity as the screen class.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "LanguageSelectorFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        // The flag is always written as true, after the superclass has filled the bundle.
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        // metrics start from the view's own display metrics. They are overwritten with the default
        // display's metrics only when an activity, its window manager and a display are all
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
        // Both sizes subtract a fixed margin from the screen size. Width is used as computed, with
        // no cap.
        int width = metrics.widthPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        int height = metrics.heightPixels - n().getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin);
        int maxHeight = n().getDimensionPixelSize(R.dimen.add_sub_dialog_max_height);
        int extraHeight = n().getDimensionPixelSize(R.dimen.language_selector_extra_height);
        ValueHolder companion = ValueHolder.INSTANCE;
        int languageCount = companion.getVALUES().size();
        // listHeight is the height needed to show every entry of VALUES plus a fixed extra. It
        // counts entries before any language is filtered out below. For example, a 56 px cell, 14
        // values and 40 px extra give 824 px.
        int listHeight = n().getDimensionPixelSize(R.dimen.language_selector_cell_height) * languageCount + extraHeight;
        if (height > maxHeight) {
            height = maxHeight;
        }
        int finalHeight;
        // finalHeight is the smaller of listHeight and the screen height capped at maxHeight. With
        // 1,720 px usable and a 1,000 px cap, 824 px is used. With 20 values the list needs 1,160
        // px, so the dialog stops at 1,000 px and the RecyclerView scrolls.
        if (listHeight >= height) {
            finalHeight = height;
        } else {
            finalHeight = listHeight;
        }
        // The root view's own layout params are changed and then set back, so the new size takes
        // effect.
        ViewGroup.LayoutParams layoutParams = getBinding().root.getLayoutParams();
        layoutParams.height = finalHeight;
        layoutParams.width = width;
        getBinding().root.setLayoutParams(layoutParams);
        ActionCallback callback = this.languagePreference;
        i9.c_2.p(callback);
        String currentLanguage = ((DrawerActions) callback).currentLanguageCode();
        // The adjusted default list holds the device locales in preference order. Its tags are
        // joined by commas, which is why the string is split on ',' into entries such as en-US.
        LocaleList localeList = android.os.LocaleList.getAdjustedDefault();
        String languageTags = androidx.core.os.LocaleListCompat.wrap(localeList).toLanguageTags();
        i9.c_2.q(languageTags, "toLanguageTags(...)");
        List tags = gd.m_2.f1(languageTags, new char[]{','});
        // Rows are shown by a CellAdapter built around LanguageSelectionLambda(this, 1). The same
        // lambda class with 0 takes part in choosing which values are listed.
        LanguageSelectionLambda selectionLambda = new LanguageSelectionLambda(this, 1);
        u1.v0_2 adapter = new CellAdapter(selectionLambda);
        k();
        LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
        getBinding().recyclerView.setLayoutManager(manager);
        getBinding().recyclerView.setAdapter(adapter);
        Iterable<SupportedLanguages> values = (Iterable) companion.getVALUES();
        // Only values in matching become rows, in the order matching yields them. Their count sets
        // the starting capacity of items.
        Iterable matching = (Iterable) ma.n_2.f2(i9.c_2.v(new StringMatcher(currentLanguage, 2), new LanguageSelectionLambda(this, 0)), values);
        int size = ma.k_2.n1(matching);
        ArrayList items = new ArrayList<>(size);
        for (SupportedLanguages supported : (Iterable<SupportedLanguages>) matching) {
            String language = supported.getLanguage();
            String label = this.getLanguageName(supported.getLanguage());
            String code = supported.getLanguage();
            // The flag follows the region of the first matching device locale, where there is a choice.
            int flagRes;
            // The case is chosen by the code's hash and confirmed with equals. Any code other than
            // the fourteen listed gets flag 0, including one whose hash collides with a listed
            // code, and is dropped later.
            switch (code.hashCode()) {
                case -372468771:
                    if (!code.equals("zh-Hans")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_cn;
                    break;
                case -372468770: {
                    if (!code.equals("zh-Hant")) {
                        flagRes = 0;
                        break;
                    }
                    // Only device tags that G0 accepts with '-' are searched, in locale order. The
                    // first of them for which F0 returns true against any of TW, CN, HK or MO
                    // becomes match. If none does, match is null.
                    Iterable tagIterable = (Iterable) tags;
                    ArrayList hyphenTags = new ArrayList<>();
                    for (Object tag : tagIterable) {
                        Object tagValue = tag;
                        if (gd.m_2.G0((String) tagValue, '-')) {
                            hyphenTags.add(tagValue);
                        }
                    }
                    Iterator iterator = hyphenTags.iterator();
                    Object match;
                    boolean matched;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        String candidate = (String) match;
                        Iterable regions = (Iterable) g9.m_2.I0(new String[]{"TW", "CN", "HK", "MO"});
                        boolean anyMatch = false;
                        if (regions instanceof Collection && ((Collection) regions).isEmpty()) {
                            matched = anyMatch;
                        } else {
                            Iterator regionIterator = regions.iterator();
                            while (true) {
                                if (!regionIterator.hasNext()) {
                                    matched = anyMatch;
                                    break;
                                }
                                String region = (String) regionIterator.next();
                                // anyMatch is still false here, so F0 gets false as its third
                                // argument, the same as in the other languages' calls.
                                if (!gd.m_2.F0(candidate, region, anyMatch)) {
                                    continue;
                                }
                                matched = true;
                                break;
                            }
                        }
                    } while (!matched);
                    String region = (String) match;
                    // With no match the flag is flag_tw. With a match, flag_tw is chosen when F0
                    // returns true for TW, and flag_hk when it returns false.
                    flagRes = (region != null ? !gd.m_2.F0(region, "TW", false) : false) ? R.drawable.flag_hk : R.drawable.flag_tw;
                    break;
                }
                case 3121:
                    if (!code.equals("ar")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_sa;
                    break;
                case 3201:
                    if (!code.equals("de")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_de;
                    break;
                case 3241: {
                    if (!code.equals("en")) {
                        flagRes = 0;
                        break;
                    }
                    Iterable tagIterable = (Iterable) tags;
                    ArrayList hyphenTags = new ArrayList<>();
                    for (Object tag : tagIterable) {
                        Object tagValue = tag;
                        if (gd.m_2.G0((String) tagValue, '-')) {
                            hyphenTags.add(tagValue);
                        }
                    }
                    // As in the other regional cases, match is the first hyphenated tag for which
                    // F0 returns true against the language code, or null if there is none.
                    Iterator iterator = hyphenTags.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!gd.m_2.F0((String) match, "en", false));
                    String region = (String) match;
                    // flag_us is chosen only when a matched tag passes F0 with US. Any other tag,
                    // or no match, gives flag_gb.
                    flagRes = (region != null ? gd.m_2.F0(region, "US", false) : false) ? R.drawable.flag_us : R.drawable.flag_gb;
                    break;
                }
                case 3246: {
                    if (!code.equals("es")) {
                        flagRes = 0;
                        break;
                    }
                    Iterable tagIterable = (Iterable) tags;
                    ArrayList hyphenTags = new ArrayList<>();
                    for (Object tag : tagIterable) {
                        Object tagValue = tag;
                        if (gd.m_2.G0((String) tagValue, '-')) {
                            hyphenTags.add(tagValue);
                        }
                    }
                    Iterator iterator = hyphenTags.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!gd.m_2.F0((String) match, "es", false));
                    String region = (String) match;
                    // flag_mx is chosen only when a matched tag passes F0 with MX. Otherwise,
                    // including when no tag matched, the flag is flag_es.
                    flagRes = (region != null ? gd.m_2.F0(region, "MX", false) : false) ? R.drawable.flag_mx : R.drawable.flag_es;
                    break;
                }
                case 3276:
                    if (!code.equals("fr")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_fr;
                    break;
                case 3329:
                    if (!code.equals("hi")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_in;
                    break;
                case 3371:
                    if (!code.equals("it")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_it;
                    break;
                case 3518:
                    if (!code.equals("nl")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_nl;
                    break;
                case 3580:
                    if (!code.equals("pl")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_pl;
                    break;
                case 3588: {
                    if (!code.equals("pt")) {
                        flagRes = 0;
                        break;
                    }
                    Iterable tagIterable = (Iterable) tags;
                    ArrayList hyphenTags = new ArrayList<>();
                    for (Object tag : tagIterable) {
                        Object tagValue = tag;
                        if (gd.m_2.G0((String) tagValue, '-')) {
                            hyphenTags.add(tagValue);
                        }
                    }
                    Iterator iterator = hyphenTags.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!gd.m_2.F0((String) match, "pt", false));
                    String region = (String) match;
                    // flag_br is chosen only when a matched tag passes F0 with BR. Otherwise,
                    // including when no tag matched, the flag is flag_pt.
                    flagRes = (region != null ? gd.m_2.F0(region, "BR", false) : false) ? R.drawable.flag_br : R.drawable.flag_pt;
                    break;
                }
                case 3683:
                    if (!code.equals("sv")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_se;
                    break;
                case 3710:
                    if (!code.equals("tr")) {
                        flagRes = 0;
                        break;
                    }
                    flagRes = R.drawable.flag_tr;
                    break;
                default:
                    flagRes = 0;
                    break;
            }
            // selected is computed for each row from the entry's code and currentLanguage, so at
            // most the rows tied to the language that languagePreference reports are marked.
            boolean selected = i9.c_2.e(supported.getLanguage(), currentLanguage);
            items.add(new LanguageSelectorItem(flagRes, language, label, selected));
        }
        // Drop languages without a display name or a flag.
        ArrayList filtered = new ArrayList<>();
        for (Object item : items) {
            Object itemValue = item;
            LanguageSelectorItem languageItem = (LanguageSelectorItem) itemValue;
            boolean hasValidName;
            if (languageItem.name.length() > 0) {
                hasValidName = true;
            } else {
                hasValidName = false;
            }
            boolean keep;
            // A row is kept only if it has both a non-empty name and a nonzero flag.
            // getLanguageName and the flag switch know the same fourteen codes, so a code such as
            // ja would get an empty name and flag 0 and fail both tests.
            if (hasValidName && languageItem.flag != 0) {
                keep = true;
            } else {
                keep = false;
            }
            if (keep) {
                filtered.add(itemValue);
            }
        }
        // The submitted list can be shorter than VALUES, while the dialog height above was
        // computed from the full count.
        adapter.submitList(filtered);
    }

    /**
     * Returns the binding that D stored through bindingDelegate.
     */
    public final LanguageSelectorBinding getBinding() {
        kotlin.reflect.KProperty property = bindingProperties[0];
        return (LanguageSelectorBinding) this.bindingDelegate.getValue(this, property);
    }

    /**
     * Maps the fourteen listed codes to the result of p for their DRAWER_LANGUAGES string
     * resource. Any other code returns the empty string, which makes P drop that row. Matching is
     * exact and case-sensitive, so en-US or zh-hans falls to the default.
     */
    public final String getLanguageName(String code) {
        String name;
        switch (code) {
            case "ar":
                name = p(R.string.DRAWER_LANGUAGES_ARABIC);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "de":
                name = p(R.string.DRAWER_LANGUAGES_GERMAN);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "en":
                name = p(R.string.DRAWER_LANGUAGES_ENGLISH);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "es":
                name = p(R.string.DRAWER_LANGUAGES_SPANISH);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "fr":
                name = p(R.string.DRAWER_LANGUAGES_FRENCH);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "hi":
                name = p(R.string.DRAWER_LANGUAGES_HINDI);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "it":
                name = p(R.string.DRAWER_LANGUAGES_ITALIAN);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "nl":
                name = p(R.string.DRAWER_LANGUAGES_DUTCH);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "pl":
                name = p(R.string.DRAWER_LANGUAGES_POLISH);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "pt":
                name = p(R.string.DRAWER_LANGUAGES_PORTUGUESE);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "sv":
                name = p(R.string.DRAWER_LANGUAGES_SWEDISH);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "tr":
                name = p(R.string.DRAWER_LANGUAGES_TURKISH);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "zh-Hans":
                name = p(R.string.DRAWER_LANGUAGES_SIMPLIFIED_CHINESE);
                i9.c_2.q(name, "getString(...)");
                return name;
            case "zh-Hant":
                name = p(R.string.DRAWER_LANGUAGES_TRADITIONAL_CHINESE);
                i9.c_2.q(name, "getString(...)");
                return name;
            default:
                return "";
        }
    }

    /**
     * The no-argument constructor calls this one with null. The delegate is created here, so it
     * exists before D stores the binding.
     */
    public LanguageSelectorFragment(ActionCallback preference) {
        this.languagePreference = preference;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
    }
}
