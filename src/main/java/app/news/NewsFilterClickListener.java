/*
 * Handles clicks on the three clickable parts of the filter sheet. Each branch first takes the
 * sheet's filterState as a CallbackAdapter and does nothing while isClickBlocked returns true.
 * State is read from the host fragment's view model: from a HomeFragment when the adapter's kind
 * is 0, otherwise from a NewsFragment. Writes go through the adapter's setters. The picker branch
 * gathers the languages of the loaded news and opens NewsFilterLanguagesFragment with the sheet's
 * FilterSheetRef, while the other two branches update the sheet's own views.
 */
package app.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding.SubscriptionItemBindingBase;
import app.locale.LocaleUtils;
import app.ui.CallbackAdapter;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.ui.home.HomeFragment;
import com.garsanor.subx.vo.NewsWithRelations;

import i9.c_2;

import ma.k_2;
import ma.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Click handler for the news filter sheet: action 0 opens the language picker,
 * action 1 clears the language filter, any other action switches the toggle.
 */
public final class NewsFilterClickListener implements View.OnClickListener {
    /**
     * Set by NewsFilterBottomSheet.D: 0 for cardView, 1 for iconView, 2 for cardContainer.
     */
    public final int action;
    public final NewsFilterBottomSheet sheet;

    public NewsFilterClickListener(NewsFilterBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Stays null unless the news list yields a non-empty CSV; while it is null, the dialog is
        // not opened.
        String languages = null;
        int yes = 1;
        NewsFilterBottomSheet sheet = this.sheet;
        switch (action) {
            case 0:
                {
                    int defaultIndex = NewsFilterBottomSheet.DEFAULT_INDEX;
                    c_2.r(sheet, "this$0");
                    FilterController filterState = sheet.filterState;
                    c_2.p(filterState);
                    CallbackAdapter callbackAdapter = (CallbackAdapter) filterState;
                    // While blocked, the whole click is dropped rather than deferred.
                    if (!callbackAdapter.isClickBlocked()) {
                        Fragment hostFragment = callbackAdapter.host;
                        // 0 means the host is a HomeFragment and any other value a NewsFragment; a
                        // host of the other type throws ClassCastException at the cast.
                        int kind = callbackAdapter.kind;
                        String language;
                        switch (kind) {
                                case 0:
                                language = (String) ((HomeFragment) hostFragment).getViewModel().newsLanguages.getValue();
                                break;
                                default:
                                language = (String) ((NewsFragment) hostFragment).getViewModel().newsLanguages.d();
                                break;
                        }
                        // The stored value "default" is turned into a concrete code before
                        // reaching the picker. That code comes from the app locale when
                        // useAppLocale is true, otherwise from Locale.US.
                        if (c_2.e(language, "default")) {
                            if (callbackAdapter.useAppLocale()) {
                                Context context = SubXApp.appContext;
                                language = LocaleUtils.toLanguageCode(LocaleUtils.getAppLocale());
                            } else {
                                Context context = SubXApp.appContext;
                                Locale locale = Locale.US;
                                c_2.q(locale, "US");
                                language = LocaleUtils.toLanguageCode(locale);
                            }
                        }
                        String languagesCsv;
                        switch (kind) {
                                case 0:
                                {
                                    // A null list yields "", which keeps the dialog below from
                                    // opening.
                                    List newsList = (List) ((HomeFragment) hostFragment).getViewModel().newsList.getValue();
                                    if (newsList != null) {
                                        Iterable items = (Iterable) newsList;
                                        ArrayList codes = new ArrayList<>(k_2.n1(items));
                                        for (NewsWithRelations newsItem : (Iterable<NewsWithRelations>) items) {
                                            codes.add(newsItem.getNews().getNewsLanguage());
                                        }
                                        // Takes one language per news item, in list order, so
                                        // three items give three codes before n_2.z1 runs. n_2.N1
                                        // then joins the result with commas.
                                        languagesCsv = n_2.N1((Iterable) n_2.z1(codes), ",", null, null, null, 62);
                                        break;
                                    }
                                    languagesCsv = "";
                                    break;
                                }
                                default:
                                {
                                    // Same gathering as the HomeFragment case, read through d() on
                                    // the NewsFragment view model.
                                    List newsList = (List) ((NewsFragment) hostFragment).getViewModel().newsList.d();
                                    if (newsList != null) {
                                        Iterable items = (Iterable) newsList;
                                        ArrayList codes = new ArrayList<>(k_2.n1(items));
                                        for (NewsWithRelations newsItem : (Iterable<NewsWithRelations>) items) {
                                            codes.add(newsItem.getNews().getNewsLanguage());
                                        }
                                        languagesCsv = n_2.N1((Iterable) n_2.z1(codes), ",", null, null, null, 62);
                                        break;
                                    }
                                    languagesCsv = "";
                                    break;
                                }
                        }
                        // An empty CSV leaves languages null, and the click then opens nothing.
                        if ((languagesCsv.length() <= 0 ? 0 : yes) != 0) {
                            languages = languagesCsv;
                        }
                        if (languages != null) {
                            // Receives the CSV of codes to list, the resolved current language,
                            // and the sheet's FilterSheetRef.
                            DialogFragment dialog = new NewsFilterLanguagesFragment(languages, language, sheet.sheetRef);
                            // host is set in the sheet's B. When it is null, or no FragmentManager
                            // is returned, the dialog is built but never shown.
                            FragmentActivity activity = sheet.host;
                            if (activity != null) {
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    dialog.show(supportFragmentManager, "NewsFilterLanguagesFragment");
                                }
                            }
                        }
                    }
                    return;
                }
                case 1:
                {
                    int defaultIndex = NewsFilterBottomSheet.DEFAULT_INDEX;
                    c_2.r(sheet, "this$0");
                    FilterController filterState = sheet.filterState;
                    c_2.p(filterState);
                    CallbackAdapter callbackAdapter = (CallbackAdapter) filterState;
                    if (!callbackAdapter.isClickBlocked()) {
                        // Passes null as the query, then collapseLanguageList switches the sheet
                        // to the layout D uses for empty languages.
                        callbackAdapter.setSearchQuery(null);
                        sheet.collapseLanguageList();
                    }
                    return;
                }
                default:
                {
                    int defaultIndex = NewsFilterBottomSheet.DEFAULT_INDEX;
                    c_2.r(sheet, "this$0");
                    FilterController filterState = sheet.filterState;
                    c_2.p(filterState);
                    CallbackAdapter callbackAdapter = (CallbackAdapter) filterState;
                    if (!callbackAdapter.isClickBlocked()) {
                        // Constant 1 is HapticFeedbackConstants.VIRTUAL_KEY, played before the
                        // state flips.
                        view.performHapticFeedback(1);
                        int kind = callbackAdapter.kind;
                        Fragment hostFragment = callbackAdapter.host;
                        Boolean toggled;
                        switch (kind) {
                                case 0:
                                toggled = (Boolean) ((HomeFragment) hostFragment).getViewModel().newsToggle.getValue();
                                break;
                                default:
                                toggled = (Boolean) ((NewsFragment) hostFragment).getViewModel().newsToggle.d();
                                break;
                        }
                        // Only TRUE counts as on; null and false both lead to
                        // setFilterEnabled(true) and the on icon.
                        if (c_2.e(toggled, Boolean.TRUE)) {
                            // The icon follows the new state using the same drawable and tint
                            // pairs that D uses at creation.
                            callbackAdapter.setFilterEnabled(false);
                            SubscriptionItemBindingBase binding = sheet.getBinding();
                            Drawable drawable = ContextCompat.getDrawable(sheet.W(), R.drawable.toggle_off_black_24dp);
                            binding.arrowView.setImageDrawable(drawable);
                            SubscriptionItemBindingBase binding1 = sheet.getBinding();
                            int color = ContextCompat.getColor(sheet.W(), R.color.colorFont);
                            binding1.arrowView.setColorFilter(color);
                        } else {
                            callbackAdapter.setFilterEnabled(true);
                            SubscriptionItemBindingBase binding = sheet.getBinding();
                            Drawable drawable = ContextCompat.getDrawable(sheet.W(), R.drawable.toggle_on_black_24dp);
                            binding.arrowView.setImageDrawable(drawable);
                            SubscriptionItemBindingBase binding1 = sheet.getBinding();
                            int color = ContextCompat.getColor(sheet.W(), R.color.colorPrimaryDarkAlt);
                            binding1.arrowView.setColorFilter(color);
                        }
                    }
                    return;
                }
        }
    }
}
