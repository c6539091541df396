/*
 * Runs one of three jobs picked by `what`, casting its loosely typed constructor arguments to
 * match. Codes 0 and 1 update a BillsFragment's sheet and calendar flags, schedule a
 * ResetFlagRunnable one second later, and pass the bill, date, amount and status to the view model
 * to edit or record a payment. Any other code reads a JSON document from a URL and stores the
 * string under `kid` in a shared Ref. It then signals a Condition so that a thread waiting on the
 * same lock can continue.
 */
package app.bills

import android.util.Log
import com.garsanor.subx.ui.bills.BillsFragment
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.PaymentStatus
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.facebook.internal.security.OidcSecurityUtil as KeyFetchLogger
import org.json.JSONObject
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

class BackgroundTask(
	private val `object`: Any?,
	private val param1: Any?,
	private val param2: Any?,
	private val param3: Serializable?,
	private val param4: Any?,
	private val what: Int
) : Runnable {
	
	@Suppress("UNCHECKED_CAST")
	override fun run() {
		// The types of the five arguments depend on this code, so a `what` that does not match the
		// objects passed fails with ClassCastException at the casts below.
		when(what) {
			0 -> {
				val billsFragment = `object` as BillsFragment
				val billBefore  = param1 as BillWithSubscription
				val date        = param2 as Calendar?
				val amount      = param3 as Double?
				val paymentType = param4 as PaymentStatus?
				billsFragment.sheetExpanded      = false
				billsFragment.calendarInitialized = true
				// The delayed runnable is posted before the view-model call, so it is scheduled
				// even if editPayment throws.
				billsFragment.handler.postDelayed(ResetFlagRunnable(billsFragment, 1), 1000.toLong())
				billsFragment.viewModel.editPayment(billBefore, date, amount, paymentType)
			}
			1 -> {
				val billsFragment = `object` as BillsFragment
				val billBefore  = param1 as BillWithSubscription
				val date        = param2 as Calendar?
				val amount      = param3 as Double?
				val paymentType = param4 as PaymentStatus?
				billsFragment.sheetHalfExpanded      = false
				billsFragment.calendarInitialized        = true
				billsFragment.handler.postDelayed(ResetFlagRunnable(billsFragment, 0), 1000.toLong())
				billsFragment.viewModel.recordPayment(billBefore, date, amount, paymentType)
			}
			else -> {
				val openIdKeyUrl = `object` as URL
				val result  = param1 as Ref.ObjectRef<String?>
				val kid     = param2 as String
				val lock    = param3 as ReentrantLock
				val wait    = param4 as Condition
				val con     = FirebasePerfUrlConnection.instrument(openIdKeyUrl.openConnection()) as HttpURLConnection
				try {
					try {
						// The whole response body is read as text. A `kid` missing from the JSON
						// yields optString's default rather than null, so `result` stays unchanged
						// only when the request or parse fails.
						val response = con.inputStream.bufferedReader().readText()
						con.inputStream.close()
						val json = JSONObject(response)
						result.element = json.optString(kid)
					} catch(ignore: Exception) {
						Log.d(KeyFetchLogger::class.java.name, ignore.message ?: "Error getting public key")
					}
				}
				finally {
					con.disconnect()
					// signal must be called while holding the lock. Doing it in finally wakes one
					// waiting thread on success and on failure alike.
					lock.lock()
					try {
						wait.signal()
					} finally {
						lock.unlock()
					}
				}
			}
		}
	}
}
