/*
 * Fills the subscription edit form of CustomSubFragment from whatever the observed LiveData emits,
 * writing values into its view model inputs and into chipHelper and showing, hiding, tinting or
 * disabling fields. An existing subscription fills nearly every field and the status badge; a
 * preset plan fills price, region, plan and billing fields and then calls disableForm; a preset
 * subscription sets only icon, name and a starting region. The default-currency branch registers a
 * second instance with id 5 on the currency found by name, so its result lands in the default
 * branch.
 */
package app.ui2;

import android.content.Context;
import android.text.BidiFormatter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.BillingDateType;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;
import com.garsanor.subx.vo.SubscriptionInterval;
import com.garsanor.subx.vo.SubscriptionIncomeIntervalMapper;
import com.garsanor.subx.vo.SubscriptionKind;
import com.garsanor.subx.vo.SubscriptionPrice;
import com.garsanor.subx.vo.SubscriptionPriceMapperKt;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.garsanor.subx.vo.SystemParameter;

import app.advices.CommonUtils;
import app.databinding.ContentBinding2;
import app.livedata.LiveDataExtKt;
import app.locale.LocaleUtils;
import concat.StringConcat;
import app.ui.common.ViewBindingsKt;
import app.ui.icons.IconBindingsKt;
import i9.c_2;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A single observer type whose id picks the payload and its handling. Id 0 takes an existing
 * subscription (BillGenerator), 1 a preset plan, 2 a preset subscription, 3 a default-currency
 * system parameter and 4 a region system parameter. Any other id takes a Currency. The id must
 * match the LiveData it observes, or the cast in onChanged throws ClassCastException.
 */
public final class SubscriptionObserver implements Observer {
    /**
     * Chosen at construction and never changed, so one instance always runs the same branch of
     * onChanged; 5 and any value above 4 select the Currency branch.
     */
    public final int id;
    /**
     * The form every branch writes into; its view model, binding and helpers are fetched on each
     * change rather than cached here.
     */
    public final CustomSubFragment fragment;

    public SubscriptionObserver(CustomSubFragment customSubFragment, int i) {
        this.id = i;
        this.fragment = customSubFragment;
    }

    /**
     * Each branch casts obj to its own payload type before reading it; ids 2, 3 and 4 return
     * without calling uiEvents.i, and the default branch calls it only on its new-form path.
     */
    @Override
    public final void onChanged(Object obj) {
        // Unit.INSTANCE is the value handed to uiEvents.i at the end of the existing-subscription,
        // preset-plan and new-form currency paths.
        Unit unit = Unit.INSTANCE;
        CustomSubFragment customSubFragment = this.fragment;
        switch (this.id) {
            case 0: {
                BillGenerator billGenerator = (BillGenerator) obj;
                kotlin.reflect.KProperty[] delegatedProperties = CustomSubFragment.delegatedProperties;
                c_2.r(customSubFragment, "this$0");
                c_2.r(billGenerator, "subscription");
                // The whole BillGenerator is kept on the view model before any field is filled,
                // and the toolbar title then switches to the edit-subscription text.
                customSubFragment.getViewModel().subscriptionDetails = billGenerator;
                ContentBinding2 binding = customSubFragment.getBinding();
                String line2 = customSubFragment.p(R.string.CUSTOM_SUB_EDIT_SUBSCRIPTION);
                binding.toolbar.setTitle(line2);
                Icon icon = billGenerator.getIcon();
                CustomSubViewBinder chipHelper = customSubFragment.chipHelper;
                // Unlike the preset branches, no preset subscription is passed along with the
                // icon.
                IconBindingsKt.bindIcon(chipHelper, icon, null, 6);
                List<SubscriptionInterval> intervals = billGenerator.getIntervals();
                ArrayList list;
                // Each stored interval is mapped to an income interval in order; when the
                // subscription has no interval list, null rather than an empty list goes to
                // listenerHelper.postItems.
                if (intervals != null) {
                    list = new ArrayList(ma.k_2.n1(intervals));
                    for (SubscriptionInterval interval : intervals) {
                        list.add(SubscriptionIncomeIntervalMapper.toSubscriptionIncomeInterval(interval));
                    }
                } else {
                    list = null;
                }
                customSubFragment.listenerHelper.postItems(list);
                Context appContext = SubXApp.appContext;
                Locale locale = LocaleUtils.getLocale();
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
                // The "0.00" pattern with the locale's symbols always gives two fraction digits,
                // so 12 becomes "12.00" under an English locale and "12,00" under a German one;
                // the separator from CommonUtils followed by "00" is then handed to gd.m_2.b1 with
                // an empty string before the text reaches amountInput.
                String amount = new DecimalFormat("0.00", decimalFormatSymbols).format(billGenerator.getSubscription().getAmount());
                c_2.p(amount);
                String trimmedAmount = gd.m_2.b1(amount, CommonUtils.decimalSeparator() + "00", "");
                customSubFragment.getViewModel().amountInput.c(trimmedAmount);
                chipHelper.setCurrency(billGenerator.getCurrency(), true);
                Discount discount = billGenerator.getSubscription().getDiscount();
                // A null discount stores null on the view model; otherwise the deepCopy result is
                // stored, while chipHelper is given the discount object read from the
                // subscription.
                customSubFragment.getViewModel().upgradeFrequency = discount != null ? discount.deepCopy() : null;
                chipHelper.setDiscount(billGenerator.getSubscription().getDiscount(), billGenerator.getCurrency());
                // The name goes to descriptionInput and isNew is cleared, as in both preset
                // branches.
                customSubFragment.getViewModel().descriptionInput.c(billGenerator.getSubscription().getName());
                customSubFragment.getViewModel().isNew = false;
                customSubFragment.showField(CustomSubField.NAME);
                // NOREGION is never pushed to chipHelper, so a subscription without a region
                // leaves the region chip as it was.
                if (billGenerator.getSubscription().getRegion() != CountryCode.NOREGION) {
                    chipHelper.setRegion(billGenerator.getSubscription().getRegion());
                }
                customSubFragment.getViewModel().endDateInput.c(billGenerator.getSubscription().getPlan());
                // The plan text is always written to endDateInput, but the PLAN field is only
                // shown when that text is non-empty.
                if (billGenerator.getSubscription().getPlan().length() > 0) {
                    customSubFragment.showField(CustomSubField.PLAN);
                }
                // A sign-up date is stored as a Calendar in startDate and, as MEDIUM-style text in
                // the app locale, in categoryInput; its icon is tinted and SIGN_UP shown. Without
                // one these values are left untouched.
                if (billGenerator.getSubscription().getSignUpDate() != null) {
                    customSubFragment.getViewModel().startDate = billGenerator.getSubscription().getSignUpDate();
                    DateFormat dateInstance = DateFormat.getDateInstance(2, LocaleUtils.getLocale());
                    Calendar signUpDate = billGenerator.getSubscription().getSignUpDate();
                    c_2.p(signUpDate);
                    customSubFragment.getViewModel().categoryInput.c(dateInstance.format(signUpDate.getTime()));
                    customSubFragment.getBinding().signUpDateIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorPrimaryDarkAlt));
                    customSubFragment.showField(CustomSubField.SIGN_UP);
                }
                chipHelper.setBillingType(billGenerator.getSubscription().getBillingCycle().getBillingType());
                RecurrenceInterval billingPeriod = billGenerator.getSubscription().getBillingCycle().getBillingPeriod();
                Boolean custom = billGenerator.getSubscription().getBillingCycle().getCustom();
                // Null cycle values fall back to defaults: a null custom flag becomes false and a
                // null custom value 0, so a cycle with neither passes (period, false, 0) to
                // setBillingPeriod.
                boolean isCustom = custom != null ? custom.booleanValue() : false;
                Integer customValue = billGenerator.getSubscription().getBillingCycle().getCustomValue();
                chipHelper.setBillingPeriod(billingPeriod, isCustom, customValue != null ? customValue.intValue() : 0);
                Calendar commonBillingDate = billGenerator.getSubscription().getBillingCycle().getCommonBillingDate();
                if (commonBillingDate != null) {
                    chipHelper.setCommonBillingDate(commonBillingDate);
                    // The common billing date always reaches chipHelper, but the renewal text is
                    // filled only for a QUARTERLY period or when the view model has autoRenew set
                    // and installmentCount above 0; any other period with autoRenew false leaves
                    // renewalInput unchanged.
                    if (billGenerator.getSubscription().getBillingCycle().getBillingPeriod() == RecurrenceInterval.QUARTERLY || (customSubFragment.getViewModel().autoRenew && customSubFragment.getViewModel().installmentCount > 0)) {
                        DateFormat dateInstance = DateFormat.getDateInstance(2, LocaleUtils.getLocale());
                        customSubFragment.getViewModel().renewalInput.c(dateInstance.format(commonBillingDate.getTime()));
                    }
                }
                chipHelper.setBillingPolicy(billGenerator.getSubscription().getBillingCycle().getBillingPolicy());
                chipHelper.setCancellationPolicy(billGenerator.getSubscription().getBillingCycle().getCancellationPolicy());
                Double tax = billGenerator.getSubscription().getTax();
                double taxValue;
                // A tax of 7.5 is passed as 7.5, while 0.0, a negative value or a null tax all
                // reach setTax as 0.0.
                if (tax != null) {
                    // only a positive tax is passed on
                    if (!(tax.doubleValue() > 0.0)) {
                        tax = null;
                    }
                    taxValue = tax != null ? tax : 0.0;
                } else {
                    taxValue = 0.0;
                }
                chipHelper.setTax(taxValue);
                if (billGenerator.getSubscription().getNumberShared() != null) {
                    Integer numberShared = billGenerator.getSubscription().getNumberShared();
                    c_2.p(numberShared);
                    // Sharing is only forwarded for more than one person; a stored count of 1 or
                    // null leaves the shared value in chipHelper as it was.
                    if (numberShared.intValue() > 1) {
                        Integer numberShared2 = billGenerator.getSubscription().getNumberShared();
                        c_2.p(numberShared2);
                        chipHelper.setNumberShared(numberShared2);
                    }
                }
                Boolean autoPayments = billGenerator.getSubscription().getAutoPayments();
                // A null auto-payments flag counts as true.
                chipHelper.setAutoPayments(autoPayments != null ? autoPayments.booleanValue() : true);
                NotificationType notificationType = billGenerator.getSubscription().getNotificationType();
                // With no notification type, selectedPaymentMethod, defaultIndex and colorInput
                // are cleared, the NOTIFY field is hidden only if it is currently visible
                // (visibility 0 is View.VISIBLE), and the notify icon returns to the plain font
                // colour.
                if (notificationType != null) {
                    chipHelper.setNotification(notificationType, billGenerator.getSubscription().getCustomNotificationValue());
                } else {
                    customSubFragment.getViewModel().selectedPaymentMethod = null;
                    customSubFragment.getViewModel().defaultIndex = null;
                    customSubFragment.getViewModel().colorInput.c("");
                    View notifyValue = customSubFragment.getBinding().customSubNotifyValue;
                    c_2.q(notifyValue, "customSubNotifyValue");
                    if (notifyValue.getVisibility() == 0) {
                        customSubFragment.hideField(CustomSubField.NOTIFY);
                    }
                    customSubFragment.getBinding().notifyIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorFont));
                }
                chipHelper.setPaymentMethod(billGenerator.getPaymentMethod());
                chipHelper.setLabels(billGenerator.getLabels());
                // Notes always reach iconInput; NOTES is shown only for non-empty notes, as with
                // the plan.
                customSubFragment.getViewModel().iconInput.c(billGenerator.getSubscription().getNotes());
                if (billGenerator.getSubscription().getNotes().length() > 0) {
                    customSubFragment.showField(CustomSubField.NOTES);
                }
                // A linked preset shows the info card, and the price-increases card only when the
                // preset subscription's flag is exactly Boolean.TRUE, so null counts as off. The
                // preset is applied through the view model with a BillsDateCallback of id 2 before
                // disableForm runs.
                if (billGenerator.getPreset() != null) {
                    customSubFragment.getBinding().presetInfoCard.setVisibility(0);
                    if (c_2.e(billGenerator.getPreset().getPresetRegion().getPresetSubscription().getPresetSubscription().getPriceIncreasesEnabled(), Boolean.TRUE)) {
                        customSubFragment.getBinding().priceIncreasesCard.setVisibility(0);
                    }
                    customSubFragment.getViewModel().applyPreset(billGenerator.getPreset(), new BillsDateCallback(customSubFragment, 2));
                    customSubFragment.disableForm();
                }
                // A regular subscription that is not ACTIVE gets its shared section disabled, and
                // a cancellation date, when present, is stored, formatted into paymentMethodInput
                // and its field shown.
                if (billGenerator.getSubscription().getBillingCycle().getBillingType() != BillingDateType.IRREGULAR && billGenerator.getSubscription().getStatus() != SubscriptionStatus.ACTIVE) {
                    customSubFragment.disableSharedSection();
                    if (billGenerator.getSubscription().getCancellationDate() != null) {
                        customSubFragment.getViewModel().cancellationDate = billGenerator.getSubscription().getCancellationDate();
                        DateFormat dateInstance = DateFormat.getDateInstance(2, LocaleUtils.getLocale());
                        Calendar cancellationDate = billGenerator.getSubscription().getCancellationDate();
                        c_2.p(cancellationDate);
                        customSubFragment.getViewModel().paymentMethodInput.c(dateInstance.format(cancellationDate.getTime()));
                        customSubFragment.getBinding().cancellationDateIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorPrimaryDarkAlt));
                        customSubFragment.showField(CustomSubField.CANCELLATION_DATE);
                    }
                }
                // Irregular subscriptions keep their prices on the view model in priceItem, which
                // updatePrice runs after. Of a price with a date and no position, one with a date
                // and position 1, and one without a date, only the first survives the filter. The
                // cancellation date is stored here without showing its field.
                if (billGenerator.getSubscription().getBillingCycle().getBillingType() == BillingDateType.IRREGULAR) {
                    chipHelper.setSubscriptionKind(SubscriptionKind.IRREGULAR);
                    List subscriptionPrices = null;
                    List<SubscriptionPrice> prices = billGenerator.getPrices();
                    if (prices != null) {
                        // only dated prices without a position are kept
                        ArrayList<SubscriptionPrice> datedPrices = new ArrayList<>();
                        for (SubscriptionPrice price : prices) {
                            if (price.getDate() != null && price.getPosition() == null) {
                                datedPrices.add(price);
                            }
                        }
                        ArrayList arrayList = new ArrayList(ma.k_2.n1(datedPrices));
                        for (SubscriptionPrice price : datedPrices) {
                            arrayList.add(SubscriptionPriceMapperKt.toSubscriptionIncomePrice(price));
                        }
                        subscriptionPrices = ma.n_2.o2(arrayList);
                    }
                    customSubFragment.getViewModel().priceItem = subscriptionPrices;
                    customSubFragment.fieldHelper.updatePrice();
                    if (billGenerator.getSubscription().getCancellationDate() != null) {
                        customSubFragment.getViewModel().cancellationDate = billGenerator.getSubscription().getCancellationDate();
                    }
                }
                // Runs once every value above is in place; for an inactive irregular subscription
                // the custom price fields are disabled only after it.
                customSubFragment.updateFieldStates();
                if (billGenerator.getSubscription().getBillingCycle().getBillingType() == BillingDateType.IRREGULAR && billGenerator.getSubscription().getStatus() != SubscriptionStatus.ACTIVE) {
                    customSubFragment.disableCustomPriceFields();
                }
                // Only ACTIVE, CANCELLED and INACTIVE change the status icon and text; any other
                // status leaves both as they were.
                switch (billGenerator.getSubscription().getStatus()) {
                    case ACTIVE:
                        customSubFragment.getBinding().statusIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorStatusActive));
                        customSubFragment.getBinding().statusText.setText(customSubFragment.p(R.string.SUB_STATUS_ACTIVE));
                        break;
                    case CANCELLED:
                        customSubFragment.getBinding().statusIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorStatusCancelled));
                        customSubFragment.getBinding().statusText.setText(customSubFragment.p(R.string.SUB_STATUS_CANCELLED));
                        break;
                    case INACTIVE:
                        customSubFragment.getBinding().statusIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorStatusInactive));
                        customSubFragment.getBinding().statusText.setText(customSubFragment.p(R.string.SUB_STATUS_INACTIVE));
                        break;
                    default:
                        break;
                }
                customSubFragment.getViewModel().uiEvents.i(unit);
                return;
            }
            case 1: {
                // A preset plan carries price, region, plan and billing cycle but no sign-up date,
                // tax, sharing, notification or notes, so those fields are not touched. Unlike the
                // existing-subscription path, the view model's preset is set instead of
                // subscriptionDetails.
                PresetPlanWithRelations presetPlanWithRelations = (PresetPlanWithRelations) obj;
                kotlin.reflect.KProperty[] delegatedProperties = CustomSubFragment.delegatedProperties;
                c_2.r(customSubFragment, "this$0");
                c_2.r(presetPlanWithRelations, "preset");
                customSubFragment.getViewModel().preset = presetPlanWithRelations;
                Icon icon = presetPlanWithRelations.getPresetRegion().getPresetSubscription().getIcon();
                PresetSubscription presetSubscription = presetPlanWithRelations.getPresetRegion().getPresetSubscription().getPresetSubscription();
                CustomSubViewBinder chipHelper = customSubFragment.chipHelper;
                IconBindingsKt.bindIcon(chipHelper, icon, presetSubscription, 4);
                // The preset is applied first, with a BillsDateCallback of id 3, and the form
                // fields are filled afterwards.
                customSubFragment.getViewModel().applyPreset(presetPlanWithRelations, new BillsDateCallback(customSubFragment, 3));
                Context appContext = SubXApp.appContext;
                Locale locale = LocaleUtils.getLocale();
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
                String amount = new DecimalFormat("0.00", decimalFormatSymbols).format(presetPlanWithRelations.getPresetPlan().getAmount());
                c_2.p(amount);
                String trimmedAmount = gd.m_2.b1(amount, CommonUtils.decimalSeparator() + "00", "");
                customSubFragment.getViewModel().amountInput.c(trimmedAmount);
                chipHelper.setCurrency(presetPlanWithRelations.getCurrency(), true);
                Discount discount = presetPlanWithRelations.getPresetPlan().getDiscount();
                customSubFragment.getViewModel().upgradeFrequency = discount != null ? discount.deepCopy() : null;
                chipHelper.setDiscount(presetPlanWithRelations.getPresetPlan().getDiscount(), presetPlanWithRelations.getCurrency());
                customSubFragment.getBinding().presetInfoCard.setVisibility(0);
                // As for an existing subscription, only an exact Boolean.TRUE flag shows the
                // price-increases card.
                if (c_2.e(presetPlanWithRelations.getPresetRegion().getPresetSubscription().getPresetSubscription().getPriceIncreasesEnabled(), Boolean.TRUE)) {
                    customSubFragment.getBinding().priceIncreasesCard.setVisibility(0);
                }
                customSubFragment.getViewModel().descriptionInput.c(presetPlanWithRelations.getPresetRegion().getPresetSubscription().getPresetSubscription().getName());
                customSubFragment.getViewModel().isNew = false;
                customSubFragment.showField(CustomSubField.NAME);
                // Region and PLAN are always set and shown here, with no NOREGION or empty-name
                // check as in the existing-subscription path.
                chipHelper.setRegion(presetPlanWithRelations.getPresetRegion().getPresetRegion().getRegion());
                customSubFragment.getViewModel().endDateInput.c(presetPlanWithRelations.getPresetPlan().getName());
                customSubFragment.showField(CustomSubField.PLAN);
                chipHelper.setBillingType(presetPlanWithRelations.getPresetPlan().getBillingCycle().getBillingType());
                RecurrenceInterval billingPeriod = presetPlanWithRelations.getPresetPlan().getBillingCycle().getBillingPeriod();
                Boolean custom = presetPlanWithRelations.getPresetPlan().getBillingCycle().getCustom();
                boolean isCustom = custom != null ? custom.booleanValue() : false;
                Integer customValue = presetPlanWithRelations.getPresetPlan().getBillingCycle().getCustomValue();
                chipHelper.setBillingPeriod(billingPeriod, isCustom, customValue != null ? customValue.intValue() : 0);
                Calendar commonBillingDate = presetPlanWithRelations.getPresetPlan().getBillingCycle().getCommonBillingDate();
                if (commonBillingDate != null) {
                    chipHelper.setCommonBillingDate(commonBillingDate);
                    // Same renewal rule as for an existing subscription: QUARTERLY, or autoRenew
                    // with a positive installmentCount.
                    if (presetPlanWithRelations.getPresetPlan().getBillingCycle().getBillingPeriod() == RecurrenceInterval.QUARTERLY || (customSubFragment.getViewModel().autoRenew && customSubFragment.getViewModel().installmentCount > 0)) {
                        DateFormat dateInstance = DateFormat.getDateInstance(2, LocaleUtils.getLocale());
                        customSubFragment.getViewModel().renewalInput.c(dateInstance.format(commonBillingDate.getTime()));
                    }
                }
                chipHelper.setBillingPolicy(presetPlanWithRelations.getPresetPlan().getBillingCycle().getBillingPolicy());
                chipHelper.setCancellationPolicy(presetPlanWithRelations.getPresetPlan().getBillingCycle().getCancellationPolicy());
                // The form is disabled unconditionally, then updateFieldStates runs and the UI
                // event is sent.
                customSubFragment.disableForm();
                customSubFragment.updateFieldStates();
                customSubFragment.getViewModel().uiEvents.i(unit);
                return;
            }
            case 2: {
                // A preset subscription only sets icon, name and, when the fragment has one,
                // initialRegion; it neither disables the form, updates field states nor calls
                // uiEvents.i.
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = (PresetSubscriptionWithRegionsAndPlans) obj;
                kotlin.reflect.KProperty[] delegatedProperties = CustomSubFragment.delegatedProperties;
                c_2.r(customSubFragment, "this$0");
                c_2.r(presetSubscriptionWithRegionsAndPlans, "preset");
                Icon icon = presetSubscriptionWithRegionsAndPlans.getIcon();
                PresetSubscription presetSubscription = presetSubscriptionWithRegionsAndPlans.getPresetSubscription();
                CustomSubViewBinder chipHelper = customSubFragment.chipHelper;
                IconBindingsKt.bindIcon(chipHelper, icon, presetSubscription, 4);
                customSubFragment.getViewModel().descriptionInput.c(presetSubscriptionWithRegionsAndPlans.getPresetSubscription().getName());
                customSubFragment.getViewModel().isNew = false;
                customSubFragment.showField(CustomSubField.NAME);
                CountryCode initialRegion = customSubFragment.initialRegion;
                if (initialRegion != null) {
                    chipHelper.setRegion(initialRegion);
                }
                return;
            }
            case 3: {
                // The parameter's value is taken as a currency name; the LiveData from
                // observeByName is observed with an id 5 instance, so each currency it emits runs
                // the default branch below.
                SystemParameter systemParameter = (SystemParameter) obj;
                kotlin.reflect.KProperty[] delegatedProperties = CustomSubFragment.delegatedProperties;
                c_2.r(customSubFragment, "this$0");
                c_2.r(systemParameter, "systemParameter");
                SubscriptionEditViewModel viewModel = customSubFragment.getViewModel();
                String value = systemParameter.getValue();
                c_2.r(value, "name");
                LiveDataExtKt.observe(viewModel.currencyRepository.observeByName(value), customSubFragment.s(), new SubscriptionObserver(customSubFragment, 5));
                return;
            }
            case 4: {
                SystemParameter systemParameter = (SystemParameter) obj;
                kotlin.reflect.KProperty[] delegatedProperties = CustomSubFragment.delegatedProperties;
                c_2.r(customSubFragment, "this$0");
                c_2.r(systemParameter, "systemParameter");
                try {
                    // If valueOf throws, regionPreset becomes NOREGION and nothing else on the
                    // form changes.
                    CountryCode countryCodeValueOf = CountryCode.valueOf(systemParameter.getValue());
                    customSubFragment.getViewModel().regionPreset = countryCodeValueOf;
                    // The parsed region becomes the form's selection only when no subscription,
                    // preset plan or preset subscription id is set; otherwise it is kept only as
                    // regionPreset.
                    if (customSubFragment.subscriptionId == null && customSubFragment.presetPlanId == null && customSubFragment.presetSubscriptionId == null) {
                        customSubFragment.getViewModel().selectedRegion = countryCodeValueOf;
                        customSubFragment.getViewModel().startDateInput.c(countryCodeValueOf.getName(customSubFragment.W()));
                        View regionValue = customSubFragment.getBinding().customSubRegionValue;
                        c_2.q(regionValue, "customSubRegionValue");
                        // REGION is shown only if not already visible, and the icon tint follows
                        // isFormDisabled: colorDisabled on a disabled form, colorPrimaryDarkAlt
                        // otherwise.
                        if (!(regionValue.getVisibility() == 0)) {
                            customSubFragment.showField(CustomSubField.REGION);
                        }
                        if (customSubFragment.isFormDisabled) {
                            customSubFragment.getBinding().regionIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorDisabled));
                        } else {
                            customSubFragment.getBinding().regionIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorPrimaryDarkAlt));
                        }
                    }
                } catch (Exception e) {
                    customSubFragment.getViewModel().regionPreset = CountryCode.NOREGION;
                }
                return;
            }
            default: {
                Currency currency = (Currency) obj;
                kotlin.reflect.KProperty[] delegatedProperties = CustomSubFragment.delegatedProperties;
                c_2.r(customSubFragment, "this$0");
                c_2.r(currency, "defaultCurrency");
                // draftCurrency is always replaced, but the form only changes when neither
                // subscriptionId nor presetPlanId is set; presetSubscriptionId is not checked, so
                // a form started from a preset subscription still takes the default currency.
                customSubFragment.getViewModel().draftCurrency = currency;
                if (customSubFragment.subscriptionId == null && customSubFragment.presetPlanId == null) {
                    customSubFragment.getViewModel().subscriptionCurrency = currency;
                    String line = currency.getName(customSubFragment.W());
                    Context appContext = SubXApp.appContext;
                    // The currency text is the name, " - " and the symbol wrapped by BidiFormatter
                    // for the app locale so the symbol keeps its own direction inside
                    // right-to-left text; a name "Euro" with symbol "€" reads "Euro - €" plus any
                    // direction marks. nameInput gets getCurrencySymbol, a separate value.
                    String currencyText = StringConcat.concat(line, " - ", BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.getSymbol()));
                    customSubFragment.getViewModel().frequencyInput.c(currencyText);
                    customSubFragment.getViewModel().nameInput.c(currency.getCurrencySymbol());
                    View currencyValue = customSubFragment.getBinding().customSubCurrencyValue;
                    c_2.q(currencyValue, "customSubCurrencyValue");
                    if (!(currencyValue.getVisibility() == 0)) {
                        customSubFragment.showField(CustomSubField.CURRENCY);
                    }
                    if (customSubFragment.isFormDisabled) {
                        customSubFragment.getBinding().currencyIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorDisabled));
                    } else {
                        customSubFragment.getBinding().currencyIcon.setColorFilter(ContextCompat.getColor(customSubFragment.W(), R.color.colorPrimaryDarkAlt));
                    }
                    List incomeIntervals = customSubFragment.getViewModel().intervals;
                    // With intervals present, the first interval without a start date and the
                    // first without an end date give the two price labels, both formatted in the
                    // subscriptionCurrency just set; when no interval matches, 0.0 is shown. A
                    // null or empty list skips both labels.
                    if (!(incomeIntervals == null || incomeIntervals.isEmpty())) {
                        // the first interval has no start date, the last one has no end date
                        Object firstItem = null;
                        for (Object item : incomeIntervals) {
                            if (((SubscriptionIncomeInterval) item).getDateFrom() == null) {
                                firstItem = item;
                                break;
                            }
                        }
                        SubscriptionIncomeInterval subscriptionIncomeInterval = (SubscriptionIncomeInterval) firstItem;
                        Object lastItem = null;
                        for (Object item : incomeIntervals) {
                            if (((SubscriptionIncomeInterval) item).getDateTo() == null) {
                                lastItem = item;
                                break;
                            }
                        }
                        SubscriptionIncomeInterval subscriptionIncomeInterval2 = (SubscriptionIncomeInterval) lastItem;
                        TextView textView = customSubFragment.getBinding().customSubPriceFirstInterval;
                        c_2.q(textView, "customSubPriceFirstInterval");
                        ViewBindingsKt.setPlainAmount(textView, subscriptionIncomeInterval != null ? subscriptionIncomeInterval.getAmount() : 0.0, customSubFragment.getViewModel().subscriptionCurrency);
                        TextView textView2 = customSubFragment.getBinding().customSubPriceLastInterval;
                        c_2.q(textView2, "customSubPriceLastInterval");
                        ViewBindingsKt.setPlainAmount(textView2, subscriptionIncomeInterval2 != null ? subscriptionIncomeInterval2.getAmount() : 0.0, customSubFragment.getViewModel().subscriptionCurrency);
                    }
                    // The price summary and UI event are only refreshed on this new-form path;
                    // when an id is set, only draftCurrency changes.
                    customSubFragment.fieldHelper.updatePrice();
                    customSubFragment.getViewModel().uiEvents.i(unit);
                }
                return;
            }
        }
    }
}
