/*
 * Applies values from several observed sources to the custom income edit form of a
 * CustomIncomeFragment; the fieldId given to the constructor picks which branch of onChanged
 * handles each value. A loaded income fills the fields of the view model and the payment-method
 * picker, then disables some controls and colours the status row. A default currency parameter
 * attaches a second observer with fieldId 3 to the currency repository, and that observer's
 * Currency fills the currency field. A default region parameter fills the region field. The region
 * and currency defaults change the draft fields only while the fragment has no incomeId, so they
 * do not overwrite an income being edited.
 */
package app.ui2;

import android.text.BidiFormatter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.advices.CommonUtils;
import app.databinding.CustomIncomeBinding;
import app.locale.LocaleUtils;
import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IncomeInterval;
import com.garsanor.subx.vo.IncomeIntervalMapper;
import com.garsanor.subx.vo.IncomePrice;
import com.garsanor.subx.vo.IncomePriceMapperKt;
import com.garsanor.subx.vo.IncomeWithRelations;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;
import com.garsanor.subx.vo.SubscriptionKind;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.garsanor.subx.vo.SystemParameter;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Each instance is bound to one fieldId, so the source it is registered on must emit the type that
 * branch casts to.
 */
public final class IncomeFormObserver implements Observer {
    /**
     * Values 0, 1 and 2 have their own cases; any other value, such as the 3 given to the observer
     * built in case 1, falls to the default branch and expects a Currency.
     */
    public final int fieldId;
    /**
     * Fragment whose view model, binding and picker every branch writes to.
     */
    public final CustomIncomeFragment owner;

    public IncomeFormObserver(CustomIncomeFragment customIncomeFragment, int i10) {
        this.fieldId = i10;
        this.owner = customIncomeFragment;
    }

    // 0: loaded income, 1: default currency parameter, 2: default region parameter, other: default currency
    @Override
    public final void onChanged(Object obj) {
        // Unit value handed to resultLiveData at the end of the loaded-income branch and of the
        // new-income path of the currency branch.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CustomIncomeFragment customIncomeFragment = this.owner;
        switch (this.fieldId) {
            case 0:
                // Unchecked cast: an observer with fieldId 0 registered on any source not emitting
                // IncomeWithRelations throws ClassCastException here.
                IncomeWithRelations incomeWithRelations = (IncomeWithRelations) obj;
                customIncomeFragment.getViewModel().subscriptionIncome = incomeWithRelations;
                CustomIncomeBinding toolbarBinding = customIncomeFragment.getBinding();
                String editTitle = customIncomeFragment.p(R.string.CUSTOM_SUB_EDIT_INCOME);
                toolbarBinding.toolbar1.setTitle(editTitle);
                Icon icon = incomeWithRelations.getIcon();
                CustomIncomeRenderer paymentMethodPicker = customIncomeFragment.paymentMethodPicker;
                paymentMethodPicker.setIcon(icon, null, null);
                List<IncomeInterval> intervals = incomeWithRelations.getIntervals();
                // Stays null when the income has no intervals, and that null reaches postItems as
                // is rather than as an empty list.
                ArrayList intervalList = null;
                if (intervals != null) {
                    Iterable<IncomeInterval> iterable = intervals;
                    ArrayList mappedIntervals = new ArrayList(ma.k_2.n1(iterable));
                    for (IncomeInterval incomeInterval : iterable) {
                        // One mapped interval per IncomeInterval, in the order of the source list.
                        mappedIntervals.add(IncomeIntervalMapper.toSubscriptionIncomeInterval(incomeInterval));
                    }
                    intervalList = mappedIntervals;
                }
                customIncomeFragment.expandListener.postItems(intervalList);
                Locale locale = LocaleUtils.getLocale();
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
                // The fixed pattern with locale symbols gives exactly two fraction digits and no
                // grouping, e.g. 1234.5 formats as 1234,50 under a locale whose decimal separator
                // is a comma.
                String formattedAmount = new DecimalFormat("0.00", decimalFormatSymbols).format(incomeWithRelations.getIncome().getIncomeAmount());
                // Drop an all-zero fraction such as ",00"
                String normalAmount = gd.m_2.b1(formattedAmount, CommonUtils.decimalSeparator() + "00", "");
                customIncomeFragment.getViewModel().amountText.c(normalAmount);
                paymentMethodPicker.setCurrency(incomeWithRelations.getCurrency(), true);
                customIncomeFragment.getViewModel().noteText.c(incomeWithRelations.getIncome().getIncomeName());
                customIncomeFragment.getViewModel().initialized = false;
                customIncomeFragment.expandField(EditField.NAME);
                // A null region and CountryCode.NOREGION are treated alike: setRegion is not
                // called and the picker keeps the region it already had.
                if (!(incomeWithRelations.getIncome().getRegion() == null || incomeWithRelations.getIncome().getRegion() == CountryCode.NOREGION)) {
                    CountryCode region = incomeWithRelations.getIncome().getRegion();
                    paymentMethodPicker.setRegion(region);
                }
                // Only a set start date is stored, shown in nameText, tints its icon and expands
                // START_DATE; without one these stay as they were.
                if (incomeWithRelations.getIncome().getStartDate() != null) {
                    customIncomeFragment.getViewModel().endDate = incomeWithRelations.getIncome().getStartDate();
                    // Style 2 is DateFormat.MEDIUM, the locale's medium-length date form; the same
                    // style is used for the pay-day and end-date texts below.
                    DateFormat dateInstance = DateFormat.getDateInstance(2, LocaleUtils.getLocale());
                    SubscriptionIncomeViewModel viewModel = customIncomeFragment.getViewModel();
                    Calendar startDate = incomeWithRelations.getIncome().getStartDate();
                    viewModel.nameText.c(dateInstance.format(startDate.getTime()));
                    CustomIncomeBinding binding = customIncomeFragment.getBinding();
                    binding.imageView19.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorPrimaryDarkAlt));
                    customIncomeFragment.expandField(EditField.START_DATE);
                }
                RecurrenceInterval incomeBillingPeriod = incomeWithRelations.getIncome().getIncomeBillingPeriod();
                Boolean custom = incomeWithRelations.getIncome().getCustom();
                // A null custom flag counts as false and a null customValue as 0, so setPeriod
                // always receives primitive values.
                boolean booleanValue = custom != null ? custom.booleanValue() : false;
                Integer customValue = incomeWithRelations.getIncome().getCustomValue();
                paymentMethodPicker.setPeriod(incomeBillingPeriod, booleanValue, customValue != null ? customValue.intValue() : 0);
                paymentMethodPicker.setPayDay(incomeWithRelations.getIncome().getIncomePayDay());
                // The view model's endless flag and periodCount are read after setPeriod and
                // setPayDay have run; either a QUARTERLY period or endless with periodCount above
                // 0 fills periodText with the pay day.
                if (incomeWithRelations.getIncome().getIncomeBillingPeriod() == RecurrenceInterval.QUARTERLY || (customIncomeFragment.getViewModel().endless && customIncomeFragment.getViewModel().periodCount > 0)) {
                    DateFormat dateInstance = DateFormat.getDateInstance(2, LocaleUtils.getLocale());
                    SubscriptionIncomeViewModel viewModel = customIncomeFragment.getViewModel();
                    // The pay day is dereferenced without a null check, so this branch needs
                    // getIncomePayDay() to be non-null whenever it is taken.
                    viewModel.periodText.c(dateInstance.format(incomeWithRelations.getIncome().getIncomePayDay().getTime()));
                }
                Boolean autoPayments = incomeWithRelations.getIncome().getAutoPayments();
                // A null autoPayments flag defaults to true, unlike the custom flag above, which
                // defaults to false.
                paymentMethodPicker.setToggleState(autoPayments != null ? autoPayments.booleanValue() : true);
                NotificationType notificationType = incomeWithRelations.getIncome().getNotificationType();
                // Without a notification type, the view model's notification state is cleared,
                // NOTIFY is collapsed only when textView21 is VISIBLE (0), and its icon goes back
                // to the plain font colour.
                if (notificationType != null) {
                    paymentMethodPicker.setNotification(notificationType, incomeWithRelations.getIncome().getCustomNotificationValue());
                } else {
                    customIncomeFragment.getViewModel().notificationType = null;
                    customIncomeFragment.getViewModel().pendingCount = null;
                    customIncomeFragment.getViewModel().labelText.c("");
                    if (customIncomeFragment.getBinding().textView21.getVisibility() == 0) {
                        customIncomeFragment.collapseField(EditField.NOTIFY);
                    }
                    CustomIncomeBinding binding = customIncomeFragment.getBinding();
                    binding.imageView13.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorFont));
                }
                paymentMethodPicker.updateItem(incomeWithRelations.getPaymentMethod());
                paymentMethodPicker.updateList(incomeWithRelations.getLabels());
                customIncomeFragment.getViewModel().ownerText.c(incomeWithRelations.getIncome().getNotes());
                String notes = incomeWithRelations.getIncome().getNotes();
                // notesText receives the notes even when null or empty; only non-empty notes
                // expand NOTES.
                if (notes != null && notes.length() != 0) {
                    customIncomeFragment.expandField(EditField.NOTES);
                }
                // Taken only for a recurring period (not NONE) whose status is not ACTIVE: the
                // price field is reset, and a present end date is stored in cancelDate, shown,
                // tinted and expanded.
                if (!(incomeWithRelations.getIncome().getIncomeBillingPeriod() == RecurrenceInterval.NONE || incomeWithRelations.getIncomeStatus() == SubscriptionStatus.ACTIVE)) {
                    customIncomeFragment.resetPriceField();
                    if (incomeWithRelations.getIncome().getEndDate() != null) {
                        customIncomeFragment.getViewModel().cancelDate = incomeWithRelations.getIncome().getEndDate();
                        DateFormat dateInstance = DateFormat.getDateInstance(2, LocaleUtils.getLocale());
                        SubscriptionIncomeViewModel viewModel = customIncomeFragment.getViewModel();
                        Calendar endDate = incomeWithRelations.getIncome().getEndDate();
                        viewModel.countText.c(dateInstance.format(endDate.getTime()));
                        CustomIncomeBinding binding = customIncomeFragment.getBinding();
                        binding.imageView7.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorPrimaryDarkAlt));
                        customIncomeFragment.expandField(EditField.END_DATE);
                    }
                }
                // A NONE billing period marks an irregular income; its stored prices replace the
                // view model's incomePrices before updatePrice runs.
                if (incomeWithRelations.getIncome().getIncomeBillingPeriod() == RecurrenceInterval.NONE) {
                    paymentMethodPicker.setSubscriptionType(SubscriptionKind.IRREGULAR);
                    SubscriptionIncomeViewModel viewModel = customIncomeFragment.getViewModel();
                    List<IncomePrice> prices = incomeWithRelations.getPrices();
                    ArrayList incomePrices = null;
                    if (prices != null) {
                        Iterable<IncomePrice> iterable = prices;
                        ArrayList filteredPrices = new ArrayList();
                        for (Object next : iterable) {
                            IncomePrice incomePrice = (IncomePrice) next;
                            // Only prices with a date and no position pass; of (date, no
                            // position), (date, position 2) and (no date, no position), only the
                            // first is kept.
                            if (incomePrice.getDate() != null && incomePrice.getPosition() == null) {
                                filteredPrices.add(next);
                            }
                        }
                        ArrayList mappedPrices = new ArrayList(ma.k_2.n1(filteredPrices));
                        Iterator priceIterator = filteredPrices.iterator();
                        while (priceIterator.hasNext()) {
                            mappedPrices.add(IncomePriceMapperKt.toSubscriptionIncomePrice((IncomePrice) priceIterator.next()));
                        }
                        // When prices is null this assignment is skipped, so incomePrices becomes
                        // null rather than an empty list.
                        incomePrices = ma.n_2.o2(mappedPrices);
                    }
                    viewModel.incomePrices = incomePrices;
                    customIncomeFragment.scheduleController.updatePrice();
                    if (incomeWithRelations.getIncome().getEndDate() != null) {
                        customIncomeFragment.getViewModel().cancelDate = incomeWithRelations.getIncome().getEndDate();
                    }
                }
                // card13 is disabled and its icon and text greyed for every loaded income,
                // whatever its period or status.
                customIncomeFragment.getBinding().card13.setEnabled(false);
                CustomIncomeBinding disabledIconBinding = customIncomeFragment.getBinding();
                disabledIconBinding.imageView21.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorDisabled));
                CustomIncomeBinding disabledTextBinding = customIncomeFragment.getBinding();
                disabledTextBinding.textView39.setTextColor(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorDisabled));
                // Irregular incomes whose status is not ACTIVE also get their editing controls
                // disabled, on top of the greyed card above.
                if (incomeWithRelations.getIncome().getIncomeBillingPeriod() == RecurrenceInterval.NONE && incomeWithRelations.getIncomeStatus() != SubscriptionStatus.ACTIVE) {
                    customIncomeFragment.disableEditingControls();
                }
                SubscriptionStatus incomeStatus = incomeWithRelations.getIncomeStatus();
                // A switch on an enum dereferences it, so a null status throws
                // NullPointerException; statuses outside the three cases leave the status icon and
                // text untouched.
                switch (incomeStatus) {
                    case ACTIVE: {
                        CustomIncomeBinding binding = customIncomeFragment.getBinding();
                        binding.imageView20.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorStatusActive));
                        CustomIncomeBinding statusBinding = customIncomeFragment.getBinding();
                        String statusText = customIncomeFragment.p(R.string.SUB_STATUS_ACTIVE);
                        statusBinding.textView36.setText(statusText);
                        break;
                    }
                    case CANCELLED: {
                        CustomIncomeBinding binding = customIncomeFragment.getBinding();
                        binding.imageView20.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorStatusCancelled));
                        CustomIncomeBinding statusBinding = customIncomeFragment.getBinding();
                        String statusText = customIncomeFragment.p(R.string.SUB_STATUS_CANCELLED);
                        statusBinding.textView36.setText(statusText);
                        break;
                    }
                    case INACTIVE: {
                        CustomIncomeBinding binding = customIncomeFragment.getBinding();
                        binding.imageView20.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorStatusInactive));
                        CustomIncomeBinding statusBinding = customIncomeFragment.getBinding();
                        String statusText = customIncomeFragment.p(R.string.SUB_STATUS_INACTIVE);
                        statusBinding.textView36.setText(statusText);
                        break;
                    }
                    default:
                        break;
                }
                // Runs last, once every field above has been set.
                customIncomeFragment.getViewModel().resultLiveData.i(unit);
                return;
            case 1:
                SystemParameter systemParameter = (SystemParameter) obj;
                // The parameter value is used as a currency name; the new observer with fieldId 3
                // handles the Currency it yields in the default branch.
                customIncomeFragment.getViewModel().currencyRepository.observeByName(systemParameter.getValue()).observe(customIncomeFragment.s(), new IncomeFormObserver(customIncomeFragment, 3));
                return;
            case 2:
                SystemParameter regionParameter = (SystemParameter) obj;
                try {
                    // valueOf throws for a null value or a name that is not a CountryCode
                    // constant; that, or any other exception in this block, lands in the catch,
                    // which sets NOREGION.
                    CountryCode region = CountryCode.valueOf(regionParameter.getValue());
                    customIncomeFragment.getViewModel().region = region;
                    // The draft region, its text, expansion and icon tint change only for a new
                    // income; when editing, only the view model's region is set.
                    if (customIncomeFragment.incomeId == null) {
                        customIncomeFragment.getViewModel().regionDraft = region;
                        customIncomeFragment.getViewModel().dateText.c(region.getName(customIncomeFragment.W()));
                        // REGION is expanded only if textView32 is not already VISIBLE (0).
                        if (!(customIncomeFragment.getBinding().textView32.getVisibility() == 0)) {
                            customIncomeFragment.expandField(EditField.REGION);
                        }
                        customIncomeFragment.getBinding().imageView18.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorPrimaryDarkAlt));
                    }
                } catch (Exception unused) {
                    customIncomeFragment.getViewModel().region = CountryCode.NOREGION;
                }
                return;
            default:
                Currency defaultCurrency = (Currency) obj;
                // originalIncome takes the Currency for new and edited incomes alike; everything
                // after this runs only when the fragment has no incomeId.
                customIncomeFragment.getViewModel().originalIncome = defaultCurrency;
                if (customIncomeFragment.incomeId == null) {
                    customIncomeFragment.getViewModel().income = defaultCurrency;
                    SubscriptionIncomeViewModel viewModel = customIncomeFragment.getViewModel();
                    // The symbol is wrapped by BidiFormatter for the current locale so its
                    // direction does not reorder the name and dash around it, giving text such as
                    // Euro - € with the symbol wrapped.
                    viewModel.startText.c(util.StringFormatter.concat(defaultCurrency.getName(customIncomeFragment.W()), " - ", BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(defaultCurrency.getSymbol())));
                    viewModel.titleText.c(defaultCurrency.getCurrencySymbol());
                    if (!(customIncomeFragment.getBinding().textView6.getVisibility() == 0)) {
                        customIncomeFragment.expandField(EditField.CURRENCY);
                    }
                    customIncomeFragment.getBinding().imageView4.setColorFilter(ContextCompat.getColor(customIncomeFragment.W(), R.color.colorPrimaryDarkAlt));
                    List<SubscriptionIncomeInterval> incomeIntervals = viewModel.incomeIntervals;
                    // Interval amounts are shown only when intervals exist; a null or empty list
                    // goes straight on to updatePrice.
                    if (!(incomeIntervals == null || incomeIntervals.isEmpty())) {
                        // First interval without a start date and first without an end date
                        Iterator<SubscriptionIncomeInterval> fromIterator = incomeIntervals.iterator();
                        SubscriptionIncomeInterval firstInterval;
                        while (true) {
                            // When no interval has a null dateFrom, firstInterval is set back to
                            // null here rather than keeping the last interval visited.
                            if (!fromIterator.hasNext()) {
                                firstInterval = null;
                                break;
                            }
                            firstInterval = fromIterator.next();
                            if (firstInterval.getDateFrom() == null) {
                                break;
                            }
                        }
                        SubscriptionIncomeInterval lastInterval = null;
                        Iterator<SubscriptionIncomeInterval> toIterator = incomeIntervals.iterator();
                        while (true) {
                            if (!toIterator.hasNext()) {
                                break;
                            }
                            SubscriptionIncomeInterval candidate = toIterator.next();
                            if (candidate.getDateTo() == null) {
                                lastInterval = candidate;
                                break;
                            }
                        }
                        TextView textView = customIncomeFragment.getBinding().textView27;
                        // A missing interval shows 0.0; the amount is formatted with the view
                        // model's income, which was set to this Currency a few lines above.
                        ViewBindingsKt.setPlainAmount(textView, firstInterval != null ? firstInterval.getAmount() : 0.0d, customIncomeFragment.getViewModel().income);
                        TextView textView2 = customIncomeFragment.getBinding().textView29;
                        ViewBindingsKt.setPlainAmount(textView2, lastInterval != null ? lastInterval.getAmount() : 0.0d, customIncomeFragment.getViewModel().income);
                    }
                    // Reached only for a new income; with an incomeId the branch returns right
                    // after storing originalIncome.
                    customIncomeFragment.scheduleController.updatePrice();
                    customIncomeFragment.getViewModel().resultLiveData.i(unit);
                    return;
                }
                return;
        }
    }
}
