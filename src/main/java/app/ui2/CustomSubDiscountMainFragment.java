/*
 * Provides the screen for editing one optional discount on a subscription. A toggle switches the
 * discount on or off, and four rows (type, price, cycle, period) expand or collapse with it. The
 * discount being edited is stored on the host dialog as holder.host.selectedSubscription, which is
 * null while the discount is off. setDiscountEnabled creates or clears that object, clamps its
 * period to a per-cycle maximum, and forces its cycle or type where the subscription's billing
 * settings require it. It then passes the object to discountListener and saveListener.
 * updateVisibility compares that shared value with the discount field to decide whether the save
 * button shows. D must run first, because every other method reads widgets through getBinding,
 * which returns the binding D stores.
 */
package app.ui2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.bills.NumberFieldFocusListener;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.databinding.CustomSubDiscountMainBinding;
import app.ui.common.AutoClearedValueKt;
import x4.k_2;
import app.locale.LocaleUtils;
import app.services.ServicesSummaryUpdater;
import app.advices.CommonUtils;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.BillingCycle;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the discount under edit on holder.host rather than in its own field, so the object this
 * screen changes is the same one the host dialog holds.
 */
public final class CustomSubDiscountMainFragment extends androidx.fragment.app.v_2 {
    /**
     * Reference discount. updateVisibility compares it with the host's selected discount, and
     * setDiscountEnabled(true) uses it as the seed for type, value, period and cycle when the host
     * has none. When it is null, defaults are used and the save button stays hidden.
     */
    public Discount discount;

    /**
     * Single property reference used as the key for the auto-cleared binding delegate; the store
     * in D and every getBinding read both pass index 0.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {CommonUtils.propertyReference(CustomSubDiscountMainFragment.class,
            "getBinding()Lcom/garsanor/subx/databinding/CustomSubDiscountMainBinding;")};
    /**
     * SystemClock.elapsedRealtime value, in milliseconds, of the last click isRecentlyClicked
     * accepted; starts at 0.
     */
    public long lastClickTime;
    /**
     * May be null, since the no-argument constructor passes null, so setDiscountEnabled checks it
     * before calling it.
     */
    public final CustomSubViewBinder discountListener;
    /**
     * May be null for the same reason as discountListener and is checked the same way.
     */
    public final ServicesSummaryUpdater saveListener;
    /**
     * Gives access to the host dialog, whose selectedSubscription field is the discount state this
     * screen shares with it.
     */
    public final DiscountUpdater holder;
    /**
     * Shown undiscounted in the header through setPlainAmount.
     */
    public final Double amount;
    /**
     * Supplies the header currency, the symbol for both price-field slots, and the currency passed
     * to both listeners.
     */
    public final Currency currency;
    /**
     * Its billing period, billing type and custom flag are what setDiscountEnabled and
     * updateVisibility use to limit the discount.
     */
    public final BillingCycle subscription;
    /**
     * Holds nothing until D calls setValue; after that, getBinding reads through it.
     */
    public final AutoClearedValueDelegate binding;

    /**
     * Delegates with every collaborator set to null.
     */
    public CustomSubDiscountMainFragment() {
        this(null, null, null, null, null, null);
    }

    /**
     * Stores the six collaborators exactly as given, without checking any of them.
     */
    public CustomSubDiscountMainFragment(CustomSubViewBinder discountListener, ServicesSummaryUpdater saveListener,
            DiscountUpdater holder, Double amount, Currency currency, BillingCycle subscription) {
        this.discountListener = discountListener;
        this.saveListener = saveListener;
        this.holder = holder;
        this.amount = amount;
        this.currency = currency;
        this.subscription = subscription;
        binding = AutoClearedValueKt.autoCleared(this);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach set to false, so the returned root view is not added to container
        // here.
        CustomSubDiscountMainBinding binding = (CustomSubDiscountMainBinding) CommonUtils.inflateBinding(inflater,
                "inflater", inflater, R.layout.custom_sub_discount_main, container, false, "inflate(...)");
        // Must come before any getBinding call below, because getBinding reads exactly this stored
        // value.
        this.binding.setValue(this, $$delegatedProperties[0], binding);
        getBinding().customSubDiscountMainBack.setOnClickListener(new DiscountClickListener(this, 0));
        getBinding().customSubDiscountMainSave.setOnClickListener(new DiscountClickListener(this, 1));
        getBinding().customSubDiscountMainUseDiscount.setOnClickListener(new DiscountClickListener(this, 2));
        getBinding().customSubDiscountMainPriceButton.setOnClickListener(new DiscountClickListener(this, 3));

        // Locale.US always gives '.', so the allowed keys are the ten digits, '.', and whatever
        // CommonUtils.decimalSeparator() returns. Example: if that returns ',', both '.' and ','
        // can be typed.
        char separator = DecimalFormatSymbols.getInstance(Locale.US).getDecimalSeparator();
        DigitsKeyListener listener = DigitsKeyListener.getInstance("0123456789" + separator + CommonUtils.decimalSeparator());
        getBinding().customSubDiscountMainPriceEditText.setKeyListener(listener);
        getBinding().customSubDiscountMainPriceEditText.addTextChangedListener(new AmountTextWatcher(this));
        getBinding().customSubDiscountMainPriceEditText.setOnFocusChangeListener(new NumberFieldFocusListener(this, 4));
        getBinding().customSubDiscountMainCycleButton.setOnClickListener(new DiscountClickListener(this, 4));
        getBinding().customSubDiscountMainPeriodSlider.addOnChangeListener(new SliderValueListener(0, this));
        getBinding().customSubDiscountMainTypeButton.setOnClickListener(new DiscountClickListener(this, 5));
        k_2.r(V(), s(), new FragmentAction(3, this));

        TextView totalAmount = getBinding().customSubDiscountMainAmount;
        // The header shows the subscription's own amount in its currency, unaffected by any
        // discount.
        ViewBindingsKt.setPlainAmount(totalAmount, this.amount, this.currency);

        // Set cycle title.
        TextView cycleText = getBinding().customSubDiscountMainCycle;
        ViewBindingsKt.setBillingCycleTag(cycleText, this.subscription);

        // Set currency symbols.
        getBinding().customSubDiscountMainPriceCurrencyStart.setText(this.currency.getCurrencySymbol());
        getBinding().customSubDiscountMainPriceCurrencyEnd.setText(this.currency.getCurrencySymbol());

        // An existing host discount opens the screen with the toggle on. setDiscountEnabled(true)
        // then reuses that object, because it only builds a new one when selectedSubscription is
        // null.
        CustomSubDiscountDialog parent = holder.host;
        if (parent.selectedSubscription != null) {
            TextView discountLabel = getBinding().customSubDiscountMainDiscountText;

            // Set discount label.
            ViewBindingsKt.setDiscountText(discountLabel, parent.selectedSubscription, currency);
            setDiscountEnabled(true);
        } else {
            // Sets the host's discount to null (it already is here) and collapses all four rows.
            setDiscountEnabled(false);
        }

        updateVisibility();

        return this.getBinding().e;
    }

    @Override
    public final void L() {
        // Marks the superclass lifecycle call as done.
        R_2 = true;
        // Logs a Firebase Analytics screen_view event with fixed screen name and screen class
        // strings each time L runs.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view",
                CommonUtils.bundleOf("screen_name", "CustomSubDiscountMainFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void N() {
        // Marks the superclass lifecycle call as done.
        R_2 = true;

        // Re-clamps the host discount's period with the same per-cycle maxima setDiscountEnabled
        // uses, then refreshes the slider for whatever cycle the host's discount holds when N
        // runs. It does nothing while the discount is off.
        CustomSubDiscountDialog parent = holder.host;
        if (parent.selectedSubscription != null) {
            float maxVal;
            // Maximum period by cycle: DAILY 90, WEEKLY 12, QUARTERLY and YEARLY 10, any other
            // cycle 30.
            switch (parent.selectedSubscription.getDiscountBillingCycle()) {
                case DAILY:
                    maxVal = 90.0F;
                    break;
                case WEEKLY:
                    maxVal = 12.0F;
                    break;
                case QUARTERLY:
                case YEARLY:
                    maxVal = 10.0F;
                    break;
                default:
                    maxVal = 30.0F;
                    break;
            }
            // Clamps only from above. Example: a period of 40 on a WEEKLY cycle becomes 12, both
            // on the slider and in the stored discount, while 5 stays 5.
            float value = parent.selectedSubscription.getDiscountPeriod() < maxVal ? parent.selectedSubscription.getDiscountPeriod() : maxVal;
            // Writes the clamped value back, so the stored period never exceeds the slider's top
            // value.
            parent.selectedSubscription.setDiscountPeriod((int) value);

            // Set values.
            getBinding().customSubDiscountMainPeriodSlider.setValue(value);
            getBinding().customSubDiscountMainPeriodSlider.setValueTo(maxVal);
            getBinding().customSubDiscountMainPeriodAmount.setText(String.valueOf((int) value));
        }
    }

    @Override
    public final void P(View view) {
        T();
        d0();
    }

    /**
     * Returns a new, separately configured e9.h_2 on each call. setDiscountEnabled needs one per
     * row because it gives each its own P, Q, J and target.
     */
    public final e9.h_2 createTransition() {
        e9.h_2 transition = new e9.h_2();
        transition.M = 0;
        transition.N = 0;
        transition.c = 150L;
        transition.d = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        transition.O = 0;
        return transition;
    }

    public final void updateVisibility() {
        // The save button shows only for a changed discount that fits the billing cycle.
        Discount newDiscount = discount;
        DiscountUpdater mainHolder = holder;
        BillingCycle mainCycle = subscription;

        // True when a non-null discount breaks a rule setDiscountEnabled enforces. The rules are:
        // an each-cycle type with a cycle other than the subscription's billing period, a
        // COMMON_DATE subscription with a differing cycle, or a custom subscription with a type
        // other than first-cycle. The whole || chain is the false branch of the ternary, so a null
        // discount gives false.
        boolean periodThreshold = newDiscount == null ?
                false : newDiscount.getDiscountType() == BillingCycleMode.BILLED_EACH_CYCLE &&
                        newDiscount.getDiscountBillingCycle() != mainCycle.getBillingPeriod() ||
                mainCycle.getBillingType() == BillingDateType.COMMON_DATE &&
                        newDiscount.getDiscountBillingCycle() != mainCycle.getBillingPeriod() ||
                mainCycle.getCustom() != null && mainCycle.getCustom() &&
                        newDiscount.getDiscountType() != BillingCycleMode.BILLED_FIRST_CYCLE;

        CustomSubDiscountMainBinding updateVis = getBinding();
        // Visible only when the discount is non-null, differs from the host's selected discount by
        // equals (Intrinsics.areEqual, which is null-safe), and breaks no rule. Example: after the
        // toggle is turned off the host value is null, so a non-null discount that breaks no rule
        // shows the button.
        updateVis.customSubDiscountMainSave.setVisibility(
                newDiscount == null ? View.GONE :
                        Intrinsics.areEqual(mainHolder.host.selectedSubscription, newDiscount) ||
                                periodThreshold ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the binding stored in D through the auto-cleared delegate.
     */
    public final CustomSubDiscountMainBinding getBinding() {
        return (CustomSubDiscountMainBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    /** The same binding, typed as the discount form's binding class. */
    public final app.databinding.CustomSubDiscountBinding getBinding75() {
        return (app.databinding.CustomSubDiscountBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Debounce check: returns true for any call within 500 ms of the last accepted one, and only
     * accepted calls update lastClickTime. Example: a call accepted at 1000 ms means a call at
     * 1300 returns true, and one at 1600 returns false and records 1600.
     */
    public final boolean isRecentlyClicked() {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Drives the whole discount section from the toggle state. With true it makes sure the host
     * holds a discount, shows its values, expands each collapsed row and applies the billing
     * rules. With false it sets the host's discount to null and collapses all rows. Either way it
     * ends by notifying both listeners and refreshing the save button.
     */
    public final void setDiscountEnabled(boolean isDiscountEnabled) {
        Currency cum = currency;

        DiscountUpdater discountHolder = holder;
        CustomSubDiscountMainBinding binding;

        if (isDiscountEnabled) {
            (binding = getBinding()).customSubDiscountMainUseDiscountIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
            (binding = getBinding()).customSubDiscountMainUseDiscountLabel.setTextColor(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
            (binding = getBinding()).customSubDiscountMainUseDiscountToggle.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_on_black_24dp));
            (binding = getBinding()).customSubDiscountMainUseDiscountToggle.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));

            // Discount values
            CustomSubDiscountDialog discountDialog = discountHolder.host;
            // Builds a discount only when the host has none, so an existing selection survives
            // repeated calls. Each part falls back on its own: type to BILLED_FIRST_CYCLE, value
            // to 0.0, period to 1, and cycle to the subscription's billing period.
            if (discountDialog.selectedSubscription == null) {
                Discount discount1 = discount;
                BillingCycleMode discountType = discount1 != null ? discount1.getDiscountType() : null;
                if (discountType == null) {
                    discountType = BillingCycleMode.BILLED_FIRST_CYCLE;
                }
                Discount discount2 = discount;
                double discountValue = discount2 != null ? discount2.getDiscountValue() : 0.0;
                Discount discount3 = discount;
                int discountPeriod = discount3 != null ? discount3.getDiscountPeriod() : 1;
                Discount discount4 = discount;
                RecurrenceInterval discountCycle = discount4 != null ? discount4.getDiscountBillingCycle() : null;
                if (discountCycle == null) {
                    discountCycle = subscription.getBillingPeriod();
                }
                discountDialog.selectedSubscription = new Discount(discountType, discountValue, discountPeriod, discountCycle);
            }
            Locale locale = LocaleUtils.getLocale();
            DecimalFormatSymbols symbol = new DecimalFormatSymbols(locale);
            // Two fixed decimals, using symbols from the locale LocaleUtils returns. Example: 4.5
            // becomes "4,50" where that locale uses a comma.
            DecimalFormat format = new DecimalFormat("0.00", symbol);
            String amount = format.format(discountDialog.selectedSubscription.getDiscountValue());
            // The formatted text and the separator followed by "00" are passed to gd.m_2.b1, and
            // its result is what the price field shows.
            amount = gd.m_2.b1(amount, CommonUtils.decimalSeparator() + "00", "");

            // Set values.
            (binding = getBinding()).customSubDiscountMainPriceEditText.setText(amount);
            (binding = getBinding()).customSubDiscountMainCycleValue.setText(discountDialog.selectedSubscription.getDiscountBillingCycle()
                    .getName(W()));

            // Discount max period for slider.
            float maxVal;
            // Same per-cycle maximum table as in N.
            switch (discountDialog.selectedSubscription.getDiscountBillingCycle()) {
                case DAILY:
                    maxVal = 90.0F;
                    break;
                case WEEKLY:
                    maxVal = 12.0F;
                    break;
                case QUARTERLY:
                case YEARLY:
                    maxVal = 10.0F;
                    break;
                default:
                    maxVal = 30.0F;
                    break;
            }
            float sliderVal = discountDialog.selectedSubscription.getDiscountPeriod() < maxVal ?
                    discountDialog.selectedSubscription.getDiscountPeriod() : maxVal;
            // Written back at once, so the stored period matches the slider value set just below.
            discountDialog.selectedSubscription.setDiscountPeriod((int) sliderVal);

            // Set slider values.
            (binding = getBinding()).customSubDiscountMainPeriodSlider.setValue(sliderVal);
            (binding = getBinding()).customSubDiscountMainPeriodSlider.setValueTo(maxVal);
            (binding = getBinding()).customSubDiscountMainPeriodAmount.setText(String.valueOf((int) sliderVal));
            (binding = getBinding()).customSubDiscountMainTypeValue.setText(discountDialog.selectedSubscription
                    .getDiscountType().getName(W()));

            // Update discount type.
            e9.h_2 transition;
            // Each row uses one of its own widgets' visibility as its expanded flag, so a row that
            // is already open is left alone and its transition does not replay on repeated calls.
            // For the type row, that flag is the value view.
            if (getBinding().customSubDiscountMainTypeValue.getVisibility() != View.VISIBLE) {
                binding = getBinding();
                binding.customSubDiscountMainTypeButton.setEnabled(true);
                binding = getBinding();
                binding.customSubDiscountMainTypeIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                binding = getBinding();
                binding.customSubDiscountMainTypeLabelLarge.setTextColor(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                transition = createTransition();
                // Large label goes to P and small label to Q here; the collapse path swaps them,
                // so these two fields set the direction of the label change.
                transition.P = getBinding().customSubDiscountMainTypeLabelLarge;
                transition.Q = getBinding().customSubDiscountMainTypeLabel;
                transition.b(getBinding().customSubDiscountMainTypeLabel);
                transition.J = getBinding().customSubDiscountMainTypeLabel.getId();
                binding = getBinding();
                binding.customSubDiscountMainTypeValue.setVisibility(View.VISIBLE);
                e2.u_2.a(getBinding().customSubDiscountMainTypeContainer, transition);
                getBinding().customSubDiscountMainTypeLabelLarge.setVisibility(View.GONE);
                getBinding().customSubDiscountMainTypeLabel.setVisibility(View.VISIBLE);
            }

            // Update discount price.
            if (getBinding().customSubDiscountMainPriceLayout.getVisibility() != View.VISIBLE) {
                binding = getBinding();
                binding.customSubDiscountMainPriceButton.setEnabled(true);
                binding = getBinding();
                binding.customSubDiscountMainPriceLayout.setEnabled(true);
                binding = getBinding();
                binding.customSubDiscountMainPriceIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                binding = getBinding();
                binding.customSubDiscountMainPriceLabelLarge.setTextColor(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                transition = createTransition();
                transition.P = getBinding().customSubDiscountMainPriceLabelLarge;
                transition.Q = getBinding().customSubDiscountMainPriceLabel;
                transition.b(getBinding().customSubDiscountMainPriceLabel);
                transition.J = getBinding().customSubDiscountMainPriceLabel.getId();
                binding = getBinding();
                binding.customSubDiscountMainPriceLayout.setVisibility(View.VISIBLE);
                binding = getBinding();
                // Only one currency slot ends up visible: the start slot when SubXApp.syncEnabled
                // is true, the end slot otherwise.
                binding.customSubDiscountMainPriceCurrencyStart.setVisibility(SubXApp.syncEnabled ? View.VISIBLE : View.GONE);
                binding = getBinding();
                binding.customSubDiscountMainPriceCurrencyEnd.setVisibility(!SubXApp.syncEnabled ? View.VISIBLE : View.GONE);
                e2.u_2.a(getBinding().customSubDiscountMainPriceContainer, transition);
                getBinding().customSubDiscountMainPriceLabelLarge.setVisibility(View.GONE);
                getBinding().customSubDiscountMainPriceLabel.setVisibility(View.VISIBLE);
            }

            // Update discount cycle.
            if (getBinding().customSubDiscountMainCycleValue.getVisibility() != View.VISIBLE) {
                binding = getBinding();
                binding.customSubDiscountMainCycleButton.setEnabled(true);
                binding = getBinding();
                binding.customSubDiscountMainCycleIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                binding = getBinding();
                binding.customSubDiscountMainCycleLabelLarge.setTextColor(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                transition = createTransition();
                transition.P = getBinding().customSubDiscountMainCycleLabelLarge;
                transition.Q = getBinding().customSubDiscountMainCycleLabel;
                transition.b(getBinding().customSubDiscountMainCycleLabel);
                transition.J = getBinding().customSubDiscountMainCycleLabel.getId();
                binding = getBinding();
                binding.customSubDiscountMainCycleValue.setVisibility(View.VISIBLE);
                e2.u_2.a(getBinding().customSubDiscountMainCycleContainer, transition);
                getBinding().customSubDiscountMainCycleLabelLarge.setVisibility(View.GONE);
                getBinding().customSubDiscountMainCycleLabel.setVisibility(View.VISIBLE);
            }

            // Update discount period.
            if (getBinding().customSubDiscountMainPeriodSlider.getVisibility() != View.VISIBLE) {
                binding = getBinding();
                binding.customSubDiscountMainPeriodButton.setEnabled(true);
                binding = getBinding();
                binding.customSubDiscountMainPeriodSlider.setEnabled(true);
                binding = getBinding();
                binding.customSubDiscountMainPeriodIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                binding = getBinding();
                binding.customSubDiscountMainPeriodLabelLarge.setTextColor(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                transition = createTransition();
                transition.P = getBinding().customSubDiscountMainPeriodLabelLarge;
                transition.Q = getBinding().customSubDiscountMainPeriodLabel;
                transition.b(getBinding().customSubDiscountMainPeriodLabel);
                transition.J = getBinding().customSubDiscountMainPeriodLabel.getId();
                binding = getBinding();
                binding.customSubDiscountMainPeriodSlider.setVisibility(View.VISIBLE);
                binding = getBinding();
                binding.customSubDiscountMainPeriodAmountLayout.setVisibility(View.VISIBLE);
                e2.u_2.a(getBinding().customSubDiscountMainPeriodContainer, transition);
                getBinding().customSubDiscountMainPeriodLabelLarge.setVisibility(View.GONE);
                getBinding().customSubDiscountMainPeriodLabel.setVisibility(View.VISIBLE);
            }

            // Runs after the expansions so these enabled states and colours override the ones each
            // block just applied. An each-cycle discount or a COMMON_DATE subscription pins the
            // discount cycle to the subscription's billing period, writes it to the host discount
            // and greys out the cycle button. Otherwise the button is re-enabled, so a later call
            // after the type changes unlocks it again.
            if (discountDialog.selectedSubscription.getDiscountType() == BillingCycleMode.BILLED_EACH_CYCLE ||
                    subscription.getBillingType() == BillingDateType.COMMON_DATE) {
                binding = getBinding();
                binding.customSubDiscountMainCycleValue.setText(subscription.getBillingPeriod().getName(W()));
                discountDialog.selectedSubscription.setDiscountBillingCycle(subscription.getBillingPeriod());
                binding = getBinding();
                binding.customSubDiscountMainCycleButton.setEnabled(false);
                binding = getBinding();
                binding.customSubDiscountMainCycleValue.setTextColor(ContextCompat.getColor(W(), R.color.colorDisabled));
                binding = getBinding();
                binding.customSubDiscountMainCycleIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorDisabled));
            } else {
                binding = getBinding();
                binding.customSubDiscountMainCycleButton.setEnabled(true);
                binding = getBinding();
                binding.customSubDiscountMainCycleValue.setTextColor(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                binding = getBinding();
                binding.customSubDiscountMainCycleIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
            }

            // A custom subscription forces BILLED_FIRST_CYCLE and locks the type button. This runs
            // after the cycle check, which read the type before it was forced. Example: a custom
            // subscription without COMMON_DATE whose discount was each-cycle first gets its cycle
            // pinned, then its type switched to first-cycle, and the cycle stays pinned.
            if (subscription.getCustom() != null && subscription.getCustom()) {
                binding = getBinding();
                binding.customSubDiscountMainTypeValue.setText(BillingCycleMode.BILLED_FIRST_CYCLE.getName(W()));
                discountDialog.selectedSubscription.setDiscountType(BillingCycleMode.BILLED_FIRST_CYCLE);
                binding = getBinding();
                binding.customSubDiscountMainTypeButton.setEnabled(false);
                binding = getBinding();
                binding.customSubDiscountMainTypeValue.setTextColor(ContextCompat.getColor(W(), R.color.colorDisabled));
                binding = getBinding();
                binding.customSubDiscountMainTypeIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorDisabled));
            } else {
                binding = getBinding();
                binding.customSubDiscountMainTypeButton.setEnabled(true);
                binding = getBinding();
                binding.customSubDiscountMainTypeValue.setTextColor(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
                binding = getBinding();
                binding.customSubDiscountMainTypeIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
            }

            // Refreshed after both rules so the summary shows the forced cycle and type.
            TextView discountText = getBinding().customSubDiscountMainDiscountText;
            ViewBindingsKt.setDiscountText(discountText, discountDialog.selectedSubscription,
                    cum);
            (binding = getBinding()).customSubDiscountMainDiscountLayout.setVisibility(View.VISIBLE);
        } else {
            (binding = getBinding()).customSubDiscountMainUseDiscountIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorFont));
            (binding = getBinding()).customSubDiscountMainUseDiscountLabel.setTextColor(ContextCompat.getColor(W(), R.color.colorFont));
            (binding = getBinding()).customSubDiscountMainUseDiscountToggle.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_off_black_24dp));
            (binding = getBinding()).customSubDiscountMainUseDiscountToggle.setColorFilter(ContextCompat.getColor(W(), R.color.colorFont));

            // Reset type.
            discountHolder.host.selectedSubscription = null;
            (binding = getBinding()).customSubDiscountMainDiscountLayout.setVisibility(View.INVISIBLE);
            (binding = getBinding()).customSubDiscountMainTypeButton.setEnabled(false);
            // The host's discount was set to null just above, so turning the toggle off discards
            // the edited values; a later enable rebuilds them from the discount field or the
            // defaults. The summary is made INVISIBLE rather than GONE, which keeps its space in
            // the layout. Each collapse swaps P and Q from the expansion and runs without the
            // visibility checks the enable path uses.
            e9.h_2 transitionTo = createTransition();
            transitionTo.P = getBinding().customSubDiscountMainTypeLabel;
            transitionTo.Q = getBinding().customSubDiscountMainTypeLabelLarge;
            transitionTo.b(getBinding().customSubDiscountMainTypeLabelLarge);
            transitionTo.J = getBinding().customSubDiscountMainTypeLabelLarge.getId();
            binding = getBinding();
            binding.customSubDiscountMainTypeValue.setVisibility(View.GONE);
            e2.u_2.a(getBinding().customSubDiscountMainTypeContainer, transitionTo);
            getBinding().customSubDiscountMainTypeLabel.setVisibility(View.GONE);
            (binding = getBinding()).customSubDiscountMainTypeIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorDisabled));
            (binding = getBinding()).customSubDiscountMainTypeLabelLarge.setTextColor(ContextCompat.getColor(W(), R.color.colorDisabled));
            (binding = getBinding()).customSubDiscountMainTypeLabelLarge.setVisibility(View.VISIBLE);

            // Update discount price.
            (binding = getBinding()).customSubDiscountMainPriceButton.setEnabled(false);
            (binding = getBinding()).customSubDiscountMainPriceLayout.setEnabled(false);
            // Unlike expansion, which shows one currency slot, collapse hides both.
            e9.h_2 transitionTo2 = createTransition();
            transitionTo2.P = getBinding().customSubDiscountMainPriceLabel;
            transitionTo2.Q = getBinding().customSubDiscountMainPriceLabelLarge;
            transitionTo2.b(getBinding().customSubDiscountMainPriceLabelLarge);
            transitionTo2.J = getBinding().customSubDiscountMainPriceLabelLarge.getId();
            binding = getBinding();
            binding.customSubDiscountMainPriceLayout.setVisibility(View.GONE);
            binding = getBinding();
            binding.customSubDiscountMainPriceCurrencyStart.setVisibility(View.GONE);
            binding = getBinding();
            binding.customSubDiscountMainPriceCurrencyEnd.setVisibility(View.GONE);
            e2.u_2.a(getBinding().customSubDiscountMainPriceContainer, transitionTo2);
            getBinding().customSubDiscountMainPriceLabel.setVisibility(View.GONE);
            (binding = getBinding()).customSubDiscountMainPriceIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorDisabled));
            (binding = getBinding()).customSubDiscountMainPriceLabelLarge.setTextColor(ContextCompat.getColor(W(), R.color.colorDisabled));
            (binding = getBinding()).customSubDiscountMainPriceLabelLarge.setVisibility(View.VISIBLE);

            // Update discount cycle.
            (binding = getBinding()).customSubDiscountMainCycleButton.setEnabled(false);
            e9.h_2 transitionTo3 = createTransition();
            transitionTo3.P = getBinding().customSubDiscountMainCycleLabel;
            transitionTo3.Q = getBinding().customSubDiscountMainCycleLabelLarge;
            transitionTo3.b(getBinding().customSubDiscountMainCycleLabelLarge);
            transitionTo3.J = getBinding().customSubDiscountMainCycleLabelLarge.getId();
            binding = getBinding();
            binding.customSubDiscountMainCycleValue.setVisibility(View.GONE);
            e2.u_2.a(getBinding().customSubDiscountMainCycleContainer, transitionTo3);
            getBinding().customSubDiscountMainCycleLabel.setVisibility(View.GONE);
            (binding = getBinding()).customSubDiscountMainCycleIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorDisabled));
            (binding = getBinding()).customSubDiscountMainCycleLabelLarge.setTextColor(ContextCompat.getColor(W(), R.color.colorDisabled));
            (binding = getBinding()).customSubDiscountMainCycleLabelLarge.setVisibility(View.VISIBLE);

            // Update discount period.
            (binding = getBinding()).customSubDiscountMainPeriodButton.setEnabled(false);
            (binding = getBinding()).customSubDiscountMainPeriodSlider.setEnabled(false);
            // Hides the slider and its amount layout together, the same pair that expansion shows
            // together.
            e9.h_2 transitionTo4 = createTransition();
            transitionTo4.P = getBinding().customSubDiscountMainPeriodLabel;
            transitionTo4.Q = getBinding().customSubDiscountMainPeriodLabelLarge;
            transitionTo4.b(getBinding().customSubDiscountMainPeriodLabelLarge);
            transitionTo4.J = getBinding().customSubDiscountMainPeriodLabelLarge.getId();
            binding = getBinding();
            binding.customSubDiscountMainPeriodSlider.setVisibility(View.GONE);
            binding = getBinding();
            binding.customSubDiscountMainPeriodAmountLayout.setVisibility(View.GONE);
            e2.u_2.a(getBinding().customSubDiscountMainPeriodContainer, transitionTo4);
            getBinding().customSubDiscountMainPeriodLabel.setVisibility(View.GONE);
            (binding = getBinding()).customSubDiscountMainPeriodIcon.setColorFilter(ContextCompat.getColor(W(), R.color.colorDisabled));
            (binding = getBinding()).customSubDiscountMainPeriodLabelLarge.setTextColor(ContextCompat.getColor(W(), R.color.colorDisabled));
            (binding = getBinding()).customSubDiscountMainPeriodLabelLarge.setVisibility(View.VISIBLE);
        }

        // Both listeners receive the host's current discount, which is null after a disable,
        // together with the currency.
        if (discountListener != null) {
            discountListener.setDiscount(discountHolder.host.selectedSubscription, cum);
        }

        if (saveListener != null) {
            saveListener.updateDiscount(discountHolder.host.selectedSubscription, cum);
        }

        // Runs last so the save button reflects the discount after any forced cycle or type
        // change.
        updateVisibility();
    }
}
