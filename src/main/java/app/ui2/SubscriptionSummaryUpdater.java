/*
 * Runnable that pushes a list into CustomSubFragment's view model and form, in a mode set by which
 * constructor is used. In type 0 the list holds labels: when it differs from the stored presetList
 * it is stored, then the label chips are rebuilt and the icon tinted, or, for a null or empty
 * list, the labels are hidden and emptied. In type 1 the list holds price intervals. Two or more
 * show a first-to-last price range, exactly one shows a single price with a sync indicator, and
 * none clears the price. Every type 1 run ends by posting Unit.INSTANCE to uiEvents.
 */
package app.ui2;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.advices.CommonUtils;
import app.databinding.ContentBinding2;
import app.databinding.CustomSubscriptionBinding;
import app.locale.LocaleUtils;
import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;
import com.google.android.material.chip.ChipGroup;

import kotlin.Unit;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SubscriptionSummaryUpdater implements Runnable {
    /**
     * 0 for labels, 1 for intervals; any value other than 0 takes the interval path.
     */
    public final int type;
    public final CustomSubFragment fragment;
    public final List items;

    public SubscriptionSummaryUpdater(CustomSubFragment customSubFragment, List list) {
        this.type = 0;
        this.fragment = customSubFragment;
        this.items = list;
    }

    /**
     * Only the argument order tells the two constructors apart, since both take a fragment and a
     * list.
     */
    public SubscriptionSummaryUpdater(ArrayList arrayList, CustomSubFragment customSubFragment) {
        this.type = 1;
        this.items = arrayList;
        this.fragment = customSubFragment;
    }

    @Override
    public final void run() {
        SubscriptionIncomeInterval subscriptionIncomeInterval;
        SubscriptionIncomeInterval subscriptionIncomeInterval2;
        CustomSubFragment customSubFragment = this.fragment;
        List list2 = this.items;
        switch (this.type) {
            case 0:
                // Objects.equals handles null and defers to the list's equals, so posting an equal
                // list again leaves the chips untouched.
                if (!Objects.equals(customSubFragment.getViewModel().presetList, list2)) {
                    customSubFragment.getViewModel().presetList = list2;
                    Collection collection = (Collection) list2;
                    // A null list is still stored as presetList before it is handled like an empty
                    // one.
                    if (!(collection == null || collection.isEmpty())) {
                        ChipGroup chipGroup = customSubFragment.getBinding().customSubLabelsValue;
                        CustomSubFragment.bindLabelChips(customSubFragment, chipGroup, list2);
                        ChipGroup chipGroup2 = customSubFragment.getBinding().customSubLabelsValue;
                        // showField runs only when the chip group is not already visible (0).
                        if (chipGroup2.getVisibility() != 0) {
                            customSubFragment.showField(CustomSubField.LABELS);
                        }
                        CustomSubscriptionBinding binding = customSubFragment.getBinding();
                        // colorPrimaryDarkAlt tints the icon when labels exist; the empty branch
                        // below uses colorFont instead.
                        binding.customSubLabelsIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorPrimaryDarkAlt));
                        break;
                    }
                    customSubFragment.hideField(CustomSubField.LABELS);
                    customSubFragment.getBinding().customSubLabelsValue.removeAllViews();
                    CustomSubscriptionBinding binding = customSubFragment.getBinding();
                    binding.customSubLabelsIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorFont));
                    break;
                }
                break;
            default:
                // Three cases follow: null or empty, exactly one interval, or two or more.
                Collection collection2 = (Collection) list2;
                if (collection2 != null && !collection2.isEmpty()) {
                    if (list2.size() != 1) {
                        // Only a list of two or more intervals is kept in the view model; both
                        // other cases store null.
                        customSubFragment.getViewModel().intervals = list2;
                        // First interval has no start date, last interval has no end date
                        Iterator it = list2.iterator();
                        // Takes the first interval whose getDateFrom is null, or null if none has
                        // one; the loop below does the same with getDateTo.
                        do {
                            if (!it.hasNext()) {
                                subscriptionIncomeInterval = null;
                                break;
                            }
                            subscriptionIncomeInterval = (SubscriptionIncomeInterval) it.next();
                        } while (subscriptionIncomeInterval.getDateFrom() != null);
                        Iterator it2 = list2.iterator();
                        do {
                            if (!it2.hasNext()) {
                                subscriptionIncomeInterval2 = null;
                                break;
                            }
                            subscriptionIncomeInterval2 = (SubscriptionIncomeInterval) it2.next();
                        } while (subscriptionIncomeInterval2.getDateTo() != null);
                        TextView textView = customSubFragment.getBinding().customSubPriceFirstInterval;
                        // A missing match shows 0.0 instead of throwing; for example [from null,
                        // 10.0] and [to null, 12.5] show 10.0 and 12.5 in the subscription
                        // currency.
                        ViewBindingsKt.setPlainAmount(textView, subscriptionIncomeInterval != null ? subscriptionIncomeInterval.getAmount() : 0.0d, customSubFragment.getViewModel().subscriptionCurrency);
                        TextView textView2 = customSubFragment.getBinding().customSubPriceLastInterval;
                        ViewBindingsKt.setPlainAmount(textView2, subscriptionIncomeInterval2 != null ? subscriptionIncomeInterval2.getAmount() : 0.0d, customSubFragment.getViewModel().subscriptionCurrency);
                        customSubFragment.getBinding().customSubPriceFirstInterval.setVisibility(0);
                        customSubFragment.getBinding().customSubPriceIntervalSeparator.setVisibility(0);
                        customSubFragment.getBinding().customSubPriceLastInterval.setVisibility(0);
                        // The range replaces both sync indicators and the single price view.
                        customSubFragment.getBinding().customSubSyncOnView.setVisibility(8);
                        customSubFragment.getBinding().customSubSyncOffView.setVisibility(8);
                        customSubFragment.getBinding().customSubPriceValue.setVisibility(8);
                        Context context = SubXApp.appContext;
                        // Drop a zero fractional part from the formatted amount
                        String a = new DecimalFormat("0.00", new DecimalFormatSymbols(LocaleUtils.getLocale())).format(subscriptionIncomeInterval != null ? subscriptionIncomeInterval.getAmount() : 0.0d).replace(DecimalFormatSymbols.getInstance(LocaleUtils.getLocale()).getDecimalSeparator() + "00", "");
                        customSubFragment.getViewModel().amountInput.c(a);
                    } else {
                        // With exactly one interval the range views are gone and the single price
                        // view returns.
                        customSubFragment.getViewModel().intervals = null;
                        customSubFragment.getBinding().customSubPriceFirstInterval.setVisibility(8);
                        customSubFragment.getBinding().customSubPriceIntervalSeparator.setVisibility(8);
                        customSubFragment.getBinding().customSubPriceLastInterval.setVisibility(8);
                        // SubXApp.syncEnabled decides which of the two sync views is visible; one
                        // is always shown and the other is gone.
                        if (SubXApp.syncEnabled) {
                            customSubFragment.getBinding().customSubSyncOnView.setVisibility(0);
                            customSubFragment.getBinding().customSubSyncOffView.setVisibility(8);
                        } else {
                            customSubFragment.getBinding().customSubSyncOnView.setVisibility(8);
                            customSubFragment.getBinding().customSubSyncOffView.setVisibility(0);
                        }
                        customSubFragment.getBinding().customSubPriceValue.setVisibility(0);
                        // Same trimming, but the separator comes from
                        // CommonUtils.decimalSeparator(); for example 9.0 becomes 9.
                        String a2 = new DecimalFormat("0.00", new DecimalFormatSymbols(LocaleUtils.getLocale())).format(((SubscriptionIncomeInterval) list2.get(0)).getAmount()).replace(CommonUtils.decimalSeparator() + "00", "");
                        customSubFragment.getViewModel().amountInput.c(a2);
                    }
                } else {
                    // A null or empty list hides the range, shows the single price view with its
                    // sync indicator and sets an empty amount.
                    customSubFragment.getViewModel().intervals = null;
                    customSubFragment.getBinding().customSubPriceFirstInterval.setVisibility(8);
                    customSubFragment.getBinding().customSubPriceIntervalSeparator.setVisibility(8);
                    customSubFragment.getBinding().customSubPriceLastInterval.setVisibility(8);
                    if (SubXApp.syncEnabled) {
                        customSubFragment.getBinding().customSubSyncOnView.setVisibility(0);
                        customSubFragment.getBinding().customSubSyncOffView.setVisibility(8);
                    } else {
                        customSubFragment.getBinding().customSubSyncOnView.setVisibility(8);
                        customSubFragment.getBinding().customSubSyncOffView.setVisibility(0);
                    }
                    customSubFragment.getBinding().customSubPriceValue.setVisibility(0);
                    customSubFragment.getViewModel().amountInput.c("");
                }
                // Reached after every interval update, the empty case included, but never in type
                // 0.
                customSubFragment.getViewModel().uiEvents.i(Unit.INSTANCE);
                break;
        }
    }
}
