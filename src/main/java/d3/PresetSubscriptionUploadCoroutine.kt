/*
 * Builds a discount CloudNotification from a preset subscription, region and plan name plus four
 * strings, and saves it through the user repository's dao. data0 and data3 are ordinals into
 * BillingCycleMode and RecurrenceInterval, e.g. "1" picks the second entry. data1 parses as a
 * double value and data2 as an integer period. A non-numeric string or an out-of-range ordinal
 * throws before saveSubscription is reached.
 */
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
    // creationDate is the notification time in epoch milliseconds, and startOfCycle is cloned, so
    // later changes to the caller's Calendar leave the saved notification untouched.
    subXFirebaseMessagingService.userRepository.dao.saveSubscription(
        CloudNotification(
            cloudNotificationType = cloudNotificationType,
            creationDate = notificationTime.timeInMillis,

            //Preset Subscription specific data
            discountSubName = presetSubscription.presetSubscription.name,
            discountSubRegion = presetRegion.presetRegion.region,
            discountPlanName = presetSubscriptionPlanName,
            discountType = BillingCycleMode.values()[data0.toInt()],
            discountValue = data1.toDouble(),
            discountPeriod = data2.toInt(),
            discountBillingCycle = RecurrenceInterval.values()[data3.toInt()],
            discountCurrencySymbol = currency.symbol,
            discountValidFromDate = startOfCycle.clone() as Calendar
        )
    )
}
