package app.advices

import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.InsightType
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.RecurrenceInterval
import java.util.Calendar

/**
 * An [AdviceItem] under the names [RecommendationBuilder]'s rules give its values; every value a
 * rule leaves out is null. The card that [AdviceViewHolder] draws for [type] reads them as:
 * [dateContext] and [netAmount] the date and balance of a negative month, [totalAmountValue] the
 * average spending, [expectedAmounts] the income needed and [region] the region score,
 * [offendingPreset] and [preferredPlan] the current and the cheaper plan, [percentageSavings] the
 * percent less, [billingRate] the amount saved, [preferredPlanTop1] to [preferredPlanTop3] the
 * other services, [currentSub1] to [currentSub3] and [savings] the subscriptions to cancel and
 * their count, [paymentMethodsCount] and [avgPaymentMethodsCount] the user's and the average
 * number of payment methods.
 */
internal fun AdviceItem(
    id: String,
    type: InsightType,
    currency: Currency? = null,
    billingPeriod: RecurrenceInterval? = null,
    dateContext: Calendar? = null,
    netAmount: Double? = null,
    totalAmountValue: Double? = null,
    expectedAmounts: Double? = null,
    region: Int? = null,
    offendingPreset: PresetPlanWithRelations? = null,
    preferredPlan: PresetPlanWithRelations? = null,
    percentageSavings: Int? = null,
    billingRate: Double? = null,
    currentSub: BillGenerator? = null,
    preferredPlanTop1: PresetPlanWithRelations? = null,
    preferredPlanTop2: PresetPlanWithRelations? = null,
    preferredPlanTop3: PresetPlanWithRelations? = null,
    savings: Int? = null,
    currentSub1: BillGenerator? = null,
    currentSub2: BillGenerator? = null,
    currentSub3: BillGenerator? = null,
    paymentMethodsCount: Int? = null,
    avgPaymentMethodsCount: Int? = null
): AdviceItem = AdviceItem(
    adviceItemId = id,
    type = type,
    date = dateContext,
    balance = netAmount,
    currency = currency,
    avgSpending = totalAmountValue,
    incomeNeed = expectedAmounts,
    period = billingPeriod,
    localAvgPaymentMethodsInUse = paymentMethodsCount,
    globalAvgPaymentMethodsInUse = avgPaymentMethodsCount,
    currentPlan = offendingPreset,
    optimalPlan = preferredPlan,
    percentLess = percentageSavings,
    amountSaved = billingRate,
    regionScore = region,
    planA = preferredPlanTop1,
    planB = preferredPlanTop2,
    planC = preferredPlanTop3,
    subA = currentSub1,
    subB = currentSub2,
    subC = currentSub3,
    amountCancellations = savings,
    currentSub = currentSub
)
