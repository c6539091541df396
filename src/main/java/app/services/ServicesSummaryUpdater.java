/*
 * Applies user choices to the summary screen held by a ServicesSummaryFragment. It rotates an
 * arrow when a section expands and recolors the toggle card. For discount, reminder, sharing and
 * tax values it stores the value on the fragment and flips the matching card between its value
 * view and its title-plus-label view. A flip runs only when the card is not already in the target
 * state, read from the label's visibility, so repeated calls just refresh text and tint. Each of
 * the four value updates ends by asking the fragment to reload upcoming payments, recompute
 * margins, or both.
 */
package app.services;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PaymentMethod;

import app.ui.common.ViewBindingsKt;

import animation.ContainerTransform;
import expandable.OnExpandListener;
import app.compat.ContextResources;
import util.DateUtils;
import app.locale.LocaleUtils;
import app.common.IndexedRunnable;
import transition.TransitionRunner;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ServicesSummaryUpdater implements OnExpandListener {

    /**
     * Fragment whose binding, colors and fields every method here reads or writes; the binding is
     * fetched afresh on each access.
     */
    public final ServicesSummaryFragment fragment;

    public ServicesSummaryUpdater(ServicesSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        if (expanded) {
            fragment.getBinding().arrowIcon.animate().rotation(180).setDuration(fragment.debounceDelay).start();
        } else {
            fragment.getBinding().arrowIcon.animate().rotation(0).setDuration(fragment.debounceDelay).start();
        }
    }

    /**
     * Sets fragment.active and paints the icon, title and switch: the primary dark alt color and
     * the on drawable when true, the font color and the off drawable when false.
     */
    public void applyToggleState(boolean state) {
        if (state) {
            fragment.active = true;
            fragment.getBinding().firstCardIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
            fragment.getBinding().firstCardTitle.setTextColor(ContextResources.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
            fragment.getBinding().firstCardAction.setImageDrawable(ContextResources.getDrawable(fragment.W(), R.drawable.toggle_on_black_24dp));
            fragment.getBinding().firstCardAction.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
        } else {
            fragment.active = false;
            fragment.getBinding().firstCardIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorFont));
            fragment.getBinding().firstCardTitle.setTextColor(ContextResources.getColor(fragment.W(), R.color.colorFont));
            fragment.getBinding().firstCardAction.setImageDrawable(ContextResources.getDrawable(fragment.W(), R.drawable.toggle_off_black_24dp));
            fragment.getBinding().firstCardAction.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorFont));
        }
    }

    public void updateDiscount(Discount discount, Currency currency) {
        // Stored before the check, null included, so a cleared discount is also recorded on the
        // fragment.
        fragment.discount = discount;
        // A null discount and one with a period of 0 or less both take the hidden branch.
        if (discount != null && discount.getDiscountPeriod() > 0) {
            String frequency = null;
            // The period is both the plural selector and the shown number: period 3 with WEEKLY
            // picks COMMON_WEEKS for 3 and formats "3"; MONTHLY and any cycle not listed use the
            // months plural.
            switch (discount.getDiscountBillingCycle()) {
                case DAILY -> frequency = fragment.n().getQuantityString(R.plurals.COMMON_DAYS, discount.getDiscountPeriod(), String.valueOf(discount.getDiscountPeriod()));
                case WEEKLY -> frequency = fragment.n().getQuantityString(R.plurals.COMMON_WEEKS, discount.getDiscountPeriod(), String.valueOf(discount.getDiscountPeriod()));
                case QUARTERLY -> frequency = fragment.n().getQuantityString(R.plurals.COMMON_QUARTERS, discount.getDiscountPeriod(), String.valueOf(discount.getDiscountPeriod()));
                case YEARLY -> frequency = fragment.n().getQuantityString(R.plurals.COMMON_YEARS, discount.getDiscountPeriod(), String.valueOf(discount.getDiscountPeriod()));
                case MONTHLY -> frequency = fragment.n().getQuantityString(R.plurals.COMMON_MONTHS, discount.getDiscountPeriod(), String.valueOf(discount.getDiscountPeriod()));
                default -> frequency = fragment.n().getQuantityString(R.plurals.COMMON_MONTHS, discount.getDiscountPeriod(), String.valueOf(discount.getDiscountPeriod()));
            }
            Objects.requireNonNull(frequency);
            fragment.getBinding().discountValue.setText(frequency);
            TextView discountInfo = fragment.getBinding().thirdCardLabel;
            // setDiscountText fills the third card's label from the discount and the currency
            // passed in.
            ViewBindingsKt.setDiscountText(discountInfo, discount, currency);
            fragment.getBinding().thirdCardContainer.setVisibility(View.VISIBLE);
            fragment.getBinding().thirdCardIcon.setVisibility(View.VISIBLE);
            fragment.getBinding().thirdCardLabel.setVisibility(View.VISIBLE);
            // Runs only on the call that first turns the discount on, judged by discountValue
            // still being hidden; later calls only change text and tint.
            if (!((fragment.getBinding().discountValue.getVisibility() == View.VISIBLE))) {
                // The transform goes from secondCardValue to secondCardTitle, the pair swapped
                // after beginTransition; discountValue and secondCardIcon are made visible before
                // it begins.
                ContainerTransform transition = fragment.createTransition();
                transition.startView = fragment.getBinding().secondCardValue;
                transition.endView = fragment.getBinding().secondCardTitle;
                transition.addTarget(fragment.getBinding().secondCardTitle);
                fragment.getBinding().discountValue.setVisibility(View.VISIBLE);
                fragment.getBinding().secondCardIcon.setVisibility(View.VISIBLE);
                TransitionRunner.beginTransition(fragment.getBinding().tagLayout, transition);
                fragment.getBinding().secondCardValue.setVisibility(View.GONE);
                fragment.getBinding().secondCardTitle.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().secondCardStatusIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
        } else {
            // INVISIBLE keeps the third card's space in the layout, unlike the GONE used for the
            // views swapped below.
            fragment.getBinding().thirdCardContainer.setVisibility(View.INVISIBLE);
            fragment.getBinding().thirdCardIcon.setVisibility(View.INVISIBLE);
            fragment.getBinding().thirdCardLabel.setVisibility(View.INVISIBLE);
            // The reverse swap, from title back to value, runs only when the discount label had
            // been showing.
            if (fragment.getBinding().discountValue.getVisibility() == View.VISIBLE) {
                ContainerTransform transition = fragment.createTransition();
                transition.startView = fragment.getBinding().secondCardTitle;
                transition.endView = fragment.getBinding().secondCardValue;
                transition.addTarget(fragment.getBinding().secondCardValue);
                fragment.getBinding().discountValue.setVisibility(View.GONE);
                fragment.getBinding().secondCardIcon.setVisibility(View.GONE);
                TransitionRunner.beginTransition(fragment.getBinding().tagLayout, transition);
                fragment.getBinding().secondCardTitle.setVisibility(View.GONE);
                fragment.getBinding().secondCardValue.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().secondCardStatusIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorFont));
        }
        // Both branches reload upcoming payments and the discount margin, since either path
        // changes fragment.discount.
        fragment.loadUpcomingPayments();
        fragment.updateDiscountMargin();
    }

    public void updateNotify(NotificationType method, Integer quantity) {
        // Both fields are stored as given, nulls included, before the type is checked.
        fragment.reminderType = method;
        fragment.selectedQuantity = quantity;
        if (method != null) {
            String notify = null;
            // A null quantity counts as 1 for the one-day, one-week, one-month and one-year types:
            // ONE_WEEK_BEFORE with 3 gives the weeks plural for 3, and with null for 1. The
            // two-day and two-week types always use 2 and ignore quantity, and SAME_DAY uses a
            // fixed string.
            switch (method) {
                case SAME_DAY -> notify = fragment.p(R.string.SAME_DAY);
                case ONE_DAY_BEFORE -> notify = fragment.n().getQuantityString(R.plurals.X_DAYS_BEFORE, quantity != null ? quantity : 1, String.valueOf(quantity != null ? quantity : 1));
                case TWO_DAYS_BEFORE -> notify = fragment.n().getQuantityString(R.plurals.X_DAYS_BEFORE, 2, "2");
                case ONE_WEEK_BEFORE -> notify = fragment.n().getQuantityString(R.plurals.X_WEEKS_BEFORE, quantity != null ? quantity : 1, String.valueOf(quantity != null ? quantity : 1));
                case TWO_WEEKS_BEFORE -> notify = fragment.n().getQuantityString(R.plurals.X_WEEKS_BEFORE, 2, "2");
                case ONE_MONTH_BEFORE -> notify = fragment.n().getQuantityString(R.plurals.X_MONTHS_BEFORE, quantity != null ? quantity : 1, String.valueOf(quantity != null ? quantity : 1));
                case ONE_YEAR_BEFORE -> notify = fragment.n().getQuantityString(R.plurals.X_YEARS_BEFORE, quantity != null ? quantity : 1, String.valueOf(quantity != null ? quantity : 1));
                // Reached only by a NotificationType constant not listed above, which throws here
                // instead of leaving notify null.
                default -> throw new NoWhenBranchMatchedException();
            }
            Objects.requireNonNull(notify);
            fragment.getBinding().ninthCardLabel.setText(notify);
            fragment.getBinding().thirdCardExtraIcon.setVisibility(View.VISIBLE);
            // The swap to title plus label and its transform run only while ninthCardLabel is
            // still hidden.
            if (!((fragment.getBinding().ninthCardLabel.getVisibility() == View.VISIBLE))) {
                ContainerTransform transition = fragment.createTransition();
                transition.startView = fragment.getBinding().ninthCardValue;
                transition.endView = fragment.getBinding().ninthCardTitle;
                transition.addTarget(fragment.getBinding().ninthCardTitle);
                fragment.getBinding().ninthCardLabel.setVisibility(View.VISIBLE);
                fragment.getBinding().ninthCardIcon.setVisibility(View.VISIBLE);
                TransitionRunner.beginTransition(fragment.getBinding().tagLayout, transition);
                fragment.getBinding().ninthCardValue.setVisibility(View.GONE);
                fragment.getBinding().ninthCardTitle.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().ninthCardStatusIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
        } else {
            // Removing the reminder hides thirdCardExtraIcon with GONE, then swaps the card back
            // only if its label was showing.
            fragment.getBinding().thirdCardExtraIcon.setVisibility(View.GONE);
            if (fragment.getBinding().ninthCardLabel.getVisibility() == View.VISIBLE) {
                ContainerTransform transition = fragment.createTransition();
                transition.startView = fragment.getBinding().ninthCardTitle;
                transition.endView = fragment.getBinding().ninthCardValue;
                transition.addTarget(fragment.getBinding().ninthCardValue);
                fragment.getBinding().ninthCardLabel.setVisibility(View.GONE);
                fragment.getBinding().ninthCardIcon.setVisibility(View.GONE);
                TransitionRunner.beginTransition(fragment.getBinding().tagLayout, transition);
                fragment.getBinding().ninthCardTitle.setVisibility(View.GONE);
                fragment.getBinding().ninthCardValue.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().ninthCardStatusIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorFont));
        }
        // Unlike the discount and sharing updates, this one does not reload upcoming payments;
        // only the info margins are recomputed.
        fragment.updateInfoMargins();
    }

    public void updateShared(int quantity) {
        // Stored as given; only counts above 1 show the shared label, so 1, 0 and negative values
        // all take the hidden branch.
        fragment.quantity = quantity;
        if (quantity > 1) {
            // Example: quantity 4 picks the SERVICES_SUMMARY_SHARED_NUMBER plural for 4 with "4"
            // as its argument.
            fragment.getBinding().eleventhCardLabel.setText(fragment.n().getQuantityString(R.plurals.SERVICES_SUMMARY_SHARED_NUMBER, quantity, String.valueOf(quantity)));
            fragment.getBinding().thirdCardEndIcon.setVisibility(View.VISIBLE);
            // As with the other cards, eleventhCardLabel's visibility decides whether the swap and
            // its transform run.
            if (!((fragment.getBinding().eleventhCardLabel.getVisibility() == View.VISIBLE))) {
                ContainerTransform transition = fragment.createTransition();
                transition.startView = fragment.getBinding().eleventhCardValue;
                transition.endView = fragment.getBinding().eleventhCardTitle;
                transition.addTarget(fragment.getBinding().eleventhCardTitle);
                fragment.getBinding().eleventhCardLabel.setVisibility(View.VISIBLE);
                fragment.getBinding().eleventhCardIcon.setVisibility(View.VISIBLE);
                TransitionRunner.beginTransition(fragment.getBinding().tagLayout, transition);
                fragment.getBinding().eleventhCardValue.setVisibility(View.GONE);
                fragment.getBinding().eleventhCardTitle.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().eleventhCardStatusIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
        } else {
            fragment.getBinding().thirdCardEndIcon.setVisibility(View.GONE);
            // The reverse swap, back to eleventhCardValue, happens only when the shared label had
            // been showing.
            if (fragment.getBinding().eleventhCardLabel.getVisibility() == View.VISIBLE) {
                ContainerTransform transition = fragment.createTransition();
                transition.startView = fragment.getBinding().eleventhCardTitle;
                transition.endView = fragment.getBinding().eleventhCardValue;
                transition.addTarget(fragment.getBinding().eleventhCardValue);
                fragment.getBinding().eleventhCardLabel.setVisibility(View.GONE);
                fragment.getBinding().eleventhCardIcon.setVisibility(View.GONE);
                TransitionRunner.beginTransition(fragment.getBinding().tagLayout, transition);
                fragment.getBinding().eleventhCardTitle.setVisibility(View.GONE);
                fragment.getBinding().eleventhCardValue.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().eleventhCardStatusIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorFont));
        }
        // Both branches reload upcoming payments and margins after fragment.quantity changes.
        fragment.loadUpcomingPayments();
        fragment.updateInfoMargins();
    }

    /**
     * Casts the result of V() to MainActivity, which throws ClassCastException for any other
     * activity type; runOnUiThread runs the IndexedRunnable at once when already on the UI thread
     * and posts it otherwise.
     */
    public void openSubscription(PaymentMethod method) {
        ((MainActivity) fragment.V()).runOnUiThread(new IndexedRunnable(13, fragment, method));
    }

    public void updateTaxes(double amount) {
        // Stored even when not positive; zero, negatives and NaN all fail amount > 0 and take the
        // hidden branch.
        fragment.customAmount = amount;
        if (amount > 0) {
            Context appContext = SubXApp.appContext;
            // Formatted with the locale from LocaleUtils; the text goes into thirteenthCardLabel
            // before any swap, so a visible card still shows the new amount.
            String totalDue = DateUtils.formatNumber(LocaleUtils.getLocale(), amount, 3, false, true, 24);
            fragment.getBinding().thirteenthCardLabel.setText(totalDue);
            // The swap to title plus label runs only when the label is still hidden; unlike the
            // other cards, this one has no extra icon to toggle.
            if (!((fragment.getBinding().thirteenthCardLabel.getVisibility() == View.VISIBLE))) {
                ContainerTransform transition = fragment.createTransition();
                transition.startView = fragment.getBinding().thirteenthCardValue;
                transition.endView = fragment.getBinding().thirteenthCardTitle;
                transition.addTarget(fragment.getBinding().thirteenthCardTitle);
                fragment.getBinding().thirteenthCardLabel.setVisibility(View.VISIBLE);
                fragment.getBinding().thirteenthCardIcon.setVisibility(View.VISIBLE);
                TransitionRunner.beginTransition(fragment.getBinding().tagLayout, transition);
                fragment.getBinding().thirteenthCardValue.setVisibility(View.GONE);
                fragment.getBinding().thirteenthCardTitle.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().thirteenthCardStatusIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorPrimaryDarkAlt));
        } else {
            // The reverse swap runs only when the amount label had been showing; the status icon
            // returns to the font color in every case.
            if (fragment.getBinding().thirteenthCardLabel.getVisibility() == View.VISIBLE) {
                ContainerTransform transition = fragment.createTransition();
                transition.startView = fragment.getBinding().thirteenthCardTitle;
                transition.endView = fragment.getBinding().thirteenthCardValue;
                transition.addTarget(fragment.getBinding().thirteenthCardValue);
                fragment.getBinding().thirteenthCardLabel.setVisibility(View.GONE);
                fragment.getBinding().thirteenthCardIcon.setVisibility(View.GONE);
                TransitionRunner.beginTransition(fragment.getBinding().tagLayout, transition);
                fragment.getBinding().thirteenthCardTitle.setVisibility(View.GONE);
                fragment.getBinding().thirteenthCardValue.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().thirteenthCardStatusIcon.setColorFilter(ContextResources.getColor(fragment.W(), R.color.colorFont));
        }
        // Only upcoming payments are reloaded here; no margin update follows a tax change.
        fragment.loadUpcomingPayments();
    }
}
