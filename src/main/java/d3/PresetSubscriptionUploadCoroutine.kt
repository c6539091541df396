package d3

import com.garsanor.subx.service.SubXFirebaseMessagingService
import com.garsanor.subx.vo.BillingCycleMode
import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.vo.CloudNotificationType
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.RecurrenceInterval
import java.util.Calendar

suspend fun PresetSubscriptionUploadCoroutine(
    subXFirebaseMessagingService: SubXFirebaseMessagingService,
    cloudNotificationType: CloudNotificationType,
    notificationTime: Calendar,
    presetSubscription: PresetSubscriptionWithRegionsAndPlans,
    presetRegion: PresetRegionWithPlans,
    presetSubscriptionPlanName: String,
    data0: String,
    data1: String,
    data2: String,
    data3: String,
    currency: Currency,
    startOfCycle: Calendar
) {
    // data0 to data3 are, in order, a BillingCycleMode ordinal, the price, the period count and a
    // RecurrenceInterval ordinal, for example "0", "9.99", "1", "0". Any parse failure or bad
    // ordinal throws before the insert. startOfCycle is cloned so later edits don't change the
    // stored notification.
    subXFirebaseMessagingService.userRepository.dao.saveSubscription(
        CloudNotification(
            cloudNotificationType = cloudNotificationType,
            notificationTime = notificationTime.timeInMillis,

            //Preset Subscription specific data
            presetSubscriptionName = presetSubscription.presetSubscription.name,
            presetSubscriptionRegion = presetRegion.presetRegion.region,
            presetSubscriptionPlan = presetSubscriptionPlanName,
            presetSubscriptionPlanPriceMode = BillingCycleMode.values()[data0.toInt()],
            presetSubscriptionPlanPrice = data1.toDouble(),
            presetSubscriptionPeriod = data2.toInt(),
            presetSubscriptionPeriodUnit = RecurrenceInterval.values()[data3.toInt()],
            presetSubscriptionCurrencySymbol = currency.symbol,
            presetSubscriptionPeriodStart = startOfCycle.clone() as Calendar
        )
    )
}
