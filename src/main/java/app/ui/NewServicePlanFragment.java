/*
 * Runs the form for a new service plan: a name, an optional price with currency, and a billing
 * cycle. The view-creating override inflates the layout and attaches click, text and focus
 * listeners. It then seeds price, currency and billingCycle from navArgs.serviceFragment and calls
 * bindPlan to open or close the price, currency and cycle sections. These fields, together with
 * amountText and isPriceActive, decide in updateSubmitButton whether the save button is enabled.
 * Each section changes between its hint and its title/value through a transition from
 * createTransition, run by e2.u_2.a. The view-ready override sizes amountLayout to contentHeight,
 * which must be non-null.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.advices.CommonUtils;
import app.bills.AmountTextWatcher;
import app.bills.NumberFieldFocusListener;
import app.locale.LocaleUtils;
import app.tasks.TaskAwaiter;
import util.StringFormatter;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.ViewBindingsKt;
import app.util.ViewFinder;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import app.databinding.NewServicePlanBinding;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NewServicePlanFragment extends androidx.fragment.app.v_2 {

    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {CommonUtils.kotlinClassOf(
            NewServicePlanFragment.class,
            "getBinding()Lcom/garsanor/subx/databinding/NewServicePlanBinding;")};
    /**
     * Set from the attached context; the cast fails unless that context is a FragmentActivity.
     */
    public androidx.fragment.app.FragmentActivity hostActivity;
    /**
     * Null when built with the no-argument constructor; the view-ready override unboxes it and
     * throws NullPointerException in that case.
     */
    public final Integer contentHeight;
    /**
     * Source of the item the form is seeded from; it must be non-null when the view is created.
     */
    public final NewServiceHelper navArgs;
    public final AutoClearedValueDelegate binding$delegate = new AutoClearedValueDelegate(NewServicePlanFragment.this);
    /**
     * Starts empty, so save stays disabled until this text changes, unless gd.m_2.Q0 accepts an
     * empty string.
     */
    public String amountText = "";
    public double price;
    /**
     * Written only at the end of bindPlan, so it always matches the last state drawn on screen.
     */
    public boolean isPriceActive;
    /**
     * Null until seeded from item.filter; while the price is on, a null here keeps save disabled.
     */
    public Currency currency;
    /**
     * MONTHLY only until the view is created, where item.period replaces it.
     */
    public RecurrenceInterval billingCycle = RecurrenceInterval.MONTHLY;
    public final ScreenStateHolder cycleListener = new ScreenStateHolder(
            NewServicePlanFragment.this);

    public NewServicePlanFragment(Integer contentHeight, NewServiceHelper navArgs) {
        this.contentHeight = contentHeight;
        this.navArgs = navArgs;
    }

    public NewServicePlanFragment() {
        this(null, null);
    }

    @Override
    public final void B(Context context) {
        i9.c_2.r(context, "context");
        super.B(context);
        hostActivity = (androidx.fragment.app.FragmentActivity) context;
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewServicePlanBinding binding = (NewServicePlanBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater,
                R.layout.new_service_plan, container, false, "inflate(...)");
        kotlin.reflect.KProperty property = $$delegatedProperties[0];
        binding$delegate.setValue(this, property, binding);

        // Exactly one of the two symbol views is visible; syncEnabled puts the symbol before the
        // amount, otherwise after it.
        if (SubXApp.syncEnabled) {
            getBinding().newServicePlanPriceCurrencyStart.setVisibility(View.VISIBLE);
            getBinding().newServicePlanPriceCurrencyEnd.setVisibility(View.GONE);
        } else {
            getBinding().newServicePlanPriceCurrencyStart.setVisibility(View.GONE);
            getBinding().newServicePlanPriceCurrencyEnd.setVisibility(View.VISIBLE);
        }
        // Each PlanFormClickListener id, 0 to 6, selects a different action for its view.
        getBinding().newServicePlanBackButton.setOnClickListener(new PlanFormClickListener(this, 0));
        getBinding().newServicePlanNameLayout.setOnClickListener(new PlanFormClickListener(this, 1));
        getBinding().newServicePlanNameInput.addTextChangedListener(new SearchTextWatcher(7, this));
        getBinding().newServicePlanPriceToggle.setOnClickListener(new PlanFormClickListener(this, 2));
        getBinding().newServicePlanPrice.setOnClickListener(new PlanFormClickListener(this, 3));
        // Accepts digits, the US decimal point and the separator from
        // CommonUtils.decimalSeparator(), so a user can type either a point or that separator.
        getBinding().newServicePlanPriceValue.setKeyListener(DigitsKeyListener
                .getInstance("0123456789" + DecimalFormatSymbols.getInstance(Locale.US).getDecimalSeparator() + CommonUtils.decimalSeparator()));
        getBinding().newServicePlanPriceValue.addTextChangedListener(new AmountTextWatcher(NewServicePlanFragment.this));
        getBinding().newServicePlanPriceValue.setOnFocusChangeListener(new NumberFieldFocusListener(NewServicePlanFragment.this, 1));
        getBinding().newServicePlanCurrency.setOnClickListener(new PlanFormClickListener(this, 4));
        getBinding().newServicePlanCycle.setOnClickListener(new PlanFormClickListener(this, 5));
        getBinding().saveButton.setOnClickListener(new PlanFormClickListener(this, 6));

        NewServiceHelper navArgs = this.navArgs;
        i9.c_2.p(navArgs);
        NewServiceFragment item = navArgs.serviceFragment;
        // A non-empty subtitle pre-fills the name and shows its title and value; an empty one
        // shows only the hint.
        if (item.subtitle.length() > 0) {
            getBinding().newServicePlanNameInput.setText(item.subtitle);
            showRegionList();
        } else {
            showRegionPlaceholder();
        }
        // A null filter leaves both symbol views with empty text instead of "null".
        String startSymbol = item.filter != null ? item.filter.getCurrencySymbol() : null;
        getBinding().newServicePlanPriceCurrencyStart.setText(startSymbol == null ? "" : startSymbol);
        String endSymbol = item.filter != null ? item.filter.getCurrencySymbol() : null;
        getBinding().newServicePlanPriceCurrencyEnd.setText(endSymbol != null ? endSymbol : "");

        // The seeded fields must be set before updateSubmitButton runs below, because that method
        // reads them.
        price = item.ratio;
        currency = item.filter;
        billingCycle = item.period;

        // item.isLoading becomes isPriceActive here, and that also has to happen before
        // updateSubmitButton.
        bindPlan(item.isLoading, item.ratio, item.filter, item.period);

        updateSubmitButton();
        x4.k_2.r(V(), s(), new CallbackAdapter(7, this));
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view",
                CommonUtils.analyticsBundle("screen_name", "NewServicePlanFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        d0();
        ViewGroup.LayoutParams layoutParams = getBinding().amountLayout.getLayoutParams();
        i9.c_2.p(this.contentHeight);
        // Unboxes contentHeight; a null value throws NullPointerException here.
        layoutParams.height = this.contentHeight;
        getBinding().amountLayout.setLayoutParams(layoutParams);
    }

    /**
     * Returns a new e9.h_2 each call, set up the same way (150L, FastOutSlowInInterpolator, M, N
     * and O zeroed), so every section uses one shared setup. Callers set P, Q and J per section; a
     * new object per call keeps those choices from leaking between sections.
     */
    public final e9.h_2 createTransition() {
        e9.h_2 set = new e9.h_2();
        set.M = 0;
        set.N = 0;
        set.c = 150L;
        set.d = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        set.O = 0;
        return set;
    }

    /**
     * Save is enabled only when gd.m_2.Q0 reports false for amountText and either the price is
     * off, or it is on with price above 0 and a currency chosen. For example, with the price on,
     * price 0 keeps save disabled; price 9.99 with no currency keeps it disabled; price 9.99 with
     * a currency enables it. The colour tint follows the enabled state.
     */
    public final void updateSubmitButton() {
        if (!gd.m_2.Q0(amountText)
                && (!isPriceActive
                || (price > 0 && currency != null))) {
            getBinding().saveButton.setEnabled(true);

            getBinding().saveButton.setBackgroundTintList(ColorStateList.valueOf(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryAlt))));
        } else {
            getBinding().saveButton.setEnabled(false);

            getBinding().saveButton.setBackgroundTintList(ColorStateList.valueOf(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorDisabled))));
        }
    }

    public final NewServicePlanBinding getBinding() {
        kotlin.reflect.KProperty property = $$delegatedProperties[0];
        return (NewServicePlanBinding) binding$delegate.getValue(this, property);
    }

    /**
     * Disables the currency row and replaces its title and value with a hint in the disabled
     * colour. bindPlan calls this both when the price is turned off and when no currency is
     * chosen.
     */
    public final void collapseCurrencyField() {
        getBinding().newServicePlanCurrency.setEnabled(false);
        e9.h_2 set1 = createTransition();
        set1.P = (getBinding().newServicePlanCurrencyTitle);
        set1.Q = (getBinding().newServicePlanCurrencyHint);
        set1.b(getBinding().newServicePlanCurrencyHint);
        set1.J = (getBinding().newServicePlanCurrencyHint.getId());
        getBinding().newServicePlanCurrencyValue.setVisibility(View.GONE);
        e2.u_2.a(getBinding().newServicePlanCurrencyContainer, set1);
        getBinding().newServicePlanCurrencyTitle.setVisibility(View.GONE);
        getBinding().newServicePlanCurrencyIcon.setColorFilter(
                androidx.core.content.ContextCompat.getColor(W(), (R.color.colorDisabled)));
        getBinding().newServicePlanCurrencyHint.setTextColor(
                androidx.core.content.ContextCompat.getColor(W(), (R.color.colorDisabled)));
        getBinding().newServicePlanCurrencyHint.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the name title and value and shows only the name hint; showRegionList does the reverse
     * with the same transition on amountLayout.
     */
    public final void showRegionPlaceholder() {
        e9.h_2 set = createTransition();
        set.P = (getBinding().newServicePlanNameTitle);
        set.Q = (getBinding().newServicePlanNameHint);
        set.b(getBinding().newServicePlanNameHint);
        getBinding().newServicePlanNameValue.setVisibility(View.GONE);
        e2.u_2.a(getBinding().amountLayout, set);
        getBinding().newServicePlanNameTitle.setVisibility(View.GONE);
        getBinding().newServicePlanNameHint.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the price section as on or off and records that state in isPriceActive at the end.
     * When on, it sets the toggle colours, the formatted amount, the currency text and the cycle
     * name. It opens the price and cycle sections only if they are hidden, so calling it again
     * while they are open does not rerun their transitions. When off, it closes price, currency
     * and cycle every time. amount, currencyItem and cycle are only read when active is true, so
     * cycle must be non-null in that case.
     */
    public final void bindPlan(boolean active, double amount,
                               Currency currencyItem,
                               RecurrenceInterval cycle) {
        e9.h_2 set;
        e9.h_2 set1;

        if (active) {
            getBinding().newServicePlanPriceToggleIcon.setColorFilter(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));
            getBinding().newServicePlanPriceToggleText.setTextColor(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));
            getBinding().newServicePlanPriceToggleSwitch.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(W(), (R.drawable.toggle_on_black_24dp)));
            getBinding().newServicePlanPriceToggleSwitch.setColorFilter(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));

            double amountVal = amount;
            Context appContext = SubXApp.appContext;
            Locale locale = LocaleUtils.getLocale();
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
            // A "0.00" pattern always gives two fraction digits, rounding half-even. In a locale
            // whose separator is '.', 12 becomes "12.00" and 12.5 becomes "12.50".
            String formatter = new DecimalFormat("0.00", symbols).format(amountVal);
            i9.c_2.p(formatter);
            // drop a zero fraction such as ".00"
            String number = gd.m_2.b1(formatter,
                    DecimalFormatSymbols.getInstance(LocaleUtils.getLocale()).getDecimalSeparator() + "00", "");

            getBinding().newServicePlanPriceValue.setText(number);

            if (currencyItem != null) {
                // The symbol is bidi-wrapped for the current locale so it keeps its order next to
                // the name in right-to-left text.
                String currencyName = StringFormatter.concat(currencyItem.getName(W()), " - ",
                        BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(
                                currencyItem.getSymbol()));
                getBinding().newServicePlanCurrencyValue.setText(currencyName);

                boolean z = getBinding().newServicePlanCurrencyValue.getVisibility() == View.VISIBLE;
                // Expands only when the value is hidden, so a currency change while the field is
                // open just updates the text.
                if (!z) {
                    expandCurrencyField();
                }
            } else {
                // With the price on but no currency, the field is collapsed if it was open.
                boolean z = getBinding().newServicePlanCurrencyValue.getVisibility() == View.VISIBLE;
                if (z) {
                    collapseCurrencyField();
                }
                // collapseCurrencyField disabled and greyed the row, so these lines re-enable it
                // in the normal font colour, which lets the user still pick a currency.
                getBinding().newServicePlanCurrency.setEnabled(true);
                getBinding().newServicePlanCurrencyIcon.setColorFilter(
                        androidx.core.content.ContextCompat.getColor(W(), (R.color.colorFont)));
                getBinding().newServicePlanCurrencyHint.setTextColor(
                        androidx.core.content.ContextCompat.getColor(W(), (R.color.colorFont)));
            }

            String cycleName = cycle.getName(W());
            getBinding().newServicePlanCycleValue.setText(cycleName);
            TextView textView = getBinding().newServicePlanPriceCycle;
            i9.c_2.q(textView, "newServicePlanPriceCycle");
            ViewBindingsKt.setBillingPeriodTag(textView, cycle);

            // Opening is skipped when the price layout is already visible, which avoids rerunning
            // the transition.
            boolean z = getBinding().newServicePlanPriceLayout.getVisibility() == View.VISIBLE;
            if (!z) {
                getBinding().newServicePlanPrice.setEnabled(true);
                getBinding().newServicePlanPriceLayout.setEnabled(true);
                getBinding().newServicePlanPriceIcon.setColorFilter(
                        androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));
                getBinding().newServicePlanPriceHint.setTextColor(
                        androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));

                set = createTransition();
                set.P = (getBinding().newServicePlanPriceHint);
                set.Q = (getBinding().newServicePlanPriceTitle);
                set.b(getBinding().newServicePlanPriceTitle);
                set.J = (getBinding().newServicePlanPriceTitle.getId());
                getBinding().newServicePlanPriceLayout.setVisibility(View.VISIBLE);
                // Uses the same syncEnabled rule as view creation, so only one symbol view shows.
                getBinding().newServicePlanPriceCurrencyStart.setVisibility(SubXApp.syncEnabled ? View.VISIBLE : View.GONE);
                getBinding().newServicePlanPriceCurrencyEnd.setVisibility(
                        !SubXApp.syncEnabled ? View.VISIBLE : View.GONE);
                getBinding().newServicePlanPriceCycle.setVisibility(View.VISIBLE);
                e2.u_2.a(getBinding().newServicePlanPriceContainer, set);
                getBinding().newServicePlanPriceHint.setVisibility(View.GONE);
                getBinding().newServicePlanPriceTitle.setVisibility(View.VISIBLE);
            }

            // The cycle section uses the visibility of its value the same way, so it is only
            // opened once.
            boolean cycleVisible = getBinding().newServicePlanCycleValue.getVisibility() == View.VISIBLE;
            if (!cycleVisible) {
                getBinding().newServicePlanCycle.setEnabled(true);
                getBinding().newServicePlanCycleIcon.setColorFilter(
                        androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));
                getBinding().newServicePlanCycleHint.setTextColor(
                        androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));

                set1 = createTransition();
                set1.P = (getBinding().newServicePlanCycleHint);
                set1.Q = (getBinding().newServicePlanCycleTitle);
                set1.b(getBinding().newServicePlanCycleTitle);
                set1.J = (getBinding().newServicePlanCycleTitle.getId());
                getBinding().newServicePlanCycleValue.setVisibility(View.VISIBLE);
                e2.u_2.a(getBinding().newServicePlanCycleContainer, set1);
                getBinding().newServicePlanCycleHint.setVisibility(View.GONE);
                getBinding().newServicePlanCycleTitle.setVisibility(View.VISIBLE);
            }
        } else {
            getBinding().newServicePlanPriceToggleIcon.setColorFilter(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorFont)));
            getBinding().newServicePlanPriceToggleText.setTextColor(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorFont)));
            getBinding().newServicePlanPriceToggleSwitch.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(W(), (R.drawable.toggle_off_black_24dp)));
            getBinding().newServicePlanPriceToggleSwitch.setColorFilter(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorFont)));

            getBinding().newServicePlanPrice.setEnabled(false);
            getBinding().newServicePlanPriceLayout.setEnabled(false);

            set = createTransition();
            e9.h_2 set2 = set;
            set2.P = (getBinding().newServicePlanPriceTitle);
            set2.Q = (getBinding().newServicePlanPriceHint);
            set2.b(getBinding().newServicePlanPriceHint);
            set2.J = (getBinding().newServicePlanPriceHint.getId());
            getBinding().newServicePlanPriceLayout.setVisibility(View.GONE);
            getBinding().newServicePlanPriceCurrencyStart.setVisibility(View.GONE);
            getBinding().newServicePlanPriceCurrencyEnd.setVisibility(View.GONE);
            getBinding().newServicePlanPriceCycle.setVisibility(View.GONE);
            e2.u_2.a(getBinding().newServicePlanPriceContainer, set2);
            getBinding().newServicePlanPriceTitle.setVisibility(View.GONE);

            getBinding().newServicePlanPriceIcon.setColorFilter(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorDisabled)));
            getBinding().newServicePlanPriceHint.setTextColor(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorDisabled)));
            getBinding().newServicePlanPriceHint.setVisibility(View.VISIBLE);

            // Collapses the currency field too, leaving it disabled while the price is off.
            collapseCurrencyField();

            getBinding().newServicePlanCycle.setEnabled(false);

            set1 = createTransition();
            e9.h_2 set3 = set1;
            set3.P = (getBinding().newServicePlanCycleTitle);
            set3.Q = (getBinding().newServicePlanCycleHint);
            set3.b(getBinding().newServicePlanCycleHint);
            set3.J = (getBinding().newServicePlanCycleHint.getId());
            getBinding().newServicePlanCycleValue.setVisibility(View.GONE);
            e2.u_2.a(getBinding().newServicePlanCycleContainer, set3);
            getBinding().newServicePlanCycleTitle.setVisibility(View.GONE);

            getBinding().newServicePlanCycleIcon.setColorFilter(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorDisabled)));
            getBinding().newServicePlanCycleHint.setTextColor(
                    androidx.core.content.ContextCompat.getColor(W(), (R.color.colorDisabled)));
            getBinding().newServicePlanCycleHint.setVisibility(View.VISIBLE);
        }
        isPriceActive = active;
    }

    /**
     * Mirror of collapseCurrencyField: enables the row, tints it in the primary colour and swaps
     * the hint for the title and value.
     */
    public final void expandCurrencyField() {
        getBinding().newServicePlanCurrency.setEnabled(true);
        getBinding().newServicePlanCurrencyIcon.setColorFilter(
                androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));
        getBinding().newServicePlanCurrencyHint.setTextColor(
                androidx.core.content.ContextCompat.getColor(W(), (R.color.colorPrimaryDarkAlt)));

        e9.h_2 set1 = createTransition();
        set1.P = (getBinding().newServicePlanCurrencyHint);
        set1.Q = (getBinding().newServicePlanCurrencyTitle);
        set1.b(getBinding().newServicePlanCurrencyTitle);
        set1.J = (getBinding().newServicePlanCurrencyTitle.getId());
        getBinding().newServicePlanCurrencyValue.setVisibility(View.VISIBLE);
        e2.u_2.a(getBinding().newServicePlanCurrencyContainer, set1);
        getBinding().newServicePlanCurrencyHint.setVisibility(View.GONE);
        getBinding().newServicePlanCurrencyTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the name title and value in place of the hint; used when the seeded subtitle is
     * non-empty.
     */
    public final void showRegionList() {
        e9.h_2 set;
        set = createTransition();
        set.P = (getBinding().newServicePlanNameHint);
        set.Q = (getBinding().newServicePlanNameTitle);
        set.b(getBinding().newServicePlanNameTitle);
        getBinding().newServicePlanNameValue.setVisibility(View.VISIBLE);
        e2.u_2.a(getBinding().amountLayout, set);
        getBinding().newServicePlanNameHint.setVisibility(View.GONE);
        getBinding().newServicePlanNameTitle.setVisibility(View.VISIBLE);
    }

}
