/*
 * Builds a plan-upgrade CloudNotification from the current subscription inside a BillGenerator,
 * the next bill amount, the currency symbol and two strings, then saves it through the user
 * repository's dao. data0 is an ordinal into RecurrenceInterval, e.g. "0" picks its first entry,
 * and data1 parses as an integer custom billing value; bad input throws before the save.
 */
package d3

import com.garsanor.subx.service.SubXFirebaseMessagingService
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.vo.CloudNotificationType
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.RecurrenceInterval
import java.util.Calendar
import kotlin.jvm.internal.Ref

suspend fun SubscriptionUploadCoroutine(
    subXFirebaseMessagingService: SubXFirebaseMessagingService,
    cloudNotificationType: CloudNotificationType,
    notificationTime: Calendar,
    subscriptionDetails: BillGenerator,
    bill: Double,
    currency: Currency,
    data0: String,
    data1: String,
    selectedDate: Bill
) {
    // selectedDate.startOfCycle must be non-null or !! throws; the Calendar is cloned so the
    // stored value is independent of the Bill's.
    subXFirebaseMessagingService.userRepository.dao.saveSubscription(
        CloudNotification(
            cloudNotificationType = cloudNotificationType,
            creationDate = notificationTime.timeInMillis,

            //Subscription specific data
            planUpgradeCurrentPlanSubName = subscriptionDetails.subscription.name,
            planUpgradeCurrentPlanSubRegion = subscriptionDetails.subscription.region,
            planUpgradeCurrentPlanPlanName = subscriptionDetails.subscription.plan,
            planUpgradeNextPlanAmount = bill,
            planUpgradeNextPlanCurrencySymbol = currency.symbol,
            planUpgradeNextPlanBillingPeriod = RecurrenceInterval.values()[data0.toInt()],
            planUpgradeNextPlanBillingCustomValue = data1.toInt(),
            planUpgradeNextPlanStartOfCycle = selectedDate.startOfCycle!!.clone() as Calendar

        )
    )
}
