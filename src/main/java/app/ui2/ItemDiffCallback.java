/*
 * Tells a RecyclerView DiffUtil pass whether two list entries are the same item and whether that
 * item's shown data changed, for whichever item class type selects. areItemsTheSame matches on an
 * identifier field, and areContentsTheSame compares the displayed fields. DiffUtil only asks about
 * contents for pairs that passed the identity check, so a change in the identifier field shows as
 * a removal plus an insertion rather than an update. Both methods switch on the same type, so
 * their cases must stay paired.
 */
package app.ui2;

import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.IconUI;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;
import com.garsanor.subx.vo.SubscriptionIncomePrice;

/**
 * One diff callback serves several lists, and type picks the item class: 0 IconUI, 1
 * Label, 2 PaymentMethod, 3 PresetSubscriptionWithRegionsAndPlans, 4 CountryCode, 5
 * SubscriptionIncomeInterval, 6 SubscriptionIncomePrice, any other value Currency. Items of
 * another class throw ClassCastException at the cast.
 */
public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * Fixed at construction, so one instance only ever compares one item class; each list needs
     * its own instance built with the matching number.
     */
    public final int type;

    public ItemDiffCallback(int type) {
        this.type = type;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Returning false makes DiffUtil rebind the row, and true keeps it as is.
        switch (this.type) {
            case 0:
                IconUI selectableIcon = (IconUI) oldItem;
                IconUI selectableIcon2 = (IconUI) newItem;
                i9.c_2.r(selectableIcon, "oldItem");
                i9.c_2.r(selectableIcon2, "newItem");
                // All eight fields must agree: the icon's name, type, shape type, initials,
                // initials colour and enabled flag, plus the row's selected and
                // delete-icon-visible flags. Toggling only the selection already returns false, so
                // the selection change redraws.
                return (!i9.c_2.e(selectableIcon.getIcon().getIconName(), selectableIcon2.getIcon().getIconName()) || selectableIcon.getIcon().getIconType() != selectableIcon2.getIcon().getIconType() || selectableIcon.getIcon().getIconShapeType() != selectableIcon2.getIcon().getIconShapeType() || !i9.c_2.e(selectableIcon.getIcon().getIconInitials(), selectableIcon2.getIcon().getIconInitials()) || !i9.c_2.e(selectableIcon.getIcon().getIconInitialsColor(), selectableIcon2.getIcon().getIconInitialsColor()) || selectableIcon.getIcon().isIconEnabled() != selectableIcon2.getIcon().isIconEnabled() || selectableIcon.isSelected() != selectableIcon2.isSelected() || selectableIcon.isDeleteIconVisible() != selectableIcon2.isDeleteIconVisible()) ? false : true;
            case 1:
                Label label = (Label) oldItem;
                Label label2 = (Label) newItem;
                i9.c_2.r(label, "oldItem");
                i9.c_2.r(label2, "newItem");
                // Only the name counts, so a label that keeps its name while other fields change
                // is reported unchanged and is not redrawn.
                return i9.c_2.e(label.getName(), label2.getName());
            case 2:
                PaymentMethod paymentMethod = (PaymentMethod) oldItem;
                PaymentMethod paymentMethod2 = (PaymentMethod) newItem;
                i9.c_2.r(paymentMethod, "oldItem");
                i9.c_2.r(paymentMethod2, "newItem");
                // Likewise, only the payment method's name is compared.
                return i9.c_2.e(paymentMethod.getName(), paymentMethod2.getName());
            case 3:
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = (PresetSubscriptionWithRegionsAndPlans) oldItem;
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans2 = (PresetSubscriptionWithRegionsAndPlans) newItem;
                i9.c_2.r(presetSubscriptionWithRegionsAndPlans, "oldItem");
                i9.c_2.r(presetSubscriptionWithRegionsAndPlans2, "newItem");
                // Checks the preset's icon key, its name and its region list, all through
                // i9.c_2.e; other parts of the preset are not compared.
                return i9.c_2.e(presetSubscriptionWithRegionsAndPlans.getPresetSubscription().getIconFKId(), presetSubscriptionWithRegionsAndPlans2.getPresetSubscription().getIconFKId()) && i9.c_2.e(presetSubscriptionWithRegionsAndPlans.getPresetSubscription().getName(), presetSubscriptionWithRegionsAndPlans2.getPresetSubscription().getName()) && i9.c_2.e(presetSubscriptionWithRegionsAndPlans.getPresetRegions(), presetSubscriptionWithRegionsAndPlans2.getPresetRegions());
            case 4:
                CountryCode countryCode = (CountryCode) oldItem;
                CountryCode countryCode2 = (CountryCode) newItem;
                i9.c_2.r(countryCode, "oldItem");
                i9.c_2.r(countryCode2, "newItem");
                // Contents compare name(), while identity below uses ordinal().
                return i9.c_2.e(countryCode.name(), countryCode2.name());
            case 5:
                SubscriptionIncomeInterval subscriptionIncomeInterval = (SubscriptionIncomeInterval) oldItem;
                SubscriptionIncomeInterval subscriptionIncomeInterval2 = (SubscriptionIncomeInterval) newItem;
                i9.c_2.r(subscriptionIncomeInterval, "oldItem");
                i9.c_2.r(subscriptionIncomeInterval2, "newItem");
                // Contents are the amount, compared with ==, and the end date; the start date
                // serves as the identity key below.
                return (subscriptionIncomeInterval.getAmount() == subscriptionIncomeInterval2.getAmount()) && i9.c_2.e(subscriptionIncomeInterval.getDateTo(), subscriptionIncomeInterval2.getDateTo());
            case 6:
                SubscriptionIncomePrice subscriptionIncomePrice = (SubscriptionIncomePrice) oldItem;
                SubscriptionIncomePrice subscriptionIncomePrice2 = (SubscriptionIncomePrice) newItem;
                i9.c_2.r(subscriptionIncomePrice, "oldItem");
                i9.c_2.r(subscriptionIncomePrice2, "newItem");
                // The amount goes through i9.c_2.d, the status through != and the limit flag
                // through i9.c_2.e, and any mismatch gives false.
                return (!i9.c_2.d(subscriptionIncomePrice.getAmount(), subscriptionIncomePrice2.getAmount()) || subscriptionIncomePrice.getStatus() != subscriptionIncomePrice2.getStatus() || !i9.c_2.e(subscriptionIncomePrice.isLimitReached(), subscriptionIncomePrice2.isLimitReached())) ? false : true;
            default:
                Currency currency2 = (Currency) oldItem;
                Currency currency22 = (Currency) newItem;
                i9.c_2.r(currency2, "oldItem");
                i9.c_2.r(currency22, "newItem");
                // Name, icon and symbol must all agree; the id is compared in areItemsTheSame.
                return i9.c_2.e(currency2.getName(), currency22.getName()) && i9.c_2.e(currency2.getCurrencyIcon(), currency22.getCurrencyIcon()) && i9.c_2.e(currency2.getSymbol(), currency22.getSymbol());
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity here uses the id field for icons, labels, payment methods, presets and
        // currencies.
        switch (this.type) {
            case 0:
                IconUI selectableIcon = (IconUI) oldItem;
                IconUI selectableIcon2 = (IconUI) newItem;
                i9.c_2.r(selectableIcon, "oldItem");
                i9.c_2.r(selectableIcon2, "newItem");
                return selectableIcon.getIcon().getIconId() == selectableIcon2.getIcon().getIconId();
            case 1:
                Label label = (Label) oldItem;
                Label label2 = (Label) newItem;
                i9.c_2.r(label, "oldItem");
                i9.c_2.r(label2, "newItem");
                return label.getLabelId() == label2.getLabelId();
            case 2:
                PaymentMethod paymentMethod = (PaymentMethod) oldItem;
                PaymentMethod paymentMethod2 = (PaymentMethod) newItem;
                i9.c_2.r(paymentMethod, "oldItem");
                i9.c_2.r(paymentMethod2, "newItem");
                return paymentMethod.getPaymentMethodId() == paymentMethod2.getPaymentMethodId();
            case 3:
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = (PresetSubscriptionWithRegionsAndPlans) oldItem;
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans2 = (PresetSubscriptionWithRegionsAndPlans) newItem;
                i9.c_2.r(presetSubscriptionWithRegionsAndPlans, "oldItem");
                i9.c_2.r(presetSubscriptionWithRegionsAndPlans2, "newItem");
                return presetSubscriptionWithRegionsAndPlans.getPresetSubscription().getPresetSubscriptionId() == presetSubscriptionWithRegionsAndPlans2.getPresetSubscription().getPresetSubscriptionId();
            case 4:
                CountryCode countryCode = (CountryCode) oldItem;
                CountryCode countryCode2 = (CountryCode) newItem;
                i9.c_2.r(countryCode, "oldItem");
                i9.c_2.r(countryCode2, "newItem");
                // Country entries are matched by ordinal, so the same position in the constant
                // list means the same entry.
                return countryCode.ordinal() == countryCode2.ordinal();
            case 5:
                SubscriptionIncomeInterval subscriptionIncomeInterval = (SubscriptionIncomeInterval) oldItem;
                SubscriptionIncomeInterval subscriptionIncomeInterval2 = (SubscriptionIncomeInterval) newItem;
                i9.c_2.r(subscriptionIncomeInterval, "oldItem");
                i9.c_2.r(subscriptionIncomeInterval2, "newItem");
                // Intervals are keyed by start date, so two intervals starting on the same date
                // count as one item, and moving a start date counts as a removal plus an
                // insertion.
                return i9.c_2.e(subscriptionIncomeInterval.getDateFrom(), subscriptionIncomeInterval2.getDateFrom());
            case 6:
                SubscriptionIncomePrice subscriptionIncomePrice = (SubscriptionIncomePrice) oldItem;
                SubscriptionIncomePrice subscriptionIncomePrice2 = (SubscriptionIncomePrice) newItem;
                i9.c_2.r(subscriptionIncomePrice, "oldItem");
                i9.c_2.r(subscriptionIncomePrice2, "newItem");
                // Identity needs the id, date and position to agree, so a price whose position
                // changes is a different item and DiffUtil removes and re-inserts it instead of
                // updating it.
                return (subscriptionIncomePrice.getId() != subscriptionIncomePrice2.getId() || !i9.c_2.e(subscriptionIncomePrice.getDate(), subscriptionIncomePrice2.getDate()) || !i9.c_2.e(subscriptionIncomePrice.getPosition(), subscriptionIncomePrice2.getPosition())) ? false : true;
            default:
                Currency currency2 = (Currency) oldItem;
                Currency currency22 = (Currency) newItem;
                i9.c_2.r(currency2, "oldItem");
                i9.c_2.r(currency22, "newItem");
                // Currencies are matched by id alone.
                return currency2.getCurrencyId() == currency22.getCurrencyId();
        }
    }
}
