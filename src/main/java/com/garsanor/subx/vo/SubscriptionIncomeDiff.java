/*
 * Tells a RecyclerView's DiffUtil whether two list rows are the same item and whether that item's
 * shown data changed, through one shared stateless instance.
 */
package com.garsanor.subx.vo;

public final class SubscriptionIncomeDiff extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @org.jetbrains.annotations.NotNull()
    public static final com.garsanor.subx.vo.SubscriptionIncomeDiff INSTANCE = new SubscriptionIncomeDiff();
    
    private SubscriptionIncomeDiff() {
        super();
    }
    
    @java.lang.Override()
    public boolean areContentsTheSame(Object o, Object o1) {
        // DiffUtil calls these untyped overrides, which cast to SubscriptionIncomeWithRelations
        // and forward to the typed versions, so a list of any other type fails with
        // ClassCastException.
        return areContentsTheSame((SubscriptionIncomeWithRelations) o, (SubscriptionIncomeWithRelations) o1);
    }
    
    @java.lang.Override()
    public boolean areItemsTheSame(Object o, Object o1) {
        return areItemsTheSame((SubscriptionIncomeWithRelations) o, (SubscriptionIncomeWithRelations) o1);
    }
    
    public boolean areItemsTheSame(@org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.SubscriptionIncomeWithRelations oldItem, @org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.SubscriptionIncomeWithRelations newItem) {
        // Both the id and the type must match, so a subscription and an income that share id 5
        // count as different rows.
        return oldItem.getId() == newItem.getId() && oldItem.getType() == newItem.getType();
    }
    
    public boolean areContentsTheSame(@org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.SubscriptionIncomeWithRelations oldItem, @org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.SubscriptionIncomeWithRelations newItem) {
        // DiffUtil asks this only for pairs that passed areItemsTheSame, and a false result makes
        // the row rebind. The && chain stops at the first pair for which i9.c_2.e returns false,
        // and a field left out of the chain never triggers a rebind on its own.
        return i9.c_2.e(oldItem.getSubscription(), newItem.getSubscription())
                && i9.c_2.e(oldItem.getIncome(), newItem.getIncome()) && i9.c_2.e(oldItem.getIcon(), newItem.getIcon())
                && i9.c_2.e(oldItem.getCurrency(), newItem.getCurrency())
                && i9.c_2.e(oldItem.getPaymentMethod(), newItem.getPaymentMethod())
                && i9.c_2.e(oldItem.getLabels(), newItem.getLabels())
                && i9.c_2.e(oldItem.getPreset(), newItem.getPreset())
                && i9.c_2.e(oldItem.getSubscriptionPrices(), newItem.getSubscriptionPrices())
                && i9.c_2.e(oldItem.getSubscriptionIntervals(), newItem.getSubscriptionIntervals())
                && i9.c_2.e(oldItem.getIncomePrices(), newItem.getIncomePrices())
                && i9.c_2.e(oldItem.getIncomeIntervals(), newItem.getIncomeIntervals())
                && i9.c_2.e(oldItem.getDaysTillNextBill(), newItem.getDaysTillNextBill());
    }
}
