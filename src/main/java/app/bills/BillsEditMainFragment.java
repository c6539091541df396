/*
 * Builds the main bill editing form: D inflates the layout, stores the binding in an auto-cleared
 * delegate, wires click, key, text and focus listeners, then fills the date, amount, currency and
 * status views. Each shown value falls back from state already held by the fragment or helper, to
 * the constructor arguments, to a default, so the same screen serves both adding and editing a
 * payment. getBinding reads the stored binding back for the listeners, and L logs a screen view
 * each time it runs. isRecentClick keeps lastClickTime as shared state for debouncing clicks.
 */
package app.bills;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.advices.CommonUtils;
import app.databinding.EditFormBinding;
import app.ui.common.AutoClearedValueDelegate;
import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.PaymentStatus;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import i9.c_2;

import java.text.DateFormat;

import app.locale.LocaleUtils;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public final class BillsEditMainFragment extends androidx.fragment.app.v_2 {

    /**
     * Single property key used both to store the binding in D and to read it in getBinding; both
     * use element 0.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = {
            CommonUtils.kotlinClassOf(BillsEditMainFragment.class, "getBinding()Lcom/garsanor/subx/databinding/BillsEditMainBinding;")
    };

    public final AutoClearedValueDelegate bindingProperty;
    public final Calendar initialDate;
    public final Double initialAmount;
    public final Currency currency;
    public final PaymentStatus initialStatus;
    public final Calendar startDate;
    public final Calendar endDate;
    public final kotlin.jvm.functions.Function3 clock;

    public final BillsEditHelper viewModel;

    public long lastClickTime;
    public Calendar selectedDate;
    public Double amount;

    /**
     * Every argument is kept as given, and bindingProperty is created here with this fragment as
     * its owner.
     */
    public BillsEditMainFragment(Calendar initialDate, Double initialAmount, Currency currency,
                                 PaymentStatus initialStatus, Calendar startDate, Calendar endDate,
                                 kotlin.jvm.functions.Function3 clock, BillsEditHelper billsEditHelper) {
        this.initialDate = initialDate;
        this.initialAmount = initialAmount;
        this.currency = currency;
        this.initialStatus = initialStatus;
        this.startDate = startDate;
        this.endDate = endDate;
        this.clock = clock;
        this.viewModel = billsEditHelper;
        this.bindingProperty = new AutoClearedValueDelegate(this);
    }

    /**
     * Leaves every field null; with these, D shows the add title because date, amount and status
     * are all null, and it shows an amount of 0.
     */
    public BillsEditMainFragment() {
        this(null, null, null, null,
                null, null, null, null);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        EditFormBinding binding = (EditFormBinding) CommonUtils.inflateBinding(inflater, "inflater",
                inflater, R.layout.bills_edit_main, container, false, "inflate(...)");

        kotlin.reflect.KProperty property = delegatedProperties[0];
        bindingProperty.setValue(this, property, binding);
        
        // Only one of valueText and subtitleText is visible at a time, chosen by
        // SubXApp.syncEnabled; both later get the same currency symbol, so whichever one is
        // visible shows it.
        if (SubXApp.syncEnabled) {
            getBinding().valueText.setVisibility(View.VISIBLE);
            getBinding().subtitleText.setVisibility(View.GONE);
        } else {
            getBinding().valueText.setVisibility(View.GONE);
            getBinding().subtitleText.setVisibility(View.VISIBLE);
        }

        getBinding().iconPrimary.setOnClickListener(new BillsClickListener(this, 0));

        getBinding().iconSecondary.setOnClickListener(new BillsClickListener(this, 1));

        getBinding().primaryCard.setOnClickListener(new BillsClickListener(this, 2));

        getBinding().secondaryCard.setOnClickListener(new BillsClickListener(this, 3));

        // Accepts digits, the US decimal separator '.' and the separator from
        // CommonUtils.decimalSeparator(), so either separator may be typed; the key listener
        // rejects any other character.
        getBinding().inputField.setKeyListener(DigitsKeyListener.getInstance(
                "0123456789" + DecimalFormatSymbols.getInstance(Locale.US).getDecimalSeparator() + CommonUtils.decimalSeparator()));
        getBinding().inputField.addTextChangedListener(new AmountTextWatcher(this));

        getBinding().inputField.setOnFocusChangeListener(new NumberFieldFocusListener(this, 0));

        getBinding().trailingCard.setOnClickListener(new BillsClickListener(this, 4));

        // FocusClearListener clears focus from inputField when its callback is given false.
        x4.k_2.r(V(), s(), new FocusClearListener(this));

        PaymentStatus initialStatus2 = this.initialStatus;

        Double amount2 = this.initialAmount;

        Calendar initialDate2 = this.initialDate;
        // The add title is used only when date, amount and status are all null; if any one is set,
        // for example only an amount of 5.0, the edit title is shown.
        if (initialDate2 == null && amount2 == null && initialStatus2 == null) {
            getBinding().footerText.setText(p(R.string.BILLS_EDIT_PAYMENTS_TITLE_ADD));
        } else {
            getBinding().footerText.setText(p(R.string.BILLS_EDIT_PAYMENTS_TITLE_EDIT));
        }

        Calendar now = Calendar.getInstance();

        // The shown date prefers selectedDate, then initialDate, then the current time, formatted
        // in medium style for the locale from LocaleUtils.getLocale().
        String auxString = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale())
                .format(selectedDate != null ? selectedDate.getTime() :
                        (initialDate2 != null ? initialDate2.getTime() : now.getTime()));
        getBinding().titleText.setText(auxString);

        // A null amount shows as 0. The amount is formatted with two decimals using the symbols of
        // the locale from LocaleUtils.getLocale(). For example, 12.5 becomes "12.50" when the separator is '.'.
        amount2 = amount2 != null ? amount2 : 0.;
        String amount3 = new DecimalFormat("0.00", new DecimalFormatSymbols(LocaleUtils.getLocale()))
                .format(amount2);

        c_2.p(amount3);
        getBinding().inputField.setText(gd.m_2.b1(amount3,
                DecimalFormatSymbols.getInstance(LocaleUtils.getLocale()).getDecimalSeparator() + "00",
                ""));

        Currency currency = this.currency;
        c_2.p(currency);
        getBinding().valueText.setText(currency.getCurrencySymbol());
        getBinding().subtitleText.setText(currency.getCurrencySymbol());

        // The status prefers the one already held by the helper's fragment, then initialStatus,
        // then PENDING, so a non-null currentPaymentStatus overrides the constructor value.
        PaymentStatus status2 = (viewModel).fragment.currentPaymentStatus != null ? viewModel.fragment.currentPaymentStatus :
                (initialStatus2 != null ? initialStatus2 : PaymentStatus.PENDING);
        getBinding().captionText.setText(status2.getName(W()));

        // Only PENDING gets the pending background; every other status, such as PAID, gets the
        // paid one.
        getBinding().leadingIcon.setImageDrawable(status2 == PaymentStatus.PENDING ?
                androidx.core.content.ContextCompat.getDrawable(W(), R.drawable.circle_background_status_pending) :
                androidx.core.content.ContextCompat.getDrawable(W(), R.drawable.circle_background_status_paid));

        // Returns the root view e of the binding stored above.
        return getBinding().e;
    }

    /**
     * Logs a SCREEN_VIEW event with screen name BillsEditMainFragment and screen class
     * MainActivity each time L runs.
     */
    @Override   // Log analytics event.
    public final void L() {
        super.L();

        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = CommonUtils.analyticsBundle(FirebaseAnalytics.Param.SCREEN_NAME,"BillsEditMainFragment",
                FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void P(View view) {
        c_2.r(view, "view");
        T();
        d0();
    }

    /**
     * Returns whatever D stored in bindingProperty under the same property key, cast to
     * EditFormBinding.
     */
    public final EditFormBinding getBinding() {
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (EditFormBinding) bindingProperty.getValue(this, property);
    }

    // True when the previous click was less than 500 ms ago.
    public final boolean isRecentClick() {
        // lastClickTime is updated only when a click is accepted, so the 500 ms window runs from
        // the last accepted click: after one accepted at 1000, a click at 1300 returns true, and
        // one at 1600 returns false and records 1600.
        if (SystemClock.elapsedRealtime() - lastClickTime < (long) 500) {
            return true;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            return false;
        }
    }
}
