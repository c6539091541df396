package app.ui;

import android.content.Context;
import android.text.BidiFormatter;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.advices.ItemDiffCallback;
import app.databinding.ItemRowBinding;
import app.locale.LocaleUtils;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import util.StringFormatter;
import util.DateUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.CloudNotification;
import com.garsanor.subx.vo.CloudNotificationType;
import com.garsanor.subx.vo.CountryCode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CloudNotificationsAdapter extends BaseListAdapter {

    public final long lastSeenTime;

    public CloudNotificationsAdapter(long lastSeenTime) {
        super(new ItemDiffCallback(2));
        this.lastSeenTime = lastSeenTime;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ChartUtils boundItem = (ChartUtils) baseViewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        CloudNotification cloudNotification = (CloudNotification) item;
        ItemRowBinding itemRowBinding = boundItem.binding;
        itemRowBinding.valueLabel.setSelected(true);
        TextView descriptionView = itemRowBinding.secondaryLabel;
        TextView titleView = itemRowBinding.valueLabel;
        String paymentMethodText = "";
        ImageView iconView = itemRowBinding.leadingIcon;
        titleView.setText("");
        descriptionView.setText("");
        iconView.setImageDrawable(null);
        switch (cloudNotification.getCloudNotificationType().ordinal()) {
            case 0: {
                CloudNotificationType type = CloudNotificationType.NEW_BILL;
                Context context = titleView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                titleView.setText(type.getName(context));
                iconView.setImageDrawable(ContextCompat.getDrawable(iconView.getContext(), R.drawable.ic_baseline_receipt_long_black_24dp));
                String newBillSubscriptionName = cloudNotification.getNewBillSubscriptionName();
                if (!(newBillSubscriptionName == null || StringsKt.isBlank(newBillSubscriptionName)) && cloudNotification.getNewBillAmount() != null) {
                    String newBillCurrencySymbol = cloudNotification.getNewBillCurrencySymbol();
                    if (!(newBillCurrencySymbol == null || StringsKt.isBlank(newBillCurrencySymbol)) && cloudNotification.getNewBillNotificationType() != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(cloudNotification.getCreationDate());
                        switch (cloudNotification.getNewBillNotificationType().ordinal()) {
                            case 0: {
                                Integer customValue = cloudNotification.getNewBillCustomNotificationValue();
                                calendar.add(5, (customValue != null ? customValue.intValue() : 1) * 1);
                                break;
                            }
                            case 1:
                                calendar.add(5, 2);
                                break;
                            case 2: {
                                Integer customValue = cloudNotification.getNewBillCustomNotificationValue();
                                calendar.add(5, (customValue != null ? customValue.intValue() : 1) * 7);
                                break;
                            }
                            case 3:
                                calendar.add(5, 14);
                                break;
                            case 4: {
                                Integer customValue = cloudNotification.getNewBillCustomNotificationValue();
                                calendar.add(2, (customValue != null ? customValue.intValue() : 1) * 1);
                                break;
                            }
                            case 5: {
                                Integer customValue = cloudNotification.getNewBillCustomNotificationValue();
                                calendar.add(1, (customValue != null ? customValue.intValue() : 1) * 1);
                                break;
                            }
                        }
                        Context appContext = SubXApp.appContext;
                        DateFormat dateFormat = DateFormat.getDateInstance(2, LocaleUtils.getAppLocale());
                        String amountText = DateUtils.formatAmount(LocaleUtils.getAppLocale(), cloudNotification.getNewBillAmount(), cloudNotification.getNewBillCurrencySymbol(), true, 48);
                        BidiFormatter bidiFormatter = BidiFormatter.getInstance(LocaleUtils.getAppLocale());
                        String subscriptionName = cloudNotification.getNewBillSubscriptionName();
                        String newBillPlanName = cloudNotification.getNewBillPlanName();
                        if (newBillPlanName == null) {
                            newBillPlanName = "";
                        }
                        String subscriptionText = bidiFormatter.unicodeWrap(subscriptionName + " " + newBillPlanName);
                        String newBillPaymentMethodName = cloudNotification.getNewBillPaymentMethodName();
                        if (!(newBillPaymentMethodName == null || StringsKt.isBlank(newBillPaymentMethodName))) {
                            paymentMethodText = descriptionView.getContext().getString(R.string.DRAWER_CLOUD_NOTS_NEW_BILL_PAYMENT_USED, BidiFormatter.getInstance(LocaleUtils.getAppLocale()).unicodeWrap(cloudNotification.getNewBillPaymentMethodName()));
                            Intrinsics.checkNotNull(paymentMethodText);
                        }
                        String message = descriptionView.getContext().getString(R.string.DRAWER_CLOUD_NOTS_NEW_BILL, subscriptionText, amountText, dateFormat.format(calendar.getTime()), paymentMethodText);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        descriptionView.setText(HtmlCompat.fromHtml(message, 63));
                    }
                }
                break;
            }
            case 1: {
                CloudNotificationType type = CloudNotificationType.PLAN_UPGRADE;
                Context context = titleView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                titleView.setText(type.getName(context));
                iconView.setImageDrawable(ContextCompat.getDrawable(iconView.getContext(), R.drawable.ic_query_stats_black_24dp));
                String planUpgradeCurrentPlanSubName = cloudNotification.getPlanUpgradeCurrentPlanSubName();
                if (!(planUpgradeCurrentPlanSubName == null || StringsKt.isBlank(planUpgradeCurrentPlanSubName)) && cloudNotification.getPlanUpgradeCurrentPlanSubRegion() != CountryCode.NOREGION) {
                    String planUpgradeCurrentPlanPlanName = cloudNotification.getPlanUpgradeCurrentPlanPlanName();
                    if (!(planUpgradeCurrentPlanPlanName == null || StringsKt.isBlank(planUpgradeCurrentPlanPlanName)) && cloudNotification.getPlanUpgradeNextPlanAmount() != null) {
                        String planUpgradeNextPlanCurrencySymbol = cloudNotification.getPlanUpgradeNextPlanCurrencySymbol();
                        if (!(planUpgradeNextPlanCurrencySymbol == null || StringsKt.isBlank(planUpgradeNextPlanCurrencySymbol)) && cloudNotification.getPlanUpgradeNextPlanBillingCustomValue() != null) {
                            String cyclePeriod;
                            switch (cloudNotification.getPlanUpgradeNextPlanBillingPeriod()) {
                                case DAILY:
                                    cyclePeriod = descriptionView.getContext().getResources().getQuantityString(R.plurals.CYCLE_PERIOD_DAILY_ABBR, cloudNotification.getPlanUpgradeNextPlanBillingCustomValue().intValue());
                                    break;
                                case WEEKLY:
                                    cyclePeriod = descriptionView.getContext().getResources().getQuantityString(R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, cloudNotification.getPlanUpgradeNextPlanBillingCustomValue().intValue());
                                    break;
                                case MONTHLY:
                                    cyclePeriod = descriptionView.getContext().getResources().getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, cloudNotification.getPlanUpgradeNextPlanBillingCustomValue().intValue());
                                    break;
                                case QUARTERLY:
                                    cyclePeriod = descriptionView.getContext().getResources().getQuantityString(R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, cloudNotification.getPlanUpgradeNextPlanBillingCustomValue().intValue());
                                    break;
                                case YEARLY:
                                    cyclePeriod = descriptionView.getContext().getResources().getQuantityString(R.plurals.CYCLE_PERIOD_YEARLY_ABBR, cloudNotification.getPlanUpgradeNextPlanBillingCustomValue().intValue());
                                    break;
                                default:
                                    cyclePeriod = descriptionView.getContext().getResources().getQuantityString(R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, cloudNotification.getPlanUpgradeNextPlanBillingCustomValue().intValue());
                                    break;
                            }
                            Intrinsics.checkNotNull(cyclePeriod);
                            Context appContext = SubXApp.appContext;
                            String amountText = DateUtils.formatAmount(LocaleUtils.getAppLocale(), cloudNotification.getPlanUpgradeNextPlanAmount(), cloudNotification.getPlanUpgradeNextPlanCurrencySymbol(), false, 56);
                            String subscriptionText = BidiFormatter.getInstance(LocaleUtils.getAppLocale()).unicodeWrap(cloudNotification.getPlanUpgradeCurrentPlanSubName() + " " + cloudNotification.getPlanUpgradeCurrentPlanPlanName());
                            // The count is only shown when the cycle spans more than one period
                            String cycleTag = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_CYCLE_TAG, cloudNotification.getPlanUpgradeNextPlanBillingCustomValue(), cyclePeriod, cloudNotification.getPlanUpgradeNextPlanBillingCustomValue().intValue() > 1 ? cloudNotification.getPlanUpgradeNextPlanBillingCustomValue().toString() : "");
                            Intrinsics.checkNotNullExpressionValue(cycleTag, "getQuantityString(...)");
                            String startDate = cloudNotification.getPlanUpgradeNextPlanStartOfCycle() != null ? DateFormat.getDateInstance(2, LocaleUtils.getAppLocale()).format(cloudNotification.getPlanUpgradeNextPlanStartOfCycle().getTime()) : "";
                            String message = descriptionView.getContext().getString(R.string.DRAWER_CLOUD_NOTS_PLAN_UPGRADE_MESSAGE, subscriptionText, amountText, cycleTag, startDate);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            descriptionView.setText(HtmlCompat.fromHtml(message, 63));
                        }
                    }
                }
                break;
            }
            case 2: {
                CloudNotificationType type = CloudNotificationType.NEW_DISCOUNT;
                Context context = titleView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                titleView.setText(type.getName(context));
                iconView.setImageDrawable(ContextCompat.getDrawable(iconView.getContext(), R.drawable.ic_discount_black_24dp));
                String discountSubName = cloudNotification.getDiscountSubName();
                if (!(discountSubName == null || StringsKt.isBlank(discountSubName)) && cloudNotification.getDiscountSubRegion() != CountryCode.NOREGION) {
                    String discountPlanName = cloudNotification.getDiscountPlanName();
                    if (!(discountPlanName == null || StringsKt.isBlank(discountPlanName)) && cloudNotification.getDiscountValue() != null && cloudNotification.getDiscountPeriod() != null) {
                        String discountCurrencySymbol = cloudNotification.getDiscountCurrencySymbol();
                        if (!(discountCurrencySymbol == null || StringsKt.isBlank(discountCurrencySymbol)) && cloudNotification.getDiscountValidFromDate() != null) {
                            Calendar now = Calendar.getInstance();
                            Context appContext = SubXApp.appContext;
                            String amountText = DateUtils.formatAmount(LocaleUtils.getAppLocale(), cloudNotification.getDiscountValue(), cloudNotification.getDiscountCurrencySymbol(), false, 56);
                            String cyclePeriod;
                            switch (cloudNotification.getDiscountBillingCycle()) {
                                case DAILY:
                                    cyclePeriod = StringFormatter.getQuantityString(descriptionView, R.plurals.CYCLE_PERIOD_DAILY_ABBR, 1);
                                    break;
                                case WEEKLY:
                                    cyclePeriod = StringFormatter.getQuantityString(descriptionView, R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, 1);
                                    break;
                                case MONTHLY:
                                    cyclePeriod = StringFormatter.getQuantityString(descriptionView, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                                    break;
                                case QUARTERLY:
                                    cyclePeriod = StringFormatter.getQuantityString(descriptionView, R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, 1);
                                    break;
                                case YEARLY:
                                    cyclePeriod = StringFormatter.getQuantityString(descriptionView, R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                                    break;
                                default:
                                    cyclePeriod = StringFormatter.getQuantityString(descriptionView, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                                    break;
                            }
                            Intrinsics.checkNotNull(cyclePeriod);
                            Integer discountPeriod = cloudNotification.getDiscountPeriod();
                            String discountText;
                            if (Intrinsics.areEqual(cloudNotification.getDiscountValue(), 0.0)) {
                                switch (cloudNotification.getDiscountBillingCycle()) {
                                    case DAILY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_DAILY, discountPeriod.intValue(), discountPeriod.toString());
                                        break;
                                    case WEEKLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_WEEKLY, discountPeriod.intValue(), discountPeriod.toString());
                                        break;
                                    case MONTHLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_MONTHLY, discountPeriod.intValue(), discountPeriod.toString());
                                        break;
                                    case QUARTERLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_QUARTERLY, discountPeriod.intValue(), discountPeriod.toString());
                                        break;
                                    case YEARLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_YEARLY, discountPeriod.intValue(), discountPeriod.toString());
                                        break;
                                    default:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FREE_MONTHLY, discountPeriod.intValue(), discountPeriod.toString());
                                        break;
                                }
                            } else if (cloudNotification.getDiscountType() != BillingCycleMode.BILLED_FIRST_CYCLE && (discountPeriod == null || discountPeriod.intValue() != 1)) {
                                switch (cloudNotification.getDiscountBillingCycle()) {
                                    case DAILY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_DAILY, discountPeriod.intValue(), discountPeriod.toString(), amountText, cyclePeriod);
                                        break;
                                    case WEEKLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_WEEKLY, discountPeriod.intValue(), discountPeriod.toString(), amountText, cyclePeriod);
                                        break;
                                    case MONTHLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_MONTHLY, discountPeriod.intValue(), discountPeriod.toString(), amountText, cyclePeriod);
                                        break;
                                    case QUARTERLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_QUARTERLY, discountPeriod.intValue(), discountPeriod.toString(), amountText, cyclePeriod);
                                        break;
                                    case YEARLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_YEARLY, discountPeriod.intValue(), discountPeriod.toString(), amountText, cyclePeriod);
                                        break;
                                    default:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_EACH_CYCLE_MONTHLY, discountPeriod.intValue(), discountPeriod.toString(), amountText, cyclePeriod);
                                        break;
                                }
                            } else {
                                switch (cloudNotification.getDiscountBillingCycle()) {
                                    case DAILY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_DAILY, discountPeriod.intValue(), discountPeriod.toString(), amountText);
                                        break;
                                    case WEEKLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_WEEKLY, discountPeriod.intValue(), discountPeriod.toString(), amountText);
                                        break;
                                    case MONTHLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_MONTHLY, discountPeriod.intValue(), discountPeriod.toString(), amountText);
                                        break;
                                    case QUARTERLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_QUARTERLY, discountPeriod.intValue(), discountPeriod.toString(), amountText);
                                        break;
                                    case YEARLY:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_YEARLY, discountPeriod.intValue(), discountPeriod.toString(), amountText);
                                        break;
                                    default:
                                        discountText = descriptionView.getContext().getResources().getQuantityString(R.plurals.BINDING_DISCOUNT_FIRST_CYCLE_MONTHLY, discountPeriod.intValue(), discountPeriod.toString(), amountText);
                                        break;
                                }
                            }
                            Intrinsics.checkNotNull(discountText);
                            String subscriptionText = BidiFormatter.getInstance(LocaleUtils.getAppLocale()).unicodeWrap(cloudNotification.getDiscountSubName() + " " + cloudNotification.getDiscountPlanName());
                            Calendar discountValidFromDate = cloudNotification.getDiscountValidFromDate();
                            Intrinsics.checkNotNull(now);
                            String message;
                            if (DateUtils.compareDays(discountValidFromDate, now) <= 0) {
                                message = descriptionView.getContext().getString(R.string.DRAWER_CLOUD_NOTS_NEW_DISCOUNT_AVAILABLE_NOW, subscriptionText, discountText);
                            } else {
                                message = descriptionView.getContext().getString(R.string.DRAWER_CLOUD_NOTS_NEW_DISCOUNT_AVAILABLE_SOON, subscriptionText, discountText, DateFormat.getDateInstance(3, LocaleUtils.getAppLocale()).format(cloudNotification.getDiscountValidFromDate().getTime()));
                            }
                            Intrinsics.checkNotNull(message);
                            descriptionView.setText(HtmlCompat.fromHtml(message, 63));
                        }
                    }
                }
                break;
            }
            case 3: {
                String customNotificationTitle = cloudNotification.getCustomNotificationTitle();
                if (!(customNotificationTitle == null || StringsKt.isBlank(customNotificationTitle))) {
                    String customNotificationDescription = cloudNotification.getCustomNotificationDescription();
                    if (!(customNotificationDescription == null || StringsKt.isBlank(customNotificationDescription))) {
                        Context appContext = SubXApp.appContext;
                        titleView.setText(BidiFormatter.getInstance(LocaleUtils.getAppLocale()).unicodeWrap(cloudNotification.getCustomNotificationTitle()));
                        iconView.setImageDrawable(ContextCompat.getDrawable(iconView.getContext(), R.drawable.ic_chat_black_24dp));
                        descriptionView.setText(HtmlCompat.fromHtml(BidiFormatter.getInstance(LocaleUtils.getAppLocale()).unicodeWrap(cloudNotification.getCustomNotificationDescription()), 63));
                    }
                }
                break;
            }
            case 4: {
                CloudNotificationType type = CloudNotificationType.NEW_REPORT;
                Context context = titleView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                titleView.setText(type.getName(context));
                iconView.setImageDrawable(ContextCompat.getDrawable(iconView.getContext(), R.drawable.ic_leaderboard_black_24dp));
                if (cloudNotification.getDiscountValidFromDate() != null && cloudNotification.getNewBillAmount() != null && cloudNotification.getPlanUpgradeNextPlanAmount() != null && cloudNotification.getDiscountValue() != null) {
                    String newBillCurrencySymbol = cloudNotification.getNewBillCurrencySymbol();
                    if (!(newBillCurrencySymbol == null || StringsKt.isBlank(newBillCurrencySymbol))) {
                        Context appContext = SubXApp.appContext;
                        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", LocaleUtils.getAppLocale());
                        Context descriptionContext = descriptionView.getContext();
                        String monthName = monthFormat.format(cloudNotification.getDiscountValidFromDate().getTime());
                        Intrinsics.checkNotNullExpressionValue(monthName, "format(...)");
                        String reportPeriod = descriptionContext.getString(R.string.BILLS_CALENDAR_HEADER, StringsKt.capitalize(monthName, LocaleUtils.getAppLocale()), String.valueOf(cloudNotification.getDiscountValidFromDate().get(1)));
                        Intrinsics.checkNotNullExpressionValue(reportPeriod, "getString(...)");
                        Double newBillAmount = cloudNotification.getNewBillAmount();
                        double billedAmount = -Math.abs(newBillAmount.doubleValue());
                        String billedText = DateUtils.formatAmount(LocaleUtils.getAppLocale(), Double.valueOf(billedAmount), cloudNotification.getNewBillCurrencySymbol(), true, 48);
                        Double planUpgradeNextPlanAmount = cloudNotification.getPlanUpgradeNextPlanAmount();
                        double upgradeAmount = Math.abs(planUpgradeNextPlanAmount.doubleValue());
                        String upgradeText = DateUtils.formatAmount(LocaleUtils.getAppLocale(), Double.valueOf(upgradeAmount), cloudNotification.getNewBillCurrencySymbol(), true, 48);
                        String discountText = DateUtils.formatAmount(LocaleUtils.getAppLocale(), cloudNotification.getDiscountValue(), cloudNotification.getNewBillCurrencySymbol(), true, 48);
                        String message = descriptionView.getContext().getString(R.string.DRAWER_CLOUD_NOTS_NEW_REPORT, reportPeriod, billedText, upgradeText, discountText);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        descriptionView.setText(HtmlCompat.fromHtml(message, 63));
                    }
                }
                break;
            }
        }
        Calendar creationCalendar = Calendar.getInstance();
        creationCalendar.setTimeInMillis(cloudNotification.getCreationDate());
        Context appContext = SubXApp.appContext;
        DateFormat dateFormat = DateFormat.getDateInstance(2, LocaleUtils.getAppLocale());
        TextView dateView = itemRowBinding.primaryLabel;
        dateView.setText(dateFormat.format(creationCalendar.getTime()));
        ImageView unreadIndicator = itemRowBinding.trailingIcon;
        // Notifications created after the last seen time are highlighted as new
        if (cloudNotification.getCreationDate() > boundItem.delayMillis) {
            unreadIndicator.setVisibility(0);
            titleView.setAlpha(1.0f);
            iconView.setAlpha(1.0f);
            descriptionView.setAlpha(1.0f);
            dateView.setAlpha(1.0f);
        } else {
            unreadIndicator.setVisibility(8);
            titleView.setAlpha(0.5f);
            iconView.setAlpha(0.5f);
            descriptionView.setAlpha(0.5f);
            dateView.setAlpha(0.5f);
        }
        itemRowBinding.executePendingBindings();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemRowBinding binding = (ItemRowBinding) DataBindingUtil.inflate(inflater, R.layout.cloud_notifications_fragment_cell, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ChartUtils(binding, this.lastSeenTime);
    }
}
