/*
 * Wraps an IncomeWithRelations as a SubscriptionIncomeWithRelations tagged ItemType2.INCOME. Its
 * id comes from the nested income, and the third, ninth, tenth and eleventh arguments are left
 * null.
 */
package com.garsanor.subx.vo;

import androidx.annotation.NonNull;

public abstract class  SubscriptionIncomeMapperKt {
@NonNull
public static final SubscriptionIncomeWithRelations toSubscriptionIncome(@NonNull IncomeWithRelations i) {
        return new SubscriptionIncomeWithRelations(i.getIncome().getIncomeId(),ItemType2.INCOME,null, i.getIncome(), i.getIcon(), i.getCurrency(), i.getPaymentMethod(), i.getLabels(), null, null, null, i.getPrices(), i.getIntervals());
        }


}
