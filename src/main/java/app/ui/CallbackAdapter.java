/*
 * Bridges several fragment callback interfaces onto one class: the int kind chosen at construction
 * picks which fragment type host is cast to and which branch each method runs. The same kind
 * number means a different host in different methods (kind 0 is RegionScoreFragment for
 * getSelectedValue, NewServiceFragment2 for a, HomeFragment for the home/news methods), so an
 * adapter only works through the interfaces its kind was built for. The filter methods read the
 * current state from the host's view model and start an update job only when the requested value
 * differs.
 */
package app.ui;

import app.locale.LocaleUtils;

import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import app.home.OverviewViewModel;
import app.home.UpdateFilterEnabledJob;
import app.home.UpdateSearchQueryJob;
import app.news.FilterController;
import app.news.NewsFragment;
import app.news.NewsViewModel;
import app.news.UpdateLanguageFilterJob;
import app.news.UpdateMySubscriptionsFilterJob;
import app.overview.RegionScoreFragment;
import app.reports.SelectedValueProvider;
import com.garsanor.subx.ui.home.HomeFragment;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.vo.RecurrenceInterval;
import kotlin.jvm.internal.Intrinsics;
import rd.b_2;

public final class CallbackAdapter implements b_2, FilterController, SelectedValueProvider {
    /**
     * Selects the host type and the branch; values past the last explicit case fall to the default
     * branch, e.g. any kind other than 0 in getSelectedValue treats host as a ReportsFragment.
     */
    public final int kind;
    /**
     * Cast to a concrete fragment type on every call, so a host that does not match kind throws
     * ClassCastException, except in a, where the throw is caught and ignored.
     */
    public final Fragment host;

    public CallbackAdapter(int i, Fragment hostFragment) {
        this.kind = i;
        this.host = hostFragment;
    }

    @Override
    public float getSelectedValue() {
        int i = this.kind;
        Fragment hostFragment = this.host;
        switch (i) {
            case 0:
                // A null score maps to the value -2.0f rather than 0, which keeps it apart from a
                // real score of 0.
                Float score = ((RegionScoreFragment) hostFragment).getViewModel().score;
                if (score != null) {
                    return score.floatValue();
                }
                return -2.0f;
            default:
                ReportsFragment reportsFragment = (ReportsFragment) hostFragment;
                // Monthly periods return calendar.get(2) as is; any other period returns
                // calendar.get(1) reduced to its last decimal digit, e.g. 1237 % 10 gives 7.
                if (reportsFragment.getViewModel().period == RecurrenceInterval.MONTHLY) {
                    return reportsFragment.getViewModel().calendar.get(2);
                }
                return reportsFragment.getViewModel().calendar.get(1) % 10;
        }
    }

    // Clears focus from the input fields once the keyboard is hidden
    @Override // rd.b_2
    public void a(boolean z) {
        // Starts true and drops to false when the checked text is non-empty, so the follow-up step
        // in cases 0, 6 and 7 runs only for empty text.
        boolean z2 = true;
        int i = this.kind;
        Fragment hostFragment = this.host;
        switch (i) {
            case 0:
                // Any Throwable from the cast, the binding or the follow-up call is caught and
                // ignored, so this callback never throws; a true argument returns without doing
                // anything.
                try {
                    if (!z) {
                        NewServiceFragment2 newServiceFragment2 = (NewServiceFragment2) hostFragment;
                        newServiceFragment2.getBinding().titleInput.clearFocus();
                        if (newServiceFragment2.viewModel.fragment.title.length() != 0) {
                            z2 = false;
                        }
                        if (z2) {
                            // Reached only when the view model's title has length 0.
                            NewServiceFragment2.showServiceLoader(newServiceFragment2);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 1:
                try {
                    if (!z) {
                        ((AddDiscountNotificationPresetsFragment) hostFragment).getBinding().searchInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused2) {
                    return;
                }
            case 2:
                try {
                    if (!z) {
                        ((AddDiscountNotificationRegionsFragment) hostFragment).getBinding().searchInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused3) {
                    return;
                }
            case 3:
                try {
                    if (!z) {
                        ((DiscountsFragment) hostFragment).getBinding().searchInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused4) {
                    return;
                }
            case 4:
                try {
                    if (!z) {
                        ((CurrencyDrawerFragment) hostFragment).getBinding().searchInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused5) {
                    return;
                }
            case 5:
                try {
                    if (!z) {
                        ((DrawerRegionsFragment) hostFragment).getBinding().searchInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused6) {
                    return;
                }
            case 6:
                try {
                    if (!z) {
                        FeedbackCommentsFragment feedbackCommentsFragment = (FeedbackCommentsFragment) hostFragment;
                        feedbackCommentsFragment.getBinding().commentInput.clearFocus();
                        if (feedbackCommentsFragment.text.length() != 0) {
                            z2 = false;
                        }
                        if (z2) {
                            FeedbackCommentsFragment.animateToComments(feedbackCommentsFragment);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable unused7) {
                    return;
                }
            case 7:
                try {
                    if (!z) {
                        NewServicePlanFragment newServicePlanFragment = (NewServicePlanFragment) hostFragment;
                        newServicePlanFragment.getBinding().amountInput.clearFocus();
                        if (newServicePlanFragment.amountText.length() != 0) {
                            z2 = false;
                        }
                        if (z2) {
                            // Unlike cases 0 and 6, this branch does not return here, so the plan
                            // name field is cleared whether or not the amount was empty.
                            newServicePlanFragment.showRegionPlaceholder();
                        }
                        newServicePlanFragment.getBinding().planNameInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused8) {
                    return;
                }
            case 8:
                try {
                    if (!z) {
                        ((PriceIncreasesFragment) hostFragment).getBinding().searchInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused9) {
                    return;
                }
            case 9:
                try {
                    if (!z) {
                        SignInEmailLoginFragment signInEmailLoginFragment = (SignInEmailLoginFragment) hostFragment;
                        signInEmailLoginFragment.getBinding().emailInput.clearFocus();
                        signInEmailLoginFragment.getBinding().passwordInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused10) {
                    return;
                }
            case 10:
                try {
                    if (!z) {
                        SignInEmailRegisterFragment signInEmailRegisterFragment = (SignInEmailRegisterFragment) hostFragment;
                        signInEmailRegisterFragment.getBinding().emailInput.clearFocus();
                        signInEmailRegisterFragment.getBinding().confirmPasswordInput.clearFocus();
                        signInEmailRegisterFragment.getBinding().passwordInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused11) {
                    return;
                }
            // Kinds 11 and above all treat host as SignInEmailResetFragment.
            default:
                try {
                    if (!z) {
                        ((SignInEmailResetFragment) hostFragment).getBinding().emailInput.clearFocus();
                        return;
                    }
                    return;
                } catch (Throwable unused12) {
                    return;
                }
        }
    }

    /**
     * Delegates to the host view model's own loading flag; kind 0 uses HomeFragment, and every
     * other kind uses NewsFragment.
     */
    public boolean isLoading() {
        int i = this.kind;
        Fragment hostFragment = this.host;
        switch (i) {
            case 0:
                return ((HomeFragment) hostFragment).getViewModel().isLoading();
            default:
                return ((NewsFragment) hostFragment).getViewModel().isLoading();
        }
    }

    // Returns true while taps come faster than every 500 ms
    public boolean isClickBlocked() {
        int i = this.kind;
        boolean z = true;
        Fragment hostFragment = this.host;
        switch (i) {
            case 0:
                // The stored time moves forward only on an allowed tap, so blocked taps do not
                // extend the window: if the last allowed tap was at 1000 ms, a tap at 1300 gives
                // 300 < 500 and is blocked, while a tap at 1600 gives 600 and is allowed and
                // stored.
                if (SystemClock.elapsedRealtime() - ((HomeFragment) hostFragment).lastRefreshTime >= 500) {
                    ((HomeFragment) hostFragment).lastRefreshTime = SystemClock.elapsedRealtime();
                    z = false;
                }
                return z;
            default:
                if (SystemClock.elapsedRealtime() - ((NewsFragment) hostFragment).savedTimestamp >= 500) {
                    ((NewsFragment) hostFragment).savedTimestamp = SystemClock.elapsedRealtime();
                    z = false;
                }
                return z;
        }
    }

    public void setSearchQuery(String str) {
        int i = this.kind;
        Fragment hostFragment = this.host;
        switch (i) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) hostFragment;
                // Skips the job when the string already equals the current query;
                // Intrinsics.areEqual also treats two nulls as equal.
                if (!Intrinsics.areEqual(str, homeFragment.getViewModel().searchQuery.getValue())) {
                    OverviewViewModel viewModel = homeFragment.getViewModel();
                    // Hands an UpdateSearchQueryJob for this view model and string to ac.r_2.X
                    // together with x4.i_2.t(viewModel); the update happens there, not in this
                    // call.
                    ac.r_2.X(x4.i_2.t(viewModel), null, 0, new UpdateSearchQueryJob(viewModel, str, null), 3);
                    return;
                }
                return;
            default:
                NewsFragment newsFragment = (NewsFragment) hostFragment;
                // For news hosts the same entry point drives the language filter, compared against
                // languageFilter.d() instead of a search query.
                if (!Intrinsics.areEqual(str, newsFragment.getViewModel().languageFilter.d())) {
                    NewsViewModel viewModel2 = newsFragment.getViewModel();
                    ac.r_2.X(x4.i_2.t(viewModel2), null, 0, new UpdateLanguageFilterJob(viewModel2, str, null), 3);
                    return;
                }
                return;
        }
    }

    /**
     * Whether the news hold items in the device language, so the "default" language filter means
     * that language; otherwise it means English. Kind 0 asks HomeFragment's view model; any other
     * kind checks NewsFragment's news the same way.
     */
    public boolean useAppLocale() {
        Fragment hostFragment = this.host;
        if (this.kind == 0) {
            return ((HomeFragment) hostFragment).getViewModel().hasDeviceLanguageNews();
        }
        // A null news list yields false, and so does an empty one once the loop finds nothing.
        java.util.List news = (java.util.List) ((NewsFragment) hostFragment).getViewModel().news.d();
        if (news == null) {
            return false;
        }
        String device = app.locale.LocaleUtils.languageCode(app.locale.LocaleUtils.currentLocale());
        // Returns on the first item whose news language equals the device language code; the order
        // only affects how soon the loop stops.
        for (Object item : news) {
            if (Intrinsics.areEqual(((com.garsanor.subx.vo.NewsWithRelations) item).getNews().getNewsLanguage(), device)) {
                return true;
            }
        }
        return false;
    }

    public void setFilterEnabled(boolean z) {
        int i = this.kind;
        Fragment hostFragment = this.host;
        switch (i) {
            case 0:
                // Boxing lets the flag be compared with the stored Boolean, which may be null: a
                // null stored value never equals true or false, so the job is launched.
                Boolean valueOf = Boolean.valueOf(z);
                HomeFragment homeFragment = (HomeFragment) hostFragment;
                if (!Intrinsics.areEqual(valueOf, homeFragment.getViewModel().filterEnabled.getValue())) {
                    OverviewViewModel viewModel = homeFragment.getViewModel();
                    ac.r_2.X(x4.i_2.t(viewModel), null, 0, new UpdateFilterEnabledJob(viewModel, z, null), 3);
                    return;
                }
                return;
            default:
                Boolean valueOf2 = Boolean.valueOf(z);
                NewsFragment newsFragment = (NewsFragment) hostFragment;
                // News hosts drive the my-subscriptions filter instead, with the same rule of
                // skipping the job when the value is equal.
                if (!Intrinsics.areEqual(valueOf2, newsFragment.getViewModel().mySubscriptionsFilter.d())) {
                    NewsViewModel viewModel2 = newsFragment.getViewModel();
                    ac.r_2.X(x4.i_2.t(viewModel2), null, 0, new UpdateMySubscriptionsFilterJob(viewModel2, z, null), 3);
                    return;
                }
                return;
        }
    }
}
