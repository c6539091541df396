/*
 * Derives usage statistics for the signed-in user from local subscriptions and incomes and passes
 * them to a listener that writes under userStats in the Firebase Realtime Database. A valid
 * SYNC_STATS_EXEC_DATE parameter is required to run at all, and a run too soon after it ends
 * early. Only active entries with a payment method count toward distinct payment methods, while
 * the cost-to-income percentage uses the full lists. The upload and the saving of the new run time
 * finish asynchronously, after success is returned.
 */
package app.sync2

import android.util.Log
import androidx.work.ListenableWorker.Result
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.SubscriptionIncomeMapper.toSubscriptionIncome
import com.garsanor.subx.vo.SubscriptionIncomeMapperKt.toSubscriptionIncome
import com.garsanor.subx.workers.SyncStatsWorker
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.database.database
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale
import app.sync2.StatsSnapshotListener
import app.sync2.saveSyncStatsDate
import kotlin.jvm.internal.Ref

suspend fun syncStatsRun(worker: SyncStatsWorker): Result {
        return try {
            val database = worker.database
            // Check safety conditions before attempting
            val lastCloudSyncDateParameter = database.systemParameterDao.findByKey("SYNC_STATS_EXEC_DATE")
            // A missing, blank or non-numeric stored value skips every step below and still
            // returns success.
            if (lastCloudSyncDateParameter != null && !lastCloudSyncDateParameter.value.isNullOrBlank() && lastCloudSyncDateParameter.value.toLongOrNull() != null) {
                val currentTime = System.currentTimeMillis()
                // The absolute difference also treats a stored time in the future within that
                // window as recent.
                if (Math.abs(currentTime - lastCloudSyncDateParameter.value.toLong()) < 1800000L) {
                    return Result.success() // Last run was less than 30 minutes ago
                }
                val firebaseDatabase = Firebase.database
                val reference = firebaseDatabase.reference
                val firebaseAuth = Firebase.auth
                val firebaseUser = firebaseAuth.currentUser
                if (firebaseUser == null) {
                    return Result.success() // No user logged in, nothing to sync
                }

                // Get subscriptions and incomes from local database
                val subscriptions = database.subscriptionDao.getAllSubscriptions() as ArrayList<BillGenerator>
                val incomes = database.incomeDao.getAllIncomesSortedByName()

                // With both lists empty nothing is computed or uploaded, and the run time is not
                // saved.
                if (subscriptions.isEmpty() && incomes.isEmpty()) {
                    return Result.success() // No data to analyze
                }

                // Convert to SubscriptionIncome for analysis
                val subscriptionIncomes = subscriptions.map {
                    toSubscriptionIncome(it)
                }
                val incomeEntities = incomes.map {
                    toSubscriptionIncome(it)
                }
                //add em up
                val combinedWithRelations = incomeEntities + subscriptionIncomes
                //strip out both the inactive and the subscriptions without payment methods
                val combinedWithRelationsFiltered = combinedWithRelations.filter{it.paymentMethod != null && it.getStatus() != SubscriptionStatus.INACTIVE}
                //keep only the first entry for each payment method
                val combinedWithRelationsFilteredByPayment = combinedWithRelationsFiltered
                    .distinctBy { it -> it.paymentMethod!!.paymentMethodId }

                // Calculate payment methods count and savings
                val paymentMethodsCount = combinedWithRelationsFilteredByPayment.size
                // Stays 0.0 unless a default currency parameter, its currency row and at least one
                // exchange rate all exist and both totals are non-zero.
                var savingsPercentage = 0.0
                // Get default currency
                val defaultCurrencyParameter =  database.systemParameterDao.findByKey("DEFAULT_CURRENCY")
                if(defaultCurrencyParameter != null) {
                    val defaultCurrency = database.currencyDao.findByName(defaultCurrencyParameter.value)
                    if(defaultCurrency != null) {
                        val exchangeRates = database.exchangeRateDao.getAll() as ArrayList<ExchangeRate>

                        if (exchangeRates.isNotEmpty()) {
                            val monthlyCostTotal = SyncStatsWorker.sumSubscriptions(worker,
                                defaultCurrency,
                                exchangeRates,
                                subscriptions
                            )
                            val monthlyIncomeTotal =
                                SyncStatsWorker.sumIncomes(worker,
                                    defaultCurrency,
                                    exchangeRates,
                                    incomes
                                )
                            // Calculate savings percentage
                            if (monthlyIncomeTotal != 0.0 && monthlyCostTotal != 0.0) {
                                savingsPercentage = (monthlyCostTotal / monthlyIncomeTotal) * 100
                                savingsPercentage =
                                    String.format(Locale.US, "%.1f", savingsPercentage).toDouble()
                            }
                        }
                    }
                }
                var defaultRegion : CountryCode ? = null
                val defaultRegionParameter = database.systemParameterDao.findByKey("DEFAULT_REGION")
                if (defaultRegionParameter != null) {
                    try {
                        // A null value or a name that is not a CountryCode constant throws, is
                        // caught, and leaves defaultRegion null, which blocks the upload below.
                        defaultRegion = CountryCode.valueOf(defaultRegionParameter.value!!)

                    } catch (e : Exception) {
                        //ignore
                    }
                }
                    // Save to Firebase after querying the existing stats
                if ((paymentMethodsCount != 0  || savingsPercentage != 0.0 )&& defaultRegion != null && defaultRegion != CountryCode.NOREGION) {
                    // Uploading needs a non-zero count or percentage and a real default region;
                    // otherwise the run still succeeds but neither stats nor run time are written.
                    val statsRef = reference.child("userStats").child(firebaseUser.uid)
                     // The region and percentage are wrapped in Ref holders, and the listener runs
                     // only when the read of the user's existing stats succeeds, possibly after
                     // this function has already returned.
                     statsRef.get().addOnSuccessListener(StatsSnapshotListener(Ref.ObjectRef<CountryCode>().apply { element = defaultRegion }, Ref.DoubleRef().apply { element = savingsPercentage }, paymentMethodsCount, subscriptions, incomes, currentTime, combinedWithRelations, reference, firebaseUser))
                    
                    // Save current execution date
                    // Launch sync in a coroutine that survives the worker
                    GlobalScope.launch {
                        // GlobalScope lets the save outlive the worker, so a failure there is not
                        // caught by the surrounding try.
                        saveSyncStatsDate(worker, currentTime)
                    }
                }
            }
            Result.success()
        } catch (e: Exception) {
            // Any exception from the local queries, conversions or Firebase calls made
            // synchronously here is logged under the SyncStatsWorker tag and reported as failure.
            Log.e("SyncStatsWorker", "Error syncing stats", e)
            Result.failure()
        }
    }
