/*
 * Makes the local Room tables for labels, payment methods, incomes and subscriptions, with their
 * label links, prices and intervals, match a cloud copy held in the worker's ten lists. doWork
 * hands the worker to cloudSyncDiffWork. cloudSyncDiffTransaction loads each local table through
 * its DAO and uses the isSame* functions to pick the cloud rows that need writing. It deletes
 * local rows whose id is absent from the cloud lists, or, for label links, whose whole id pair is
 * absent. A subscription that gains a preset plan queues a SubscribeToPlanWorker through
 * enqueueSubscribeToPlan.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.dao.LabelWriteCallable
import app.sync2.deleteRows
import app.sync2.insertRows
import com.garsanor.subx.db.SubXDatabase
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Income
import com.garsanor.subx.vo.IncomeInterval
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.IconType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionInterval
import com.garsanor.subx.vo.SubscriptionLabel
import com.garsanor.subx.vo.SubscriptionPrice
import kotlinx.coroutines.coroutineScope
import java.util.Calendar

/**
 * The database comes in through a third constructor parameter, so WorkManager's default
 * two-argument instantiation cannot build this worker and a custom WorkerFactory has to supply the
 * SubXDatabase.
 */
class CloudSyncDiffWorker(context: Context, parameters: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, parameters) {
    /**
     * The Result is whatever cloudSyncDiffWork returns; it gets this worker for its lists and
     * database, and the scope, so coroutineScope waits for any child work before doWork finishes.
     */
    override suspend fun doWork(): Result = coroutineScope {
        app.sync2.cloudSyncDiffWork(this@CloudSyncDiffWorker, this)
    }

    /**
     * cloudSyncDiffTransaction treats each list as the complete cloud state, so a list left empty
     * makes every local row of that kind stale: no labels here and two labels stored locally means
     * both get deleted.
     */
    var labels = mutableListOf<Label>()
    var paymentMethods = mutableListOf<PaymentMethod>()
    var incomes = mutableListOf<Income>()
    var incomeIntervals = mutableListOf<IncomeInterval>()
    var incomePrices = mutableListOf<IncomePrice>()
    var subscriptions = mutableListOf<Subscription>()
    var incomeLabels = mutableListOf<IncomeLabel>()
    var subscriptionIntervals = mutableListOf<SubscriptionInterval>()
    var subscriptionLabels = mutableListOf<SubscriptionLabel>()
    var subscriptionPrices = mutableListOf<SubscriptionPrice>()

    /**
     * Queues a SubscribeToPlanWorker for the plan, with operationId fixed at 0. All such requests
     * share the unique name subscribeToPlan, and APPEND_OR_REPLACE chains a new request after any
     * pending one, so plans queued in one sync run one after another; a chain that already failed
     * or was cancelled is replaced instead.
     */
    internal fun enqueueSubscribeToPlan(presetPlanId: Long) {
        val req = OneTimeWorkRequestBuilder<SubscribeToPlanWorker>().setInputData(
            workDataOf(
                "presetPlanId" to presetPlanId,
                "operationId" to 0L
            )
        ).build()
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            "subscribeToPlan", ExistingWorkPolicy.APPEND_OR_REPLACE, req
        )
    }

}

// Missing dates compare as the epoch.
private fun Calendar?.orEpochCalendar(): Calendar {
    // For null a new Calendar at 0 ms is built on each call, so a null date and one set to 0 ms
    // count as equal, while null and any other instant differ.
    return this ?: Calendar.getInstance().apply { timeInMillis = 0 }
}

/**
 * Rows match only when id, owning income, amount and both bounds agree; Calendar ordering uses
 * time in millis, so the same instant in two time zones still matches.
 */
private fun isSameIncomeInterval(a: IncomeInterval, b: IncomeInterval): Boolean {
    return a.incomeIntervalId == b.incomeIntervalId && a.incomeFKId == b.incomeFKId && a.amount == b.amount && compareValues(
        a.dateFrom.orEpochCalendar(), b.dateFrom.orEpochCalendar()
    ) == 0 && compareValues(
        a.dateTo.orEpochCalendar(), b.dateTo.orEpochCalendar()
    ) == 0
}

/**
 * Link rows hold only the two ids, so a changed link shows up as one new pair plus one stale pair.
 */
private fun isSameIncomeLabel(incomeLabel: IncomeLabel, other: IncomeLabel): Boolean {
    return incomeLabel.labelId == other.labelId && incomeLabel.incomeId == other.incomeId
}

/**
 * Position, status and the deleted flag count too, so a cloud price now flagged deleted differs
 * from the local live one and is written; its id is still in the cloud list, so it is not removed.
 */
private fun isSameIncomePrice(price: IncomePrice, other: IncomePrice): Boolean {
    return price.incomePriceId == other.incomePriceId && price.incomeFKId == other.incomeFKId && price.amount == other.amount && price.position == other.position && compareValues(
        price.date.orEpochCalendar(), other.date.orEpochCalendar()
    ) == 0 && price.status == other.status && price.deleted == other.deleted
}

// A missing icon id still matches when the other side uses a custom icon.
private fun isSameIncome(
    income: Income,
    other: IncomeWithRelations,
): Boolean {
    // Fields are read from the local row's inner income; compareValues on incomePayDay treats two
    // nulls as equal and null as below any value, and start and end dates use the epoch fallback.
    return (income.incomeId == other.income.incomeId && income.incomeName == other.income.incomeName && income.incomeAmount == other.income.incomeAmount && income.currencyFKId == other.income.currencyFKId && income.incomeBillingPeriod == other.income.incomeBillingPeriod && compareValues(
        income.incomePayDay, other.income.incomePayDay
    ) == 0 && income.status == other.income.status && income.region == other.income.region && (income.iconFKId == other.income.iconFKId || (income.iconFKId == null && other.icon?.iconType == IconType.CUSTOM))
            && income.custom == other.income.custom && income.customValue == other.income.customValue && compareValues(
        income.startDate.orEpochCalendar(), other.income.startDate.orEpochCalendar()
    ) == 0 && compareValues(
        income.endDate.orEpochCalendar(), other.income.endDate.orEpochCalendar()
    ) == 0 && (income.notificationType == other.income.notificationType) && (income.paymentMethodFKId == other.income.paymentMethodFKId) && (income.notes == other.income.notes) && (income.autoPayments == other.income.autoPayments) && (income.customNotificationValue == other.income.customNotificationValue))
}

/**
 * Only id and name are compared, so a label is rewritten only when one of those two differs.
 */
private fun isSameLabel(label: Label, other: Label): Boolean {
    return label.labelId == other.labelId && label.name == other.name
}

private fun isSamePaymentMethod(
    paymentMethod: PaymentMethod,
    other: PaymentMethod,
): Boolean {
    // Same rule as for labels: id and name only.
    return paymentMethod.paymentMethodId == other.paymentMethodId && paymentMethod.name == other.name
}

private fun isSameSubscriptionInterval(interval: SubscriptionInterval, other: SubscriptionInterval): Boolean {
    // Same rule as isSameIncomeInterval, with the owning subscription's id in place of the
    // income's.
    return interval.subscriptionIntervalId == other.subscriptionIntervalId && interval.subscriptionFKId == other.subscriptionFKId && interval.amount == other.amount && compareValues(
        interval.dateFrom.orEpochCalendar(), other.dateFrom.orEpochCalendar()
    ) == 0 && compareValues(
        interval.dateTo.orEpochCalendar(), other.dateTo.orEpochCalendar()
    ) == 0
}

private fun isSameSubscriptionLabel(label: SubscriptionLabel, other: SubscriptionLabel): Boolean {
    // Same pair rule as for income label links.
    return label.labelId == other.labelId && label.subscriptionId == other.subscriptionId
}

private fun isSameSubscriptionPrice(
    price: SubscriptionPrice,
    other: SubscriptionPrice,
): Boolean {
    // Same rule as isSameIncomePrice: position, status and the deleted flag must also match.
    return price.subscriptionPriceId == other.subscriptionPriceId && price.subscriptionFKId == other.subscriptionFKId && price.amount == other.amount && price.position == other.position && compareValues(
        price.date.orEpochCalendar(), other.date.orEpochCalendar()
    ) == 0 && price.status == other.status && price.deleted == other.deleted
}

// A missing icon id still matches when the other side uses a custom icon.
private fun isSameSubscription(
    subscription: Subscription,
    other: BillGenerator,
): Boolean {
    // The billing cycle is compared field by field (type, period, both policies, common billing
    // date, custom flag and value) rather than as one object; that date and the sign-up and
    // cancellation dates use the epoch fallback, so two nulls match.
    return (subscription.subscriptionId == other.subscription.subscriptionId && subscription.name == other.subscription.name && (subscription.iconFKId == other.subscription.iconFKId || (subscription.iconFKId == null && other.icon?.iconType == IconType.CUSTOM)) && subscription.plan == other.subscription.plan && subscription.status == other.subscription.status && subscription.amount == other.subscription.amount && subscription.billingCycle.billingType == other.subscription.billingCycle.billingType && subscription.billingCycle.billingPeriod == other.subscription.billingCycle.billingPeriod && subscription.billingCycle.billingPolicy == other.subscription.billingCycle.billingPolicy && subscription.billingCycle.cancellationPolicy == other.subscription.billingCycle.cancellationPolicy && compareValues(
        subscription.billingCycle.commonBillingDate.orEpochCalendar(),
        other.subscription.billingCycle.commonBillingDate.orEpochCalendar()
    ) == 0 && subscription.billingCycle.custom == other.subscription.billingCycle.custom && subscription.billingCycle.customValue == other.subscription.billingCycle.customValue && subscription.region == other.subscription.region && subscription.currencyFKId == other.subscription.currencyFKId && subscription.shared == other.subscription.shared && subscription.numberShared == other.subscription.numberShared && subscription.discount == other.subscription.discount && subscription.notes == other.subscription.notes && subscription.paymentMethodFKId == other.subscription.paymentMethodFKId && compareValues(
        subscription.signUpDate.orEpochCalendar(), other.subscription.signUpDate.orEpochCalendar()
    ) == 0 && compareValues(
        subscription.cancellationDate.orEpochCalendar(), other.subscription.cancellationDate.orEpochCalendar()
    ) == 0 && subscription.notify == other.subscription.notify && subscription.notificationType == other.subscription.notificationType && subscription.presetPlanFKId == other.subscription.presetPlanFKId && subscription.autoPayments == other.subscription.autoPayments && subscription.tax == other.subscription.tax && subscription.customNotificationValue == other.subscription.customNotificationValue)
}

/**
 * Applies the cloud copy held in the worker's lists to the local tables, inside the transaction
 * that cloudSyncDiffContinuation3 opens: a cloud row that is missing locally or differs from its
 * local copy (the isSame* rules above) is written, and a local row whose id the cloud copy lacks is
 * deleted. A subscription that comes with a preset plan it did not have locally is subscribed to
 * that plan's topic.
 */
internal suspend fun cloudSyncDiffTransaction(worker: CloudSyncDiffWorker) {
    // Each block below loads the local rows, keeps the cloud rows that have no identical local
    // row, and finds stale local rows by key; every cloud row is checked against every local row,
    // so the cost grows with the product of the two counts.
    val db = worker.database

    val labelDao = db.labelDao
    val localLabels = labelDao.getAllLabels()
    // Example: local {1 "A"} and cloud {1 "B", 2 "C"} give both cloud labels here (1 differs, 2 is
    // missing), no stale label, then an update of 1 and an insert of 2.
    val labels = worker.labels.filter { remote -> localLabels.none { isSameLabel(remote, it) } }
    // Stale labels go first, so a new or renamed label may take the name of one the cloud removed.
    val oldLabels = localLabels.filter { local -> worker.labels.none { it.labelId == local.labelId } }
    if (oldLabels.isNotEmpty()) labelDao.deleteLabels(oldLabels)
    // A label stored under its id is updated, a new one inserted (the insert aborts on a stored id or name).
    val (storedLabels, newLabels) = labels.partition { remote -> localLabels.any { it.labelId == remote.labelId } }
    if (storedLabels.isNotEmpty()) labelDao.updateLabels(storedLabels)
    if (newLabels.isNotEmpty()) labelDao.insertLabels(newLabels)

    val paymentMethodDao = db.paymentMethodDao
    val localPaymentMethods = paymentMethodDao.findAll() as List<PaymentMethod>
    // Same diff as for labels: a payment method whose id and name both equal a local one is
    // skipped.
    val paymentMethods = worker.paymentMethods.filter { remote -> localPaymentMethods.none { isSamePaymentMethod(remote, it) } }
    // Stale ones go first here too, as their names are unique as well.
    val oldPaymentMethods = localPaymentMethods.filter { local -> worker.paymentMethods.none { it.paymentMethodId == local.paymentMethodId } }
    // With true, CoroutinesRoom.execute runs the callable inside a Room transaction and suspends
    // until it ends.
    if (oldPaymentMethods.isNotEmpty()) CoroutinesRoom.execute(paymentMethodDao.database, true, java.util.concurrent.Callable { paymentMethodDao.deleteAdapter.A(oldPaymentMethods) })
    // deleteAll runs the DAO's insertion adapter over the new ones, replaceAll the update adapter over the stored ones.
    val (storedPaymentMethods, newPaymentMethods) = paymentMethods.partition { remote -> localPaymentMethods.any { it.paymentMethodId == remote.paymentMethodId } }
    if (storedPaymentMethods.isNotEmpty()) paymentMethodDao.replaceAll(storedPaymentMethods)
    if (newPaymentMethods.isNotEmpty()) paymentMethodDao.deleteAll(newPaymentMethods)

    val incomeDao = db.incomeDao
    val localIncomes = incomeDao.getAllIncomesSortedByName()
    // Changed and new incomes both go to insertAll; there is no id split into update and insert as
    // for labels.
    val incomes = worker.incomes.filter { remote -> localIncomes.none { isSameIncome(remote, it) } }
    if (incomes.isNotEmpty()) incomeDao.insertAll(incomes)
    // Stale incomes are found by incomeId alone, after unwrapping IncomeWithRelations, and are
    // removed after the write, not before it as labels are.
    val oldIncomes = localIncomes.map { it.income }.filter { local -> worker.incomes.none { it.incomeId == local.incomeId } }
    if (oldIncomes.isNotEmpty()) incomeDao.deleteAll(oldIncomes)

    val localIncomeLabels = incomeDao.getAllLabels()
    // Example: local link (label 3, income 7) and cloud link (label 4, income 7) give an insert of
    // (4, 7) here and a delete of (3, 7) below.
    val incomeLabels = worker.incomeLabels.filter { remote -> localIncomeLabels.none { isSameIncomeLabel(remote, it) } }
    if (incomeLabels.isNotEmpty()) insertRows(incomeDao.__db, incomeDao.__insertAdapterOfIncomeLabel, incomeLabels)
    // Stale links are matched by the full pair, since they have no id of their own.
    val oldIncomeLabels = localIncomeLabels.filter { local -> worker.incomeLabels.none { isSameIncomeLabel(it, local) } }
    if (oldIncomeLabels.isNotEmpty()) deleteRows(incomeDao.__db, incomeDao.__deleteAdapterOfIncome, oldIncomeLabels)

    val localIncomePrices = incomeDao.getAllPrices()
    // Any differing field makes a price get written, but staleness goes by incomePriceId only: a
    // cloud price with id 9 and a new amount is written, and local id 9 is kept.
    val incomePrices = worker.incomePrices.filter { remote -> localIncomePrices.none { isSameIncomePrice(remote, it) } }
    if (incomePrices.isNotEmpty()) insertRows(incomeDao.__db, incomeDao.__insertAdapterOfIncomePrice, incomePrices)
    val oldIncomePrices = localIncomePrices.filter { local -> worker.incomePrices.none { it.incomePriceId == local.incomePriceId } }
    if (oldIncomePrices.isNotEmpty()) deleteRows(incomeDao.__db, incomeDao.__updateAdapterOfIncome, oldIncomePrices)

    val localIncomeIntervals = incomeDao.getAllIntervals()
    // Intervals follow the same split: written on any field change, stale only when their id is
    // gone from the cloud list.
    val incomeIntervals = worker.incomeIntervals.filter { remote -> localIncomeIntervals.none { isSameIncomeInterval(remote, it) } }
    if (incomeIntervals.isNotEmpty()) insertRows(incomeDao.__db, incomeDao.__insertAdapterOfIncomeInterval, incomeIntervals)
    val oldIncomeIntervals = localIncomeIntervals.filter { local -> worker.incomeIntervals.none { it.incomeIntervalId == local.incomeIntervalId } }
    if (oldIncomeIntervals.isNotEmpty()) deleteRows(incomeDao.__db, incomeDao.__updateAdapterOfIncomeInterval, oldIncomeIntervals)

    val subscriptionDao = db.subscriptionDao
    val localSubscriptions = subscriptionDao.getAllSubscriptions() as List<BillGenerator>
    // Changed and new subscriptions are written in one Room transaction; the plan check below
    // still reads the list loaded before this write.
    val subscriptions = worker.subscriptions.filter { remote -> localSubscriptions.none { isSameSubscription(remote, it) } }
    if (subscriptions.isNotEmpty()) {
        CoroutinesRoom.execute(subscriptionDao.database, true, LabelWriteCallable(subscriptionDao, subscriptions, 0))
        for (subscription in subscriptions) {
            // Only written subscriptions with a preset plan are checked, so a plan removed in the
            // cloud queues nothing.
            val presetPlanId = subscription.presetPlanFKId ?: continue
            // A missing local copy gives null, which never equals a plan id: a new subscription on
            // plan 5 queues plan 5, while one already on plan 5 locally whose name changed queues
            // nothing.
            val local = localSubscriptions.find { it.subscription.subscriptionId == subscription.subscriptionId }
            if (local?.subscription?.presetPlanFKId != presetPlanId) worker.enqueueSubscribeToPlan(presetPlanId)
        }
    }
    // Stale subscriptions are picked by subscriptionId and removed only after the writes and plan
    // requests above.
    val oldSubscriptions = localSubscriptions.map { it.subscription }.filter { local -> worker.subscriptions.none { it.subscriptionId == local.subscriptionId } }
    if (oldSubscriptions.isNotEmpty()) deleteRows(subscriptionDao.database, subscriptionDao.currencyLoader, oldSubscriptions)

    val localSubscriptionLabels = subscriptionDao.getAllSubscriptionLabels() as List<SubscriptionLabel>
    // Subscription label links use the same pair rule as income links, for both writing and
    // removal.
    val subscriptionLabels = worker.subscriptionLabels.filter { remote -> localSubscriptionLabels.none { isSameSubscriptionLabel(remote, it) } }
    if (subscriptionLabels.isNotEmpty()) CoroutinesRoom.execute(subscriptionDao.database, true, LabelWriteCallable(subscriptionDao, subscriptionLabels, 1))
    val oldSubscriptionLabels = localSubscriptionLabels.filter { local -> worker.subscriptionLabels.none { isSameSubscriptionLabel(it, local) } }
    if (oldSubscriptionLabels.isNotEmpty()) deleteRows(subscriptionDao.database, subscriptionDao.intervalLoader, oldSubscriptionLabels)

    val localSubscriptionPrices = subscriptionDao.getAllPrices() as List<SubscriptionPrice>
    // Prices are written on any field change but found stale only by subscriptionPriceId.
    val subscriptionPrices = worker.subscriptionPrices.filter { remote -> localSubscriptionPrices.none { isSameSubscriptionPrice(remote, it) } }
    if (subscriptionPrices.isNotEmpty()) CoroutinesRoom.execute(subscriptionDao.database, true, LabelWriteCallable(subscriptionDao, subscriptionPrices, 2))
    val oldSubscriptionPrices = localSubscriptionPrices.filter { local -> worker.subscriptionPrices.none { it.subscriptionPriceId == local.subscriptionPriceId } }
    if (oldSubscriptionPrices.isNotEmpty()) deleteRows(subscriptionDao.database, subscriptionDao.labelLoader, oldSubscriptionPrices)

    val localSubscriptionIntervals = subscriptionDao.getAllIntervals() as List<SubscriptionInterval>
    // Intervals are written on any field change but found stale only by subscriptionIntervalId.
    val subscriptionIntervals = worker.subscriptionIntervals.filter { remote -> localSubscriptionIntervals.none { isSameSubscriptionInterval(remote, it) } }
    if (subscriptionIntervals.isNotEmpty()) CoroutinesRoom.execute(subscriptionDao.database, true, LabelWriteCallable(subscriptionDao, subscriptionIntervals, 3))
    val oldSubscriptionIntervals = localSubscriptionIntervals.filter { local -> worker.subscriptionIntervals.none { it.subscriptionIntervalId == local.subscriptionIntervalId } }
    if (oldSubscriptionIntervals.isNotEmpty()) deleteRows(subscriptionDao.database, subscriptionDao.presetSubscriptionLoader, oldSubscriptionIntervals)
}
