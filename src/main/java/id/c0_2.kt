package id

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.util.concurrent.Callable
import org.json.JSONArray

/**
 * Library calls under one minified name, as the decompiled callers call them: Room's suspending
 * write and two of the Facebook SDK's report helpers. Each hands on to the library.
 */
object c0_2 {

    /** CoroutinesRoom.execute in a transaction: runs [callable] off the main thread and returns its result. */
    @JvmStatic
    suspend fun <R> y(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)

    /** The folder where the Facebook SDK keeps its crash and error reports. */
    @JvmStatic
    fun J(): File? = InstrumentUtility.getInstrumentReportDir()

    /** Sends the reports under [key] to the Facebook SDK's endpoint; [callback] gets the reply. */
    @JvmStatic
    fun e0(key: String, reports: JSONArray, callback: GraphRequest.Callback) {
        InstrumentUtility.sendReports(key, reports, callback)
    }
}
