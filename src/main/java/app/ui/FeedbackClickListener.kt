/*
 * Handles clicks in the feedback comments screen, and firstTask picks one of three actions. Value
 * 0 returns to the main feedback step. Value 1 focuses the comment input and, while no text has
 * been entered, expands it. Any other value submits. Submission is limited by remote config values
 * and by a shared-preferences string of the form "firstMillis,count", which each submit reads and
 * may rewrite. Every branch acts only when fragment.isDoubleClick() returns false.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.google.firebase.remoteconfig.get
import java.util.Calendar
import java.util.TimeZone

class FeedbackClickListener(val fragment: FeedbackCommentsFragment, val firstTask: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (firstTask == 0) {
            if (!fragment.isDoubleClick()) {
                val feedbackArgs = fragment.feedbackArgs
                if (feedbackArgs != null) {
                    feedbackArgs.details.hideKeyboard()
                    // Flags 0 pops the entries above the one named FeedbackMainFragment and keeps
                    // that entry, so the main screen shows again; currentStep is then set to match
                    // it.
                    feedbackArgs.details.childFragmentManager.popBackStack("FeedbackMainFragment", 0)
                    feedbackArgs.details.currentStep = FeedbackStep.MAIN
                }
            }

        } else if (firstTask == 1) {
            if (!fragment.isDoubleClick()) {
                fragment.binding.input.requestFocus()
                val imm = fragment.binding.input.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is requested first so the input is the view that receives the keyboard.
                imm.showSoftInput(fragment.binding.input, 0)
                if (fragment.text.isEmpty()) {
                    // Expand the comment area from its collapsed prompt
                    val transform = e9.h_2()
                    transform.M = 0
                    transform.N = 0
                    transform.c = 150L
                    transform.d = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                    transform.O = 0
                    transform.P = fragment.binding.subtitle
                    transform.Q = fragment.binding.inputLayout
                    transform.b(fragment.binding.inputLayout)
                    fragment.binding.title.visibility = View.VISIBLE
                    e2.u_2.a(fragment.binding.container, transform)
                    fragment.binding.subtitle.visibility = View.GONE
                    fragment.binding.inputLayout.visibility = View.VISIBLE
                }
            }

        } else {
            if (!fragment.isDoubleClick()) {
                val remoteConfig = (fragment.requireActivity() as MainActivity).remoteConfig
                // When the remote flag feedback is false, no request is sent and nothing is
                // stored, but the finish message and dismissal below still run.
                if (remoteConfig["feedback"].asBoolean()) {
                    // Only timeInMillis is read, which is epoch milliseconds whatever the zone, so
                    // stored and current times compare directly.
                    val sdf: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val feedbackTimestamp: String? = fragment.requireActivity()
                        .getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE)
                        .getString("feedback_timestamp", "")
                    // No stored value means a first submission: the window starts now with count 1
                    // and the request is sent.
                    if (feedbackTimestamp.isNullOrEmpty()) {
                        val prefs: SharedPreferences =
                            fragment.requireActivity().getSharedPreferences(
                                "SubXSharedPreferences", Context.MODE_PRIVATE)
                        val editor: SharedPreferences.Editor = prefs.edit()
                        editor.putString("feedback_timestamp",
                            sdf.timeInMillis.toString() + "," + 1)
                        editor.apply()
                        fragment.loadRequest()

                    } else {
                        // Stored as "<first attempt time>,<attempt count>"
                        val dateComp: List<String> = feedbackTimestamp.split(",")
                        // A value that doesn't split into exactly two parts sends nothing and
                        // stays as it is.
                        if (dateComp.size == 2) {
                            // e is the remote maximum number of requests within one day of the
                            // first stored attempt.
                            val e = (fragment.requireActivity() as MainActivity)
                                .remoteConfig["feedback_max_attempts"]
                                .asLong()
                            val oneDay = 24 * 60 * 60 * 1000L
                            val diff = sdf.timeInMillis - dateComp[0].toLong()
                            // With e = 3 and "1000,2" stored, a click one hour later has diff
                            // 3,600,000 < 86,400,000 and count 2 < 3, so "1000,3" is stored and
                            // the request is sent. The next click within that day finds 3 < 3
                            // false and sends nothing. A click a day or more after 1000 resets the
                            // value to "now,1".
                            if (diff >= oneDay || dateComp[1].toLong() < e) {
                                val newTimestamp: String
                                newTimestamp = if (diff >= oneDay) {
                                    sdf.timeInMillis.toString() + "," + 1
                                } else {
                                    dateComp[0].toString() + "," + (dateComp[1].toLong() + 1)
                                }
                                val prefs: SharedPreferences =
                                    fragment.requireActivity().getSharedPreferences(
                                        "SubXSharedPreferences", Context.MODE_PRIVATE)
                                val editor: SharedPreferences.Editor = prefs.edit()
                                editor.putString("feedback_timestamp", newTimestamp)
                                editor.apply()
                                fragment.loadRequest()
                            }
                        }
                    }
                }
                // This runs on every submit click that passes the double-click check, whether a
                // request was sent or not; callbacks must be non-null here or the !! throws.
                fragment.callbacks!!.invoke(fragment.getString(R.string.DRAWER_FEEDBACK_FINISH_MSG))
                val feedbackArgs = fragment.feedbackArgs
                if (feedbackArgs != null) {
                    feedbackArgs.details.hideKeyboard()
                    feedbackArgs.details.dialog?.dismiss()
                }
            }
        }
    }

}
