/*
 * List-diffing rules for subscription rows that carry a display mode and a full-price flag, with
 * the wrapped income compared through SubscriptionIncomeDiff. INSTANCE is one stateless shared
 * copy.
 */
package app.ui2;

import androidx.recyclerview.widget.DiffUtil;

import com.garsanor.subx.vo.SubscriptionIncomeDiff;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelationsAndMode;

public final class SubscriptionDiffCallback extends DiffUtil.ItemCallback {
    public static final SubscriptionDiffCallback INSTANCE = new SubscriptionDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        SubscriptionIncomeWithRelationsAndMode subscriptionIncomeWithRelationsAndMode = (SubscriptionIncomeWithRelationsAndMode) obj;
        SubscriptionIncomeWithRelationsAndMode subscriptionIncomeWithRelationsAndMode2 = (SubscriptionIncomeWithRelationsAndMode) obj2;
        i9.c_2.r(subscriptionIncomeWithRelationsAndMode, "oldItem");
        i9.c_2.r(subscriptionIncomeWithRelationsAndMode2, "newItem");
        // Contents match only when mode, showFullPrice and the income contents all match. The two
        // flags are checked first and short-circuit, so changing just the mode or the price flag
        // makes the row rebind.
        return subscriptionIncomeWithRelationsAndMode.getMode() == subscriptionIncomeWithRelationsAndMode2.getMode() && subscriptionIncomeWithRelationsAndMode.getShowFullPrice() == subscriptionIncomeWithRelationsAndMode2.getShowFullPrice() && SubscriptionIncomeDiff.INSTANCE.areContentsTheSame(subscriptionIncomeWithRelationsAndMode.getSubscriptionIncome(), subscriptionIncomeWithRelationsAndMode2.getSubscriptionIncome());
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        SubscriptionIncomeWithRelationsAndMode subscriptionIncomeWithRelationsAndMode = (SubscriptionIncomeWithRelationsAndMode) obj;
        SubscriptionIncomeWithRelationsAndMode subscriptionIncomeWithRelationsAndMode2 = (SubscriptionIncomeWithRelationsAndMode) obj2;
        i9.c_2.r(subscriptionIncomeWithRelationsAndMode, "oldItem");
        i9.c_2.r(subscriptionIncomeWithRelationsAndMode2, "newItem");
        // Identity ignores mode and showFullPrice, so a row whose flags change is kept as the same
        // item and updated in place rather than removed and reinserted.
        return SubscriptionIncomeDiff.INSTANCE.areItemsTheSame(subscriptionIncomeWithRelationsAndMode.getSubscriptionIncome(), subscriptionIncomeWithRelationsAndMode2.getSubscriptionIncome());
    }
}
