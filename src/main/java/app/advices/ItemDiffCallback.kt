/*
 * Tells RecyclerView's DiffUtil, for many kinds of list rows, whether two entries are the same
 * item and whether what they show has changed. The integer variant fixed at construction is the
 * only state, and it picks the item type and the fields compared. areItemsTheSame either compares
 * a key inline or calls an isSame helper, and areContentsTheSame either compares fields inline or
 * calls an are...ContentsSame helper. The helpers read variant again to pick a branch, and in most
 * of them every branch does the same thing. The adapter must feed only items of the type its
 * variant expects, since every branch casts without checking.
 */
package app.advices

import app.news.LanguageItem
import androidx.recyclerview.widget.DiffUtil
import app.services.CategoryItem
import app.ui.LanguageSelectorItem
import util.DateUtils
import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.NewsWithRelations
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.PriceIncreaseItem
import com.garsanor.subx.vo.StartTipState
import com.garsanor.subx.vo.SubscriptionIncomeWithBills

/**
 * Diff callback shared by several lists; [variant] selects which item type is compared.
 */
class ItemDiffCallback(val variant: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Identity check for the list picked by variant. Each branch casts both items to one type, so
     * a list holding any other type throws ClassCastException here. Variants outside 0..28 fall to
     * the Currency branch.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Branches written with return leave the method at once, and the others yield the when
        // value that the outer return passes on, so both forms give the same Boolean. Several
        // variants share a key: 0 and 13 use adviceItemId, 1, 20 and 24 use sub id and type, 4 and
        // 15 use presetPlanId, 8 and 27 use presetRegionId, 10, 17 and 28 use
        // presetSubscriptionId, 11 and 18 use priceIncreaseItemId, and 16 and 22 use newsId.
        return when (variant) {
            0 -> return isSameAdviceItem(oldItem as AdviceItem, newItem as AdviceItem)
            1 -> isSameSubscription(
                oldItem as SubscriptionIncomeWithBills,
                newItem as SubscriptionIncomeWithBills
            )
            // Notifications are matched only by cloudNotificationId, and every other notification
            // field is left to areContentsTheSame.
            2 -> (oldItem as CloudNotification).cloudNotificationId == (newItem as CloudNotification).cloudNotificationId
            3 -> return isSameCurrency(oldItem as Currency, newItem as Currency)
            4 -> return isSamePlan(oldItem as PresetPlanWithRelations, newItem as PresetPlanWithRelations)
            // Labels are keyed by labelId, and their contents check compares only name.
            5 -> (oldItem as Label).labelId == (newItem as Label).labelId
            6 -> (oldItem as LanguageSelectorItem).id == (newItem as LanguageSelectorItem).id
            // Payment methods are keyed by paymentMethodId, and their contents check compares only
            // name.
            7 -> (oldItem as PaymentMethod).paymentMethodId == (newItem as PaymentMethod).paymentMethodId
            8 -> return isSameRegion(oldItem as PresetRegionWithPlans, newItem as PresetRegionWithPlans)
            // The key is the nested presetRegion's id, so the same region stays one item even if
            // the preset subscription it carries changes.
            9 -> (oldItem as PresetRegionWithPresetSubscription).presetRegion.presetRegionId == (newItem as PresetRegionWithPresetSubscription).presetRegion.presetRegionId
            10 -> return isSamePresetSubscription(
                oldItem as PresetSubscriptionWithRegionsAndPlans,
                newItem as PresetSubscriptionWithRegionsAndPlans
            )
            11 -> return isSamePriceIncrease(oldItem as PriceIncreaseItem, newItem as PriceIncreaseItem)
            // Country codes are keyed by ordinal, while the contents branch for variant 12
            // compares name.
            12 -> (oldItem as CountryCode).ordinal == (newItem as CountryCode).ordinal
            13 -> return isSameAdviceItem(oldItem as AdviceItem, newItem as AdviceItem)
            // A bill row counts as the same item only when the subscription id, the subscription
            // type, the bill position and the bill irregularPaymentId all match and
            // DateUtils.compareDates returns 0 for the two bill dates. After the cast in the first
            // operand, Kotlin smart-casts oldItem and newItem, so the later fields are read
            // without casting again. Example: same subscription, position and date but a different
            // irregularPaymentId gives false, so DiffUtil treats the pair as two different items
            // rather than one changed item.
            14 -> (oldItem as BillWithSubscription).sub.id == (newItem as BillWithSubscription).sub.id && oldItem.sub.type == newItem.sub.type
                    && oldItem.bill.position == newItem.bill.position && DateUtils.compareDates(oldItem.bill.date, newItem.bill.date) == 0
                    && oldItem.bill.irregularPaymentId == newItem.bill.irregularPaymentId
            15 -> return isSamePlan(oldItem as PresetPlanWithRelations, newItem as PresetPlanWithRelations)
            16 -> return isSameNews(oldItem as NewsWithRelations, newItem as NewsWithRelations)
            17 -> return isSamePresetSubscription(
                oldItem as PresetSubscriptionWithRegionsAndPlans,
                newItem as PresetSubscriptionWithRegionsAndPlans
            )
            18 -> return isSamePriceIncrease(oldItem as PriceIncreaseItem, newItem as PriceIncreaseItem)
            // Start tips are keyed by their startTip value, and the contents check for variant 19
            // looks only at completed.
            19 -> (oldItem as StartTipState).startTip == (newItem as StartTipState).startTip
            20 -> return isSameSubscription(
                oldItem as SubscriptionIncomeWithBills,
                newItem as SubscriptionIncomeWithBills
            )
            21 -> (oldItem as LanguageItem).languageId == (newItem as LanguageItem).languageId
            22 -> return isSameNews(oldItem as NewsWithRelations, newItem as NewsWithRelations)
            // Pie slices are keyed by displayName alone, so two slices with an equal displayName
            // count as the same item, and a renamed slice counts as a new one.
            23 -> (oldItem as PieChartItem).displayName == (newItem as PieChartItem).displayName
            24 -> return isSameSubscription(
                oldItem as SubscriptionIncomeWithBills,
                newItem as SubscriptionIncomeWithBills
            )
            // Category entries are keyed by id, and their contents compare category and srcName.
            25 -> return (oldItem as CategoryItem).id == (newItem as CategoryItem).id
            // Plans paired with a currency are keyed by the presetPlanId of the nested presetPlan,
            // not by the currency.
            26 -> return (oldItem as PresetPlanWithCurrency).presetPlan.presetPlanId == (newItem as PresetPlanWithCurrency).presetPlan.presetPlanId
            27 -> return isSameRegion(oldItem as PresetRegionWithPlans, newItem as PresetRegionWithPlans)
            28 -> return isSamePresetSubscription(
                oldItem as PresetSubscriptionWithRegionsAndPlans,
                newItem as PresetSubscriptionWithRegionsAndPlans
            )
            else -> isSameCurrency(oldItem as Currency, newItem as Currency)
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. True keeps the row as it
     * is, and false makes the adapter rebind it. Each branch casts to the same type as the
     * identity branch for that variant, and variants outside 0..28 again fall to Currency. Inline
     * branches are written as not(any field differs), which is true only when every listed field
     * is equal, so a field left off the list never causes a rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (variant) {
            // Variant 0 passes the advice pair to a helper that also compares currentSub, a field
            // the variant 13 branch below leaves out.
            0 -> return areSummaryContentsSame(oldItem as AdviceItem, newItem as AdviceItem)
            1 -> areSubscriptionContentsSame(
                oldItem as SubscriptionIncomeWithBills,
                newItem as SubscriptionIncomeWithBills
            )
            // A notification's contents cover its type, its creation date and every new bill, plan
            // upgrade, discount and custom notification field listed here. A single differing
            // field among them gives false.
            2 -> !((oldItem as CloudNotification).cloudNotificationType != (newItem as CloudNotification).cloudNotificationType
                    || oldItem.creationDate != newItem.creationDate || oldItem.newBillSubscriptionName != newItem.newBillSubscriptionName
                    || oldItem.newBillRegion != newItem.newBillRegion || oldItem.newBillPlanName != newItem.newBillPlanName
                    || oldItem.newBillAmount != newItem.newBillAmount || oldItem.newBillCurrencySymbol != newItem.newBillCurrencySymbol
                    || oldItem.newBillNotificationType != newItem.newBillNotificationType || oldItem.newBillCustomNotificationValue != newItem.newBillCustomNotificationValue
                    || oldItem.newBillPaymentMethodName != newItem.newBillPaymentMethodName || oldItem.planUpgradeCurrentPlanSubName != newItem.planUpgradeCurrentPlanSubName
                    || oldItem.planUpgradeCurrentPlanSubRegion != newItem.planUpgradeCurrentPlanSubRegion || oldItem.planUpgradeCurrentPlanPlanName != newItem.planUpgradeCurrentPlanPlanName
                    || oldItem.planUpgradeNextPlanCurrencySymbol != newItem.planUpgradeNextPlanCurrencySymbol || oldItem.planUpgradeNextPlanBillingPeriod != newItem.planUpgradeNextPlanBillingPeriod
                    || oldItem.planUpgradeNextPlanBillingCustomValue != newItem.planUpgradeNextPlanBillingCustomValue || oldItem.planUpgradeNextPlanStartOfCycle != newItem.planUpgradeNextPlanStartOfCycle
                    || oldItem.planUpgradeNextPlanAmount != newItem.planUpgradeNextPlanAmount || oldItem.discountSubName != newItem.discountSubName
                    || oldItem.discountSubRegion != newItem.discountSubRegion || oldItem.discountPlanName != newItem.discountPlanName
                    || oldItem.discountType != newItem.discountType || oldItem.discountValue != newItem.discountValue
                    || oldItem.discountPeriod != newItem.discountPeriod || oldItem.discountBillingCycle != newItem.discountBillingCycle
                    || oldItem.discountCurrencySymbol != newItem.discountCurrencySymbol || oldItem.discountValidFromDate != newItem.discountValidFromDate
                    || oldItem.customNotificationTitle != newItem.customNotificationTitle || oldItem.customNotificationDescription != newItem.customNotificationDescription)
            // Variant 3 and every out-of-range variant compare currencies by name, currencyIcon
            // and symbol.
            3 -> areCurrencyContentsSame(oldItem as Currency, newItem as Currency)
            4 -> arePlanContentsSame(oldItem as PresetPlanWithRelations, newItem as PresetPlanWithRelations)
            5 -> (oldItem as Label).name == (newItem as Label).name
            // Name, flag and isSelected are all compared, so toggling the selection alone marks
            // the row as changed.
            6 -> !((oldItem as LanguageSelectorItem).name != (newItem as LanguageSelectorItem).name
                    || oldItem.flag != newItem.flag || oldItem.isSelected != newItem.isSelected)
            7 -> (oldItem as PaymentMethod).name == (newItem as PaymentMethod).name
            8 -> areRegionContentsSame(oldItem as PresetRegionWithPlans, newItem as PresetRegionWithPlans)
            // Besides the region's own region, notifyDiscounts and lastUpdate, this compares the
            // nested preset subscription's name and lastUpdate. Renaming the parent subscription
            // therefore marks each of its region rows as changed.
            9 -> !((oldItem as PresetRegionWithPresetSubscription).presetRegion.region != (newItem as PresetRegionWithPresetSubscription).presetRegion.region
                    || oldItem.presetRegion.notifyDiscounts != newItem.presetRegion.notifyDiscounts || oldItem.presetRegion.lastUpdate != newItem.presetRegion.lastUpdate
                    || oldItem.presetSubscription.presetSubscription.name != newItem.presetSubscription.presetSubscription.name
                    || oldItem.presetSubscription.presetSubscription.lastUpdate != newItem.presetSubscription.presetSubscription.lastUpdate)
            // Variant 10 gets the narrower preset subscription check, which ignores category,
            // priceIncreasesEnabled and popularity.
            10 -> arePresetSubscriptionContentsSame(
                oldItem as PresetSubscriptionWithRegionsAndPlans,
                newItem as PresetSubscriptionWithRegionsAndPlans
            )
            11 -> arePriceIncreaseContentsSame(oldItem as PriceIncreaseItem, newItem as PriceIncreaseItem)
            12 -> (oldItem as CountryCode).name == (newItem as CountryCode).name
            13 -> areSummaryContentsSame(oldItem as AdviceItem, newItem as AdviceItem)
            // Compares the bill's amount, position, isProrated, type, status, isPriceModified,
            // isDateModified, defaultAmount and deleted, then the whole sub object with !=, which
            // uses its equals. The bill date and irregularPaymentId are left to the identity
            // check.
            14 -> !((oldItem as BillWithSubscription).bill.amount != (newItem as BillWithSubscription).bill.amount
                    || oldItem.bill.position != newItem.bill.position || oldItem.bill.isProrated != newItem.bill.isProrated
                    || oldItem.bill.type != newItem.bill.type || oldItem.bill.status != newItem.bill.status
                    || oldItem.bill.isPriceModified != newItem.bill.isPriceModified || oldItem.bill.isDateModified != newItem.bill.isDateModified
                    || oldItem.bill.defaultAmount != newItem.bill.defaultAmount || oldItem.bill.deleted != newItem.bill.deleted
                    || oldItem.sub != newItem.sub)
            15 -> arePlanContentsSame(oldItem as PresetPlanWithRelations, newItem as PresetPlanWithRelations)
            16 -> areNewsContentsSame(oldItem as NewsWithRelations, newItem as NewsWithRelations)
            // Variants 17 and 28 get the fuller preset subscription check, including category,
            // priceIncreasesEnabled and popularity.
            17 -> arePresetSubscriptionContentsSame(
                oldItem as PresetSubscriptionWithRegionsAndPlans,
                newItem as PresetSubscriptionWithRegionsAndPlans
            )
            18 -> arePriceIncreaseContentsSame(oldItem as PriceIncreaseItem, newItem as PriceIncreaseItem)
            // Only completed is compared, so a tip whose completion flag has not changed is never
            // rebound.
            19 -> !((oldItem as StartTipState).completed != (newItem as StartTipState).completed)
            20 -> areSubscriptionContentsSame(
                oldItem as SubscriptionIncomeWithBills,
                newItem as SubscriptionIncomeWithBills
            )
            21 -> (oldItem as LanguageItem).name == (newItem as LanguageItem).name
            22 -> areNewsContentsSame(oldItem as NewsWithRelations, newItem as NewsWithRelations)
            // Slices compare amount, currency, icon, iconCustomName, percentage, type and
            // totalPeriod. displayName is not in this list because it already serves as the key.
            23 -> !((oldItem as PieChartItem).amount != (newItem as PieChartItem).amount
                    || oldItem.currency != newItem.currency
                    || oldItem.icon != newItem.icon || oldItem.iconCustomName != newItem.iconCustomName
                    || oldItem.percentage != newItem.percentage || oldItem.type != newItem.type
                    || oldItem.totalPeriod != newItem.totalPeriod)
            24 -> areSubscriptionContentsSame(
                oldItem as SubscriptionIncomeWithBills,
                newItem as SubscriptionIncomeWithBills
            )
            25 -> !((oldItem as CategoryItem).category != (newItem as CategoryItem).category
                    || oldItem.srcName != newItem.srcName)
            // Compares the listed presetPlan fields but only currencyId of the attached currency.
            // Example: a currency whose symbol changes while currencyId stays the same still
            // returns true here, so the row is not rebound.
            26 -> !((oldItem as PresetPlanWithCurrency).presetPlan.amount != (newItem as PresetPlanWithCurrency).presetPlan.amount
                    || oldItem.presetPlan.billingCycle != newItem.presetPlan.billingCycle || oldItem.presetPlan.currencyFKId != newItem.presetPlan.currencyFKId
                    || oldItem.presetPlan.discount != newItem.presetPlan.discount || oldItem.presetPlan.name != newItem.presetPlan.name
                    || oldItem.presetPlan.presetRegionFKId != newItem.presetPlan.presetRegionFKId || oldItem.presetPlan.validFromDate != newItem.presetPlan.validFromDate
                    || oldItem.presetPlan.validUntilDate != newItem.presetPlan.validUntilDate || oldItem.presetPlan.lastUpdate != newItem.presetPlan.lastUpdate
                    || oldItem.presetPlan.currentRegionMatchId != newItem.presetPlan.currentRegionMatchId || oldItem.presetPlan.otherRegionMatchId != newItem.presetPlan.otherRegionMatchId
                    || oldItem.presetPlan.nextPresetPlanFKId !=  newItem.presetPlan.nextPresetPlanFKId || oldItem.currency.currencyId != newItem.currency.currencyId)
            27 -> areRegionContentsSame(oldItem as PresetRegionWithPlans, newItem as PresetRegionWithPlans)
            28 -> arePresetSubscriptionContentsSame(
                oldItem as PresetSubscriptionWithRegionsAndPlans,
                newItem as PresetSubscriptionWithRegionsAndPlans
            )
            else -> areCurrencyContentsSame(oldItem as Currency, newItem as Currency)
        }
    }

    /**
     * Reached from variants 0 and 13. Both branches compare the same advice fields, except that
     * variant 0 also compares currentSub. Under 13, or any other variant value, an item that
     * differs only in currentSub returns true and is not rebound.
     */
    fun areSummaryContentsSame(oldItem: AdviceItem, newItem: AdviceItem): Boolean {
        if (variant == 0) {
            return !(oldItem.type != newItem.type || oldItem.date != newItem.date
                    || oldItem.balance != newItem.balance || oldItem.currency != newItem.currency
                    || oldItem.avgSpending != newItem.avgSpending || oldItem.incomeNeed != newItem.incomeNeed
                    || oldItem.period != newItem.period || oldItem.localAvgPaymentMethodsInUse != newItem.localAvgPaymentMethodsInUse
                    || oldItem.globalAvgPaymentMethodsInUse != newItem.globalAvgPaymentMethodsInUse || oldItem.currentPlan != newItem.currentPlan
                    || oldItem.optimalPlan != newItem.optimalPlan || oldItem.percentLess != newItem.percentLess
                    || oldItem.amountSaved != newItem.amountSaved || oldItem.regionScore != newItem.regionScore
                    || oldItem.planA != newItem.planA || oldItem.planB != newItem.planB
                    || oldItem.planC != newItem.planC || oldItem.subA != newItem.subA
                    || oldItem.subB != newItem.subB || oldItem.subC != newItem.subC
                    || oldItem.amountCancellations != newItem.amountCancellations || oldItem.currentSub != newItem.currentSub)
        } else {
            // This is the same field list as the variant 0 branch, without currentSub.
            return !(oldItem.type != newItem.type || oldItem.date != newItem.date
                    || oldItem.balance != newItem.balance || oldItem.currency != newItem.currency
                    || oldItem.avgSpending != newItem.avgSpending || oldItem.incomeNeed != newItem.incomeNeed
                    || oldItem.period != newItem.period || oldItem.localAvgPaymentMethodsInUse != newItem.localAvgPaymentMethodsInUse
                    || oldItem.globalAvgPaymentMethodsInUse != newItem.globalAvgPaymentMethodsInUse || oldItem.currentPlan != newItem.currentPlan
                    || oldItem.optimalPlan != newItem.optimalPlan || oldItem.percentLess != newItem.percentLess
                    || oldItem.amountSaved != newItem.amountSaved || oldItem.regionScore != newItem.regionScore
                    || oldItem.planA != newItem.planA || oldItem.planB != newItem.planB
                    || oldItem.planC != newItem.planC || oldItem.subA != newItem.subA
                    || oldItem.subB != newItem.subB
                    || oldItem.subC != newItem.subC
                    || oldItem.amountCancellations != newItem.amountCancellations)
        }
    }

    /**
     * Reached from variants 1, 20 and 24. All three branches compare the same subscription values
     * and the bills with !=, so the variant never changes the result. A difference in any listed
     * value or in bills gives false.
     */
    fun areSubscriptionContentsSame(oldItem: SubscriptionIncomeWithBills, newItem: SubscriptionIncomeWithBills): Boolean {
        when (variant) {
            1 -> {
                // Some values are read through getters and others as properties. labels, preset,
                // paymentMethod and bills are compared with their own equals.
                return !(oldItem.sub.getName() != newItem.sub.getName() || oldItem.sub.icon != newItem.sub.icon
                        || oldItem.sub.getPlan() != newItem.sub.getPlan() || oldItem.sub.getStatus() != newItem.sub.getStatus()
                        || oldItem.sub.getAmount() != newItem.sub.getAmount() || oldItem.sub.getBillingCycle() != newItem.sub.getBillingCycle()
                        || oldItem.sub.getRegion() != newItem.sub.getRegion() || oldItem.sub.currency != newItem.sub.currency
                        || oldItem.sub.getShared() != newItem.sub.getShared() || oldItem.sub.getNumberShared() != newItem.sub.getNumberShared()
                        || oldItem.sub.getDiscount() != newItem.sub.getDiscount() || oldItem.sub.getNotes() != newItem.sub.getNotes()
                        || oldItem.sub.paymentMethod != newItem.sub.paymentMethod || oldItem.sub.getSignUpDate() != newItem.sub.getSignUpDate()
                        || oldItem.sub.getCancellationDate() != newItem.sub.getCancellationDate() || oldItem.sub.getNotify() != newItem.sub.getNotify()
                        || oldItem.sub.getNotificationType() != newItem.sub.getNotificationType() || oldItem.sub.getTax() != newItem.sub.getTax()
                        || oldItem.sub.getCustomNotificationValue() != newItem.sub.getCustomNotificationValue() || oldItem.sub.labels != newItem.sub.labels
                        || oldItem.sub.preset != newItem.sub.preset || oldItem.bills != newItem.bills)
            }
            20 -> {
                return !(oldItem.sub.getName() != newItem.sub.getName() || oldItem.sub.icon != newItem.sub.icon
                        || oldItem.sub.getPlan() != newItem.sub.getPlan() || oldItem.sub.getStatus() != newItem.sub.getStatus()
                        || oldItem.sub.getAmount() != newItem.sub.getAmount() || oldItem.sub.getBillingCycle() != newItem.sub.getBillingCycle()
                        || oldItem.sub.getRegion() != newItem.sub.getRegion() || oldItem.sub.currency != newItem.sub.currency
                        || oldItem.sub.getShared() != newItem.sub.getShared() || oldItem.sub.getNumberShared() != newItem.sub.getNumberShared()
                        || oldItem.sub.getDiscount() != newItem.sub.getDiscount() || oldItem.sub.getNotes() != newItem.sub.getNotes()
                        || oldItem.sub.paymentMethod != newItem.sub.paymentMethod || oldItem.sub.getSignUpDate() != newItem.sub.getSignUpDate()
                        || oldItem.sub.getCancellationDate() != newItem.sub.getCancellationDate() || oldItem.sub.getNotify() != newItem.sub.getNotify()
                        || oldItem.sub.getNotificationType() != newItem.sub.getNotificationType() || oldItem.sub.getTax() != newItem.sub.getTax()
                        || oldItem.sub.getCustomNotificationValue() != newItem.sub.getCustomNotificationValue() || oldItem.sub.labels != newItem.sub.labels
                        || oldItem.sub.preset != newItem.sub.preset || oldItem.bills != newItem.bills)
            }
            else -> {
                return !(oldItem.sub.getName() != newItem.sub.getName() || oldItem.sub.icon != newItem.sub.icon
                        || oldItem.sub.getPlan() != newItem.sub.getPlan() || oldItem.sub.getStatus() != newItem.sub.getStatus()
                        || oldItem.sub.getAmount() != newItem.sub.getAmount() || oldItem.sub.getBillingCycle() != newItem.sub.getBillingCycle()
                        || oldItem.sub.getRegion() != newItem.sub.getRegion() || oldItem.sub.currency != newItem.sub.currency
                        || oldItem.sub.getShared() != newItem.sub.getShared() || oldItem.sub.getNumberShared() != newItem.sub.getNumberShared()
                        || oldItem.sub.getDiscount() != newItem.sub.getDiscount() || oldItem.sub.getNotes() != newItem.sub.getNotes()
                        || oldItem.sub.paymentMethod != newItem.sub.paymentMethod || oldItem.sub.getSignUpDate() != newItem.sub.getSignUpDate()
                        || oldItem.sub.getCancellationDate() != newItem.sub.getCancellationDate() || oldItem.sub.getNotify() != newItem.sub.getNotify()
                        || oldItem.sub.getNotificationType() != newItem.sub.getNotificationType() || oldItem.sub.getTax() != newItem.sub.getTax()
                        || oldItem.sub.getCustomNotificationValue() != newItem.sub.getCustomNotificationValue() || oldItem.sub.labels != newItem.sub.labels
                        || oldItem.sub.preset != newItem.sub.preset || oldItem.bills != newItem.bills)
            }
        }
    }

    /**
     * Variants 11 and 18 both end up comparing previousPlan, newPlan, priceIncreaseStartDate and
     * percentVariation, because the two branches are the same.
     */
    fun arePriceIncreaseContentsSame(oldItem: PriceIncreaseItem, newItem: PriceIncreaseItem): Boolean {
        when (variant) {
            11 -> return !(oldItem.previousPlan != newItem.previousPlan || oldItem.newPlan != newItem.newPlan
                    || oldItem.priceIncreaseStartDate != newItem.priceIncreaseStartDate
                    || oldItem.percentVariation != newItem.percentVariation)
            else -> return !(oldItem.previousPlan != newItem.previousPlan || oldItem.newPlan != newItem.newPlan
                    || oldItem.priceIncreaseStartDate != newItem.priceIncreaseStartDate
                    || oldItem.percentVariation != newItem.percentVariation)
        }
    }

    /**
     * Variants 16 and 22 both compare the news row's title, source, url, date, language,
     * relatedServices, iconFKId and lastUpdate, plus the related icon and services. The two
     * branches are the same.
     */
    fun areNewsContentsSame(oldItem: NewsWithRelations, newItem: NewsWithRelations): Boolean {
        when (variant) {
            16 -> {
                return !(oldItem.news.newsTitle != newItem.news.newsTitle
                        || oldItem.news.newsSource != newItem.news.newsSource || oldItem.news.newsUrl != newItem.news.newsUrl
                        || oldItem.news.newsDate != newItem.news.newsDate || oldItem.news.newsLanguage != newItem.news.newsLanguage
                        || oldItem.news.relatedServices != newItem.news.relatedServices || oldItem.news.iconFKId != newItem.news.iconFKId
                        || oldItem.news.lastUpdate != newItem.news.lastUpdate
                        || oldItem.icon != newItem.icon || oldItem.services != newItem.services)
            }
            else -> {
                return !(oldItem.news.newsTitle != newItem.news.newsTitle
                        || oldItem.news.newsSource != newItem.news.newsSource || oldItem.news.newsUrl != newItem.news.newsUrl
                        || oldItem.news.newsDate != newItem.news.newsDate || oldItem.news.newsLanguage != newItem.news.newsLanguage
                        || oldItem.news.relatedServices != newItem.news.relatedServices || oldItem.news.iconFKId != newItem.news.iconFKId
                        || oldItem.news.lastUpdate != newItem.news.lastUpdate
                        || oldItem.icon != newItem.icon || oldItem.services != newItem.services)
            }
        }
    }

    /**
     * Here the variant does change the result. Variant 10 compares only iconFKId, name and
     * presetRegions, while 17, 28 and any other value also compare category, priceIncreasesEnabled
     * and popularity. Example: a change in popularity alone returns true under 10, so no rebind,
     * and false under 17, so the row is rebound.
     */
    fun arePresetSubscriptionContentsSame(oldItem: PresetSubscriptionWithRegionsAndPlans, newItem: PresetSubscriptionWithRegionsAndPlans): Boolean {
        when (variant) {
            17 -> {
                return !(oldItem.presetSubscription.iconFKId != newItem.presetSubscription.iconFKId
                        || oldItem.presetSubscription.name != newItem.presetSubscription.name
                        || oldItem.presetSubscription.category != newItem.presetSubscription.category
                        || oldItem.presetSubscription.priceIncreasesEnabled != newItem.presetSubscription.priceIncreasesEnabled
                        || oldItem.presetSubscription.popularity != newItem.presetSubscription.popularity
                        || oldItem.presetRegions != newItem.presetRegions)
            }
            // This narrower branch serves only variant 10.
            10 -> {
                return !(oldItem.presetSubscription.iconFKId != newItem.presetSubscription.iconFKId
                        || oldItem.presetSubscription.name != newItem.presetSubscription.name
                        || oldItem.presetRegions != newItem.presetRegions)
            }
            else -> {
                return !(oldItem.presetSubscription.iconFKId != newItem.presetSubscription.iconFKId
                        || oldItem.presetSubscription.name != newItem.presetSubscription.name
                        || oldItem.presetSubscription.category != newItem.presetSubscription.category
                        || oldItem.presetSubscription.priceIncreasesEnabled != newItem.presetSubscription.priceIncreasesEnabled
                        || oldItem.presetSubscription.popularity != newItem.presetSubscription.popularity
                        || oldItem.presetRegions != newItem.presetRegions)
            }
        }
    }

    /**
     * Variant 3 and every variant outside 0..28 reach this helper. Both branches compare name,
     * currencyIcon and symbol.
     */
    fun areCurrencyContentsSame(oldItem: Currency, newItem: Currency): Boolean {
        when (variant) {
            3 -> {
                return !(oldItem.name != newItem.name
                        || oldItem.currencyIcon != newItem.currencyIcon
                        || oldItem.symbol != newItem.symbol)

            }
            else -> {
                return !(oldItem.name != newItem.name
                        || oldItem.currencyIcon != newItem.currencyIcon
                        || oldItem.symbol != newItem.symbol)
            }
        }
    }

    /**
     * Variants 4 and 15 both compare the plan's own fields and then reach through presetRegion for
     * the region name and through presetRegion.presetSubscription for the parent's name and icon.
     * A rename of the parent subscription therefore marks each of its plan rows as changed.
     */
    fun arePlanContentsSame(oldItem: PresetPlanWithRelations, newItem: PresetPlanWithRelations): Boolean {
        when (variant) {
            4 -> {
                return !(oldItem.presetPlan.name != newItem.presetPlan.name
                        || oldItem.presetPlan.discount != newItem.presetPlan.discount
                        || oldItem.presetPlan.amount != newItem.presetPlan.amount || oldItem.presetPlan.billingCycle != newItem.presetPlan.billingCycle
                        || oldItem.presetPlan.currencyFKId != newItem.presetPlan.currencyFKId || oldItem.presetPlan.validFromDate != newItem.presetPlan.validFromDate
                        || oldItem.presetPlan.validUntilDate != newItem.presetPlan.validUntilDate || oldItem.presetPlan.lastUpdate != newItem.presetPlan.lastUpdate
                        || oldItem.presetRegion.presetRegion.region != newItem.presetRegion.presetRegion.region
                        || oldItem.presetRegion.presetSubscription.presetSubscription.name != newItem.presetRegion.presetSubscription.presetSubscription.name
                        || oldItem.presetRegion.presetSubscription.icon != newItem.presetRegion.presetSubscription.icon)
            }
            else -> {
                return !(oldItem.presetPlan.name != newItem.presetPlan.name
                        || oldItem.presetPlan.discount != newItem.presetPlan.discount
                        || oldItem.presetPlan.amount != newItem.presetPlan.amount || oldItem.presetPlan.billingCycle != newItem.presetPlan.billingCycle
                        || oldItem.presetPlan.currencyFKId != newItem.presetPlan.currencyFKId || oldItem.presetPlan.validFromDate != newItem.presetPlan.validFromDate
                        || oldItem.presetPlan.validUntilDate != newItem.presetPlan.validUntilDate || oldItem.presetPlan.lastUpdate != newItem.presetPlan.lastUpdate
                        || oldItem.presetRegion.presetRegion.region != newItem.presetRegion.presetRegion.region
                        || oldItem.presetRegion.presetSubscription.presetSubscription.name != newItem.presetRegion.presetSubscription.presetSubscription.name
                        || oldItem.presetRegion.presetSubscription.icon != newItem.presetRegion.presetSubscription.icon)
            }
        }
    }

    /**
     * Variants 8 and 27 read only fields of presetRegion. A change in any other part of
     * PresetRegionWithPlans leaves the result true and does not mark the row as changed.
     */
    fun areRegionContentsSame(oldItem: PresetRegionWithPlans, newItem: PresetRegionWithPlans): Boolean {
        when (variant) {
            8 -> {
                return !(oldItem.presetRegion.presetSubscriptionFKId != newItem.presetRegion.presetSubscriptionFKId
                        || oldItem.presetRegion.region != newItem.presetRegion.region
                        || oldItem.presetRegion.notifyDiscounts != newItem.presetRegion.notifyDiscounts)
            }
            else -> {
                return !(oldItem.presetRegion.presetSubscriptionFKId != newItem.presetRegion.presetSubscriptionFKId
                        || oldItem.presetRegion.region != newItem.presetRegion.region
                        || oldItem.presetRegion.notifyDiscounts != newItem.presetRegion.notifyDiscounts)
            }
        }
    }

    /**
     * Advice items are matched by adviceItemId for every variant, because the two branches are the
     * same.
     */
    fun isSameAdviceItem(oldItem: AdviceItem, newItem: AdviceItem): Boolean {
        if (variant == 0) {
            return oldItem.adviceItemId == newItem.adviceItemId
        } else {
            return oldItem.adviceItemId == newItem.adviceItemId
        }
    }

    /**
     * Every branch requires both sub.id and sub.type to match. Example: id 5 of one type and id 5
     * of another give false, so ids shared across types stay separate rows.
     */
    fun isSameSubscription(oldItem: SubscriptionIncomeWithBills, newItem: SubscriptionIncomeWithBills): Boolean {
        when (variant) {
            1 -> {
                return !(oldItem.sub.id != newItem.sub.id || oldItem.sub.type != newItem.sub.type)
            }
            20 -> {
                return !(oldItem.sub.id != newItem.sub.id || oldItem.sub.type != newItem.sub.type)
            }
            else -> {
                return !(oldItem.sub.id != newItem.sub.id || oldItem.sub.type != newItem.sub.type)
            }
        }
    }

    /**
     * Currencies are matched by currencyId whatever the variant, and this also covers the
     * out-of-range fallback.
     */
    fun isSameCurrency(oldItem: Currency, newItem: Currency): Boolean {
        when (variant) {
            3 -> {
                return !(oldItem.currencyId != newItem.currencyId)
            }
            else -> {
                return !(oldItem.currencyId != newItem.currencyId)
            }
        }
    }

    /**
     * Price increase rows for variants 11 and 18 are matched by priceIncreaseItemId, since both
     * branches are the same.
     */
    fun isSamePriceIncrease(oldItem: PriceIncreaseItem, newItem: PriceIncreaseItem): Boolean {
        if (variant == 11) {
            return oldItem.priceIncreaseItemId == newItem.priceIncreaseItemId
        } else {
            return oldItem.priceIncreaseItemId == newItem.priceIncreaseItemId
        }
    }

    /**
     * News rows are matched by the nested newsId for variants 16, 22 and any other value.
     */
    fun isSameNews(oldItem: NewsWithRelations, newItem: NewsWithRelations): Boolean {
        when (variant) {
            16 -> {
                return !(oldItem.news.newsId != newItem.news.newsId)
            }
            else -> {
                return !(oldItem.news.newsId != newItem.news.newsId)
            }
        }
    }

    /**
     * Unlike the contents check, identity does not depend on the variant: 10, 17 and 28 all match
     * on presetSubscriptionId.
     */
    fun isSamePresetSubscription(oldItem: PresetSubscriptionWithRegionsAndPlans, newItem: PresetSubscriptionWithRegionsAndPlans): Boolean {
        when (variant) {
            17 -> {
                return !(oldItem.presetSubscription.presetSubscriptionId != newItem.presetSubscription.presetSubscriptionId)
            }
            10 -> {
                return !(oldItem.presetSubscription.presetSubscriptionId != newItem.presetSubscription.presetSubscriptionId)
            }
            else -> {
                return !(oldItem.presetSubscription.presetSubscriptionId != newItem.presetSubscription.presetSubscriptionId)
            }
        }
    }

    /**
     * Regions for variants 8 and 27 are matched by presetRegionId, regardless of the variant.
     */
    fun isSameRegion(oldItem: PresetRegionWithPlans, newItem: PresetRegionWithPlans): Boolean {
        when (variant) {
            8 -> {
                return !(oldItem.presetRegion.presetRegionId != newItem.presetRegion.presetRegionId)
            }
            else -> {
                return !(oldItem.presetRegion.presetRegionId != newItem.presetRegion.presetRegionId)
            }
        }
    }

    /**
     * Plans for variants 4 and 15 are matched by the nested presetPlanId, so the region and parent
     * subscription data play no part in identity.
     */
    fun isSamePlan(oldItem: PresetPlanWithRelations, newItem: PresetPlanWithRelations): Boolean {
        when (variant) {
            4 -> {
                return !(oldItem.presetPlan.presetPlanId != newItem.presetPlan.presetPlanId)
            }
            else -> {
                return !(oldItem.presetPlan.presetPlanId != newItem.presetPlan.presetPlanId)
            }
        }
    }
}
