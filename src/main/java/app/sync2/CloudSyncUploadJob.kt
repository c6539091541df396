/*
 * Mirrors the local database's payment methods, labels, incomes and subscriptions, with their
 * label links, intervals and prices, into a Firebase Realtime Database node keyed by the signed-in
 * user's uid. run reads the worker's input and picks one of two paths: a full upload that clears
 * the user's ten child nodes, writes every entity again and rebuilds the local operation log, or a
 * replay of one logged operation looked up by id. On both paths each setValue task gets a success
 * listener that marks the matching operation as successful from GlobalScope, and run does not wait
 * for these tasks. The value helpers at the end turn entities into cloud objects, with enums
 * stored as ordinal strings and dates as yyyy-MM-dd strings.
 */
package app.sync2

import com.garsanor.subx.vo.PaymentMethod
import android.util.Log
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CloudBillingCycle
import com.garsanor.subx.vo.CloudDiscount
import com.garsanor.subx.vo.CloudIncome
import com.garsanor.subx.vo.CloudIncomeInterval
import com.garsanor.subx.vo.CloudIncomeLabel
import com.garsanor.subx.vo.CloudIncomePrice
import com.garsanor.subx.vo.CloudLabel
import com.garsanor.subx.vo.CloudPaymentMethod
import com.garsanor.subx.vo.CloudSubscription
import com.garsanor.subx.vo.CloudSubscriptionInterval
import com.garsanor.subx.vo.CloudSubscriptionLabel
import com.garsanor.subx.vo.CloudSubscriptionPrice
import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IconType
import com.garsanor.subx.vo.IncomeInterval
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionInterval
import com.garsanor.subx.vo.SubscriptionPrice
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.CloudSyncUploadWorker
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.database
import androidx.work.ListenableWorker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Optional

/**
 * Keeps the worker for its input data and database. The pendingInserts list lives on the instance,
 * so every uploadAllData call on the same job shares it.
 */
class CloudSyncUploadJob(private val worker: CloudSyncUploadWorker) {

    /**
     * Returns success when a path finishes or when nothing is uploaded. Only exceptions thrown
     * while the run is executing lead to failure, such as DAO errors, a bad cast, a non-numeric id
     * or a null income status. Cloud write failures never reach this method because the write
     * tasks are not awaited.
     */
    suspend fun run(): ListenableWorker.Result {
        return try {
            // The safe cast makes a missing key or a non-Boolean value count as false.
            val initialInsert = worker.inputData.keyValueMap["initialInsert"] as? Boolean ?: false
            val cloudSyncOperationId = worker.inputData.getLong("cloudSyncOperationId", -1L)
            val syncPendingData = worker.inputData.keyValueMap["syncPendingData"] as? Boolean ?: false
            val cloudData = Firebase.database.reference
            val currentUser = Firebase.auth.currentUser
            // Locale.US keeps the digits of the yyyy-MM-dd strings independent of the device
            // locale. This one instance is handed to every value helper during the run.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            // Signed-out and anonymous users skip all uploading, and the run still ends through
            // Result.success().
            if (currentUser != null && !currentUser.isAnonymous) {
                val db = worker.database
                // The parameter is read only for pending-data runs. Otherwise it stays null, and
                // the first clause of isFullSync is false.
                val systemParameter = if (syncPendingData) db.systemParameterDao.findByKey("CLOUD_SYNCING_STATUS") else null
                // initialInsert alone forces a full upload. Otherwise all four conditions are
                // needed. For example, syncPendingData true, a parameter value of "true" and at
                // least one unsynced operation give a full sync. A blank or "false" value gives
                // none, and the run falls through to the single-operation branch.
                val isFullSync = (syncPendingData && 
                                  systemParameter != null && 
                                  !systemParameter.value.isBlank() &&
                                  systemParameter.value.toBoolean() && 
                                  db.cloudSyncOperationDao.hasUnsyncedOperations()) || initialInsert

                if (isFullSync) {
                    // syncPendingData is passed on so that CLOUD_SYNCING_STATUS is written only on
                    // runs that were not triggered for pending data.
                    uploadAllData(cloudData, currentUser, dateFormat, syncPendingData)
                } else if (cloudSyncOperationId != -1L) {
                    // When neither branch applies, the run uploads nothing and still returns
                    // success.
                    processSingleOperation(cloudSyncOperationId, cloudData, currentUser, dateFormat)
                }
            }
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            Log.e("CloudSyncUploadWorker", "Error uploading entity", e)
            ListenableWorker.Result.failure()
        }
    }

    private suspend fun uploadAllData(
        cloudData: DatabaseReference,
        currentUser: FirebaseUser,
        sdf: SimpleDateFormat,
        syncPendingData: Boolean
    ) {
        val db = worker.database
        // Unchecked casts: the DAO lists are assumed to hold these element types.
        val subscriptions = db.subscriptionDao.getAllSubscriptions() as List<BillGenerator>
        val paymentMethods = db.paymentMethodDao.findAll() as List<PaymentMethod>
        val labels = db.labelDao.getAllLabels()
        // The sort by name only changes the order in which writes are issued.
        val incomes = db.incomeDao.getAllIncomesSortedByName()
        // Pending operations are kept until every row has been written. The entities were read
        // above, and recordInsert collects one INSERT per written row, with the row's write.
        pendingInserts.clear()

        // Wipe the user's cloud data before writing everything again
        val userNode = cloudData.child("userCloudData").child(currentUser.uid)
        // This list must name every node the loops below write to. A node left out would not be
        // cleared, and its stale children would survive the rewrite.
        val nodes = listOf(
            "paymentMethods", "labels",
            "incomes", "subscriptions",
            "subscriptionLabels", "incomeLabels",
            "subscriptionIntervals", "incomeIntervals",
            "subscriptionPrices", "incomePrices"
        )
        // Writing null removes each node. These clears are not recorded as operations, and nothing
        // waits for them.
        for (n in nodes) userNode.child(n).setValue(null)

        // Each entity's numeric id is its cloud key. processSingleOperation later addresses the
        // same key with an operation's entityId.
        for (p in paymentMethods) {
            val write = userNode.child("paymentMethods").child(p.paymentMethodId.toString())
                .setValue(CloudPaymentMethod(p.paymentMethodId, p.name))
            recordInsert(EntityType.PAYMENT_METHOD, p.paymentMethodId.toString(), write)
        }
        for (l in labels) {
            val write = userNode.child("labels").child(l.labelId.toString())
                .setValue(CloudLabel(l.labelId, l.name))
            recordInsert(EntityType.LABEL, l.labelId.toString(), write)
        }
        for (incomeBill in incomes) {
            val income = incomeBill.income
            val cloudId = income.incomeId.toString()
            val write = userNode.child("incomes").child(cloudId).setValue(incomeValue(incomeBill, sdf))
            recordInsert(EntityType.INCOME, cloudId, write)
            // orEmpty treats a null relation list like an empty one, so the entity is still
            // written without children.
            for (lab in incomeBill.labels.orEmpty()) {
                // For example, income 7 with label 3 gets the key "7_3", which is the same form
                // the single-operation path splits on "_".
                val labelCloudId = "${income.incomeId}_${lab.labelId}"
                val write = userNode.child("incomeLabels").child(labelCloudId)
                    .setValue(CloudIncomeLabel(income.incomeId, lab.labelId, labelCloudId))
                recordInsert(EntityType.INCOME_LABEL, labelCloudId, write)
            }
            for (i in incomeBill.intervals.orEmpty()) {
                val cid = i.incomeIntervalId.toString()
                val write = userNode.child("incomeIntervals").child(cid).setValue(incomeIntervalValue(i, sdf))
                recordInsert(EntityType.INCOME_INTERVAL, cid, write)
            }
            for (p in incomeBill.prices.orEmpty()) {
                val cid = p.incomePriceId.toString()
                val write = userNode.child("incomePrices").child(cid).setValue(incomePriceValue(p, sdf))
                recordInsert(EntityType.INCOME_PRICE, cid, write)
            }
        }
        // Subscriptions follow the same pattern as incomes, with their own four nodes and entity
        // types.
        for (billGen in subscriptions) {
            val sub = billGen.subscription
            val cloudId = sub.subscriptionId.toString()
            val write = userNode.child("subscriptions").child(cloudId).setValue(subscriptionValue(billGen, sdf))
            recordInsert(EntityType.SUBSCRIPTION, cloudId, write)
            for (lab in billGen.labels.orEmpty()) {
                val labelCloudId = "${sub.subscriptionId}_${lab.labelId}"
                val write = userNode.child("subscriptionLabels").child(labelCloudId)
                    .setValue(CloudSubscriptionLabel(sub.subscriptionId, lab.labelId, labelCloudId))
                recordInsert(EntityType.SUBSCRIPTION_LABEL, labelCloudId, write)
            }
            for (i in billGen.intervals.orEmpty()) {
                val cid = i.subscriptionIntervalId.toString()
                val write = userNode.child("subscriptionIntervals").child(cid).setValue(subscriptionIntervalValue(i, sdf))
                recordInsert(EntityType.SUBSCRIPTION_INTERVAL, cid, write)
            }
            for (p in billGen.prices.orEmpty()) {
                val cid = p.subscriptionPriceId.toString()
                val write = userNode.child("subscriptionPrices").child(cid).setValue(subscriptionPriceValue(p, sdf))
                recordInsert(EntityType.SUBSCRIPTION_PRICE, cid, write)
            }
        }
        // All pending operations are discarded and the log is rebuilt from the collected inserts.
        // Each is stored unsynced and marked once its write has gone through, as put does.
        db.cloudSyncOperationDao.deleteAll()
        // The log is rebuilt only after every write has been issued. Each record is inserted
        // first, and the listener then updates the copy that carries the new row id. Without the
        // copy, the update would target id 0 instead of, for example, row 42. A listener added to
        // a Task that has already completed still runs.
        for ((op, write) in pendingInserts) {
            val opId = db.cloudSyncOperationDao.insertOperation(op) as Long
            write.addOnSuccessListener { onUploaded(op.copy(cloudSyncOperationId = opId)) }
        }
        // Clearing the list releases the tasks and leaves nothing behind for the next full upload.
        pendingInserts.clear()
        if (!syncPendingData) {
            db.systemParameterDao.update(SystemParameter("CLOUD_SYNCING_STATUS", true.toString()))
        }
    }

    /**
     * Replays one logged operation. If the record no longer exists, the method returns without
     * doing anything. INSERT and UPDATE re-read the current local row and overwrite the whole
     * cloud node. DELETE writes null at the key taken from entityId, without any local lookup. If
     * the local row is gone, the operation is deleted. Otherwise the operation is marked
     * successful only when the write succeeds.
     */
    private suspend fun processSingleOperation(
        operationId: Long,
        cloudData: DatabaseReference,
        currentUser: FirebaseUser,
        sdf: SimpleDateFormat
    ) {
        val operation = worker.database.cloudSyncOperationDao.getOperation(operationId) ?: return
        val userNode = cloudData.child("userCloudData").child(currentUser.uid)
        // entityId is a String. The numeric branches call toLong on it, so a non-numeric id
        // throws, and run turns that into a failure.
        val id = operation.entityId

        when (operation.cloudSyncEntityType) {
            EntityType.PAYMENT_METHOD -> {
                val node = userNode.child("paymentMethods")
                when (operation.cloudSyncOperationType) {
                    // INSERT and UPDATE behave the same way. The key comes from the loaded row's
                    // own id, which matches entityId because the row was found by that id.
                    OperationType.INSERT -> worker.database.paymentMethodDao.findById(id.toLong())?.let { p ->
                        put(node.child(p.paymentMethodId.toString()), CloudPaymentMethod(p.paymentMethodId, p.name),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.UPDATE -> worker.database.paymentMethodDao.findById(id.toLong())?.let { p ->
                        put(node.child(p.paymentMethodId.toString()), CloudPaymentMethod(p.paymentMethodId, p.name),
                            operation)
                    } ?: onEntityMissing(operation)
                    // A delete needs no local row, so it also works after the row has been removed
                    // locally.
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.LABEL -> {
                val node = userNode.child("labels")
                when (operation.cloudSyncOperationType) {
                    OperationType.INSERT -> worker.database.labelDao.getLabel(id.toLong())?.let { l ->
                        put(node.child(l.labelId.toString()), CloudLabel(l.labelId, l.name),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.UPDATE -> worker.database.labelDao.getLabel(id.toLong())?.let { l ->
                        put(node.child(l.labelId.toString()), CloudLabel(l.labelId, l.name),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.INCOME -> {
                val node = userNode.child("incomes")
                when (operation.cloudSyncOperationType) {
                    OperationType.INSERT -> worker.database.incomeDao.getIncomeById(id.toLong())?.let { i ->
                        put(node.child(i.income.incomeId.toString()), incomeValue(i, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.UPDATE -> worker.database.incomeDao.getIncomeById(id.toLong())?.let { i ->
                        put(node.child(i.income.incomeId.toString()), incomeValue(i, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.SUBSCRIPTION -> {
                val node = userNode.child("subscriptions")
                when (operation.cloudSyncOperationType) {
                    OperationType.INSERT -> worker.database.subscriptionDao.getSubscriptionById(id.toLong())?.let { s ->
                        put(node.child(s.subscription.subscriptionId.toString()), subscriptionValue(s, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.UPDATE -> worker.database.subscriptionDao.getSubscriptionById(id.toLong())?.let { s ->
                        put(node.child(s.subscription.subscriptionId.toString()), subscriptionValue(s, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.SUBSCRIPTION_LABEL -> {
                val node = userNode.child("subscriptionLabels")
                when (operation.cloudSyncOperationType) {
                    OperationType.INSERT -> {
                        // The entity id has the form "<subscriptionId>_<labelId>"
                        val split = id.split("_")
                        // The check accepts only two non-blank parts. For example, "12_5" passes,
                        // while "12", "12_" and "1_2_3" are skipped. A skipped operation is
                        // neither marked nor deleted. A part like "a" passes the check but then
                        // fails toLong, and run returns failure.
                        if (split.isNotEmpty() && split.size == 2 && !split[0].isBlank() && !split[1].isBlank()) {
                            val l = CloudSubscriptionLabel(split[0].toLong(), split[1].toLong(), id)
                            // Link rows are built from the id alone, without reading the local
                            // database, so there is no missing-entity case here.
                            put(node.child(l.subscription_label!!), l, operation)
                        }
                    }
                    OperationType.UPDATE -> {
                        // UPDATE rebuilds the same link value as INSERT and writes it to the same
                        // key.
                        val split = id.split("_")
                        if (split.isNotEmpty() && split.size == 2 && !split[0].isBlank() && !split[1].isBlank()) {
                            val l = CloudSubscriptionLabel(split[0].toLong(), split[1].toLong(), id)
                            put(node.child(l.subscription_label!!), l, operation)
                        }
                    }
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.INCOME_LABEL -> {
                val node = userNode.child("incomeLabels")
                when (operation.cloudSyncOperationType) {
                    OperationType.INSERT -> {
                        // The entity id has the form "<incomeId>_<labelId>"
                        val split = id.split("_")
                        // Income label links follow the same split rules and skip cases as
                        // subscription label links.
                        if (split.isNotEmpty() && split.size == 2 && !split[0].isBlank() && !split[1].isBlank()) {
                            val l = CloudIncomeLabel(split[0].toLong(), split[1].toLong(), id)
                            put(node.child(l.income_label!!), l, operation)
                        }
                    }
                    OperationType.UPDATE -> {
                        val split = id.split("_")
                        if (split.isNotEmpty() && split.size == 2 && !split[0].isBlank() && !split[1].isBlank()) {
                            val l = CloudIncomeLabel(split[0].toLong(), split[1].toLong(), id)
                            put(node.child(l.income_label!!), l, operation)
                        }
                    }
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.SUBSCRIPTION_INTERVAL -> {
                val node = userNode.child("subscriptionIntervals")
                when (operation.cloudSyncOperationType) {
                    // Subscription intervals are looked up through subscriptionDao rather than a
                    // dedicated DAO.
                    OperationType.INSERT -> worker.database.subscriptionDao.getIntervalById(id.toLong())?.let { i ->
                        put(node.child(i.subscriptionIntervalId.toString()), subscriptionIntervalValue(i, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.UPDATE -> worker.database.subscriptionDao.getIntervalById(id.toLong())?.let { i ->
                        put(node.child(i.subscriptionIntervalId.toString()), subscriptionIntervalValue(i, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.INCOME_INTERVAL -> {
                val node = userNode.child("incomeIntervals")
                when (operation.cloudSyncOperationType) {
                    // Income intervals and prices are looked up through incomeDao.
                    OperationType.INSERT -> worker.database.incomeDao.getIntervalById(id.toLong())?.let { i ->
                        put(node.child(i.incomeIntervalId.toString()), incomeIntervalValue(i, sdf), operation)
                    } ?: onEntityMissing(operation)
                    OperationType.UPDATE -> worker.database.incomeDao.getIntervalById(id.toLong())?.let { i ->
                        put(node.child(i.incomeIntervalId.toString()), incomeIntervalValue(i, sdf), operation)
                    } ?: onEntityMissing(operation)
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.SUBSCRIPTION_PRICE -> {
                val node = userNode.child("subscriptionPrices")
                when (operation.cloudSyncOperationType) {
                    // Prices use the same INSERT/UPDATE re-read and overwrite as the other numeric
                    // entities.
                    OperationType.INSERT -> worker.database.subscriptionDao.getPriceById(id.toLong())?.let { p ->
                        put(node.child(p.subscriptionPriceId.toString()), subscriptionPriceValue(p, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.UPDATE -> worker.database.subscriptionDao.getPriceById(id.toLong())?.let { p ->
                        put(node.child(p.subscriptionPriceId.toString()), subscriptionPriceValue(p, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            EntityType.INCOME_PRICE -> {
                val node = userNode.child("incomePrices")
                when (operation.cloudSyncOperationType) {
                    OperationType.INSERT -> worker.database.incomeDao.getPriceById(id.toLong())?.let { p ->
                        put(node.child(p.incomePriceId.toString()), incomePriceValue(p, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.UPDATE -> worker.database.incomeDao.getPriceById(id.toLong())?.let { p ->
                        put(node.child(p.incomePriceId.toString()), incomePriceValue(p, sdf),
                            operation)
                    } ?: onEntityMissing(operation)
                    OperationType.DELETE -> put(node.child(id), null, operation)
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Pairs each rebuilt-log operation with the cloud write that it waits on. It is filled by
     * recordInsert and drained by uploadAllData.
     */
    private val pendingInserts = mutableListOf<Pair<CloudSyncOperation, Task<Void>>>()

    // Collects a written entity as an insert operation for the rebuilt log, with its cloud write
    private suspend fun recordInsert(entity: EntityType, entityId: String, write: Task<Void>) {
        // The row id is set to 0 here and replaced by the id insertOperation returns. The
        // timestamp is the time the write is recorded, and false marks the operation unsynced.
        pendingInserts.add(
            CloudSyncOperation(0L, OperationType.INSERT, entity, entityId, Calendar.getInstance().timeInMillis, false) to write
        )
    }

    private fun put(ref: DatabaseReference, value: Any?, operation: CloudSyncOperation) {
        // There is only a success listener. A failed write leaves the operation unmarked, so it
        // still counts as unsynced for hasUnsyncedOperations.
        ref.setValue(value).addOnSuccessListener { onUploaded(operation) }
    }

    // Runs once the cloud write of the operation has gone through
    private fun onUploaded(operation: CloudSyncOperation) {
        // Success listeners are not suspend functions, so the DAO update is launched in
        // GlobalScope and can finish after run has returned.
        GlobalScope.launch { worker.database.cloudSyncOperationDao.updateOperation(operation.copy(isSuccessful = true)) }
    }

    // The local entity no longer exists, so there is nothing left to upload for the operation
    private fun onEntityMissing(operation: CloudSyncOperation) {
        // The delete is launched the same way as in onUploaded, so the operation is removed
        // without blocking the caller.
        GlobalScope.launch { worker.database.cloudSyncOperationDao.deleteOperation(operation) }
    }

    /**
     * Returns null for a null date, so optional dates are stored as null.
     */
    private fun fmt(format: SimpleDateFormat, date: Calendar?): String? = date?.let { format.format(it.time) }

    /**
     * Enums are stored as ordinal strings. A null region falls back to the NOREGION ordinal. A
     * null status throws at the non-null assertion. The icon id is dropped when the icon is
     * custom. notificationType is shifted by one so that 0 can mean none: a null type gives 0 and
     * ordinal 2 gives 3.
     */
    private fun incomeValue(bill: IncomeWithRelations, sdf: SimpleDateFormat): CloudIncome {
        val income = bill.income
        return CloudIncome(
            income.incomeId, income.incomeName, income.incomeAmount, income.currencyFKId,
            income.incomeBillingPeriod.ordinal.toString(), sdf.format(income.incomePayDay.time),
            bill.income.status!!.ordinal.toString(),
            income.region?.ordinal?.toString() ?: CountryCode.NOREGION.ordinal.toString(),
            if (bill.icon?.iconType == IconType.CUSTOM) null else income.iconFKId,
            income.custom, income.customValue?.toLong(),
            fmt(sdf, income.startDate), fmt(sdf, income.endDate),
            Optional.ofNullable(income.notificationType).map { it.ordinal.toLong() + 1L }.orElse(0L),
            income.paymentMethodFKId, income.notes, income.autoPayments, income.customNotificationValue?.toLong()
        )
    }

    /**
     * Builds the subscription with its billing cycle nested as a CloudBillingCycle. The discount
     * is nested only when present, otherwise it is null. The icon and notificationType rules are
     * the same as for incomes.
     */
    private fun subscriptionValue(bill: BillGenerator, sdf: SimpleDateFormat): CloudSubscription {
        val sub = bill.subscription
        val policy = sub.billingCycle
        return CloudSubscription(
            sub.subscriptionId, if (bill.icon?.iconType == IconType.CUSTOM) null else sub.iconFKId,
            sub.name, sub.plan, sub.status.ordinal.toString(), sub.amount,
            CloudBillingCycle(
                policy.billingType.ordinal.toString(), policy.billingPeriod.ordinal.toString(),
                policy.billingPolicy.ordinal.toString(), policy.cancellationPolicy.ordinal.toString(),
                fmt(sdf, policy.commonBillingDate), policy.custom, policy.customValue?.toLong()
            ),
            sub.region.ordinal.toString(), sub.currencyFKId, sub.shared, sub.numberShared?.toLong(),
            Optional.ofNullable(sub.discount).map { d ->
                CloudDiscount(d.discountType.ordinal.toString(), d.discountValue, d.discountPeriod.toLong(), d.discountBillingCycle.ordinal.toString())
            }.orElse(null),
            sub.notes, sub.paymentMethodFKId, fmt(sdf, sub.signUpDate), fmt(sdf, sub.cancellationDate),
            sub.notify, Optional.ofNullable(sub.notificationType).map { it.ordinal.toLong() + 1L }.orElse(0L),
            sub.presetPlanFKId, sub.autoPayments, sub.tax, sub.customNotificationValue?.toLong()
        )
    }

    /**
     * Both interval dates go through fmt, so an open-ended interval keeps a null dateTo.
     */
    private fun subscriptionIntervalValue(i: SubscriptionInterval, sdf: SimpleDateFormat) = CloudSubscriptionInterval(
        i.subscriptionIntervalId, i.subscriptionFKId, i.amount, fmt(sdf, i.dateFrom), fmt(sdf, i.dateTo)
    )

    /**
     * Price status is shifted by one like notificationType: null gives 0 and ordinal 0 gives 1.
     */
    private fun subscriptionPriceValue(p: SubscriptionPrice, sdf: SimpleDateFormat) = CloudSubscriptionPrice(
        p.subscriptionPriceId, p.subscriptionFKId, p.amount, p.position, fmt(sdf, p.date),
        Optional.ofNullable(p.status).map { it.ordinal.toLong() + 1L }.orElse(0L),
        p.deleted
    )

    /**
     * Income intervals mirror subscription intervals field for field.
     */
    private fun incomeIntervalValue(i: IncomeInterval, sdf: SimpleDateFormat) = CloudIncomeInterval(
        i.incomeIntervalId, i.incomeFKId, i.amount, fmt(sdf, i.dateFrom), fmt(sdf, i.dateTo)
    )

    /**
     * Income prices mirror subscription prices, including the status shift by one.
     */
    private fun incomePriceValue(p: IncomePrice, sdf: SimpleDateFormat) = CloudIncomePrice(
        p.incomePriceId, p.incomeFKId, p.amount, p.position, fmt(sdf, p.date),
        Optional.ofNullable(p.status).map { it.ordinal.toLong() + 1L }.orElse(0L),
        p.deleted
    )
}
