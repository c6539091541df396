/*
 * Handles the clicks of NewServiceFragment2, with each listener instance fixed to one clickId that
 * picks its action. Every branch reads viewModel with !!, so a null viewModel throws, and it does
 * nothing when isRapidClick() reports a rapid click. The finish branch also runs a feedback
 * request at most a remotely configured number of times per 24-hour window, keeping
 * "timestamp,count" in SharedPreferences. It then reports the finish message and closes the
 * dialog.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import app.ui2.RegionsDialogFragment
import com.google.firebase.remoteconfig.get
import java.util.Calendar
import java.util.TimeZone

/**
 * clickId is fixed at construction. Values 0 to 4 have their own branches, and any other value
 * runs the finish branch.
 */
class DialogClickListener4 (
        private val outerClass: NewServiceFragment2,
        private val clickId: Int,
    ) : View.OnClickListener {

        override fun onClick(view: View?) {

            when (clickId) {

                0 -> {
                    outerClass.viewModel!!.let {
                        if (it.isRapidClick() == false) {
                            it.hideKeyboard()

                            //Clear Fragment State
                            it.let { viewModel ->
                                viewModel.hideKeyboard()
                                // Closes the dialog of the viewModel's fragment with no other
                                // state change.
                                viewModel.fragment.dialog?.dismiss()
                            }
                        }
                    }
                }

                1 -> { // Service Name
                    outerClass.viewModel!!.let {
                        if (it.isRapidClick() == false) {
                            // Focus comes first because showSoftInput opens the keyboard for the
                            // focused view.
                            outerClass.binding.nameInput.requestFocus()
                            val imm = outerClass.binding.nameInput.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(outerClass.binding.nameInput, 0)

                            // The service panel opens only while the fragment's title is still
                            // empty.
                            if (it.fragment.title.isEmpty()) {
                                outerClass.showServicePanel()
                            }
                        }
                    }
                }

                2 -> { // Set Region
                    outerClass.viewModel!!.let {
                        if (it.isRapidClick() == false) {
                            it.hideKeyboard()

                                    // The picker gets the current region, the fragment's
                                    // regionPicker and the activity's selectedRegion. The cast
                                    // throws unless the activity is a MainActivity.
                                    val regionsFragment = RegionsDialogFragment(
                                        it.fragment.region, null, null, outerClass.regionPicker, (outerClass.requireActivity() as MainActivity).viewModel.selectedRegion
                                    )
                                    outerClass.host?.supportFragmentManager?.let { manager ->
                                        regionsFragment.show(manager, "CustomSubRegionsFragment")
                                    }
                        }
                    }
                }

                3 -> { // Set Plan
                    outerClass.viewModel!!.let {
                        if (it.isRapidClick() == false){
                            it.hideKeyboard()

                            // The current content height is passed to the plan page, and it reads
                            // 0 if the view has not been laid out yet.
                            val fragmentHeight = it.fragment.binding.contentView.height
                            val childFragment: Fragment = NewServicePlanFragment(fragmentHeight, it)

                            with(it.fragment.childFragmentManager.beginTransaction()) {
                                setReorderingAllowed(true)
                                setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                                )
                                replace(R.id.new_service_container, childFragment)
                                addToBackStack("NewServicePlanFragment")
                                commit()
                            }

                            // Set after commit(), which only schedules the swap, so currentScreen
                            // says PLAN before the page shows.
                            it.fragment.currentScreen = ScreenType.PLAN
                        }
                    }
                }

                //Add StartDate Close
                4 -> {
                    outerClass.viewModel!!.let {
                        if (it.isRapidClick() == false) {
                            //Close Start Date Input
                            it.fragment.startDate = ""
                            it.fragment.isLoading = false
                            val selectedRegion = it.fragment.region
                            if (selectedRegion != null) {
                                it.observeRegion(selectedRegion!!)
                            }

                            val newServicePlanValue = outerClass.binding.newServicePlanValue
                            if (newServicePlanValue.visibility == View.VISIBLE) {
                                outerClass.showSecondaryPanel()
                            }

                            outerClass.updateFieldStyles()
                            outerClass.updateSubmitButton()
                        }
                    }
                }

                // Finish
                else -> {
                    outerClass.viewModel!!.let {
                        if (it.isRapidClick() == false) {
                            // The cast throws unless the activity is a MainActivity. The remote
                            // flag "feedback" alone decides whether the rate-limited request below
                            // runs.
                            var context: Context = outerClass.requireActivity()
                            (context as MainActivity).remoteConfig.get("feedback").asBoolean().let {
                                if (it == true) {
                                    //Time now in UTC
                                    val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

                                    val preferences: SharedPreferences = outerClass.requireActivity().getSharedPreferences("SubXSharedPreferences", AppCompatActivity.MODE_PRIVATE)
                                    // Stored as "timestamp,count": the time the current 24-hour
                                    // window began and how many requests ran in it. Missing or
                                    // empty means none yet.
                                    val values = preferences.getString("feedback_timestamp", "")

                                    // On the first run, starts a window now with count 1 and
                                    // fetches.
                                    if (values.isNullOrEmpty()) {
                                        //initialize
                                        val preferences: SharedPreferences = outerClass.requireActivity().getSharedPreferences("SubXSharedPreferences", AppCompatActivity.MODE_PRIVATE)
                                        var editor = preferences.edit()
                                        val newValues = "" + now.timeInMillis.toString() + "," + 1
                                        editor.putString("feedback_timestamp", newValues)
                                        editor.apply()

                                        //Fetch Feedback Requests
                                        outerClass.fetchPresetRequests()
                                    } else {
                                        val checks = values.split(",")

                                        // A value not split into exactly two parts is left alone
                                        // and nothing is fetched. A part that is not a number
                                        // makes toLong throw.
                                        if (checks.size == 2) {
                                            // A request runs when the window is over 86400000 ms
                                            // (24 hours) old or its count is below this maximum.
                                            // With a maximum of 3 and "T,2" stored, a click an
                                            // hour after T writes "T,3" and fetches. The next
                                            // click that day skips, since 3 is not below 3. A
                                            // click after T plus 24 hours writes "now,1" and
                                            // fetches.
                                            val feedbackMaxAttempts = (context as MainActivity)
                                                .remoteConfig.get("feedback_max_attempts").asLong()

                                            //Compare Time and open attempts
                                            if (((now.timeInMillis - checks[0].toLong()) >= 86400000L)
                                                || (checks[1].toLong() < feedbackMaxAttempts as Long)
                                            ) {
                                                //If the open attempt is outside 24 hours, save it as 1
                                                //Record new value
                                                val newValues = if (now.timeInMillis - checks[0].toLong() >= 86400000L) "" + now.timeInMillis + "," + 1 else "" + checks[0] + "," + (checks[1].toLong() + 1)

                                                // The record is rewritten only when a request runs.
                                                // A window over a day old restarts at now with count
                                                // 1; otherwise the timestamp stays and the count
                                                // rises by 1.
                                                val preferences: SharedPreferences = outerClass.requireActivity().getSharedPreferences("SubXSharedPreferences", AppCompatActivity.MODE_PRIVATE)
                                                var editor = preferences.edit()
                                                editor.putString("feedback_timestamp", newValues)
                                                editor.apply()

                                                //Fetch Feedback Requests
                                                outerClass.fetchPresetRequests();
                                            }
                                        }
                                    }
                                }
                            }

                            //Popup Controller
                            outerClass.listener!!.invoke(outerClass.getString(R.string.DRAWER_NEW_SERVICE_FINISH_MSG))

                            //Clear Fragment State
                            it.let {
                                // Runs after the finish message is handed to the listener,
                                // whatever the feedback check decided. The listener is read with
                                // !!, so it must be set.
                                it.hideKeyboard()
                                it.hideKeyboard()
                                it.fragment.dialog?.dismiss()
                            }
                        }
                    }

                }
            }
        }
    }
