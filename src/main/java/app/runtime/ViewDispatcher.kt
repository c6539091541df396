package app.runtime

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
/* Used only by kinds no caller creates:
import calendar.CalendarAdapter
*/
import com.garsanor.subx.R
/* Used only by kinds no caller creates:
import com.garsanor.subx.util.AutoClearedValue
*/
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PriceIncreaseItem
import com.garsanor.subx.vo.SystemParameter
/* Used only by kinds no caller creates:
import dates.CalendarUtils
*/
import app.bills.BillsEditMainFragment as EditFormFragment
import java.text.DateFormat
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.locale.LocaleUtils
import app.drawer.MainViewModel
/* Used only by kinds no caller creates:
import sets.ElementSet
*/
import app.ui.BackgroundEffectAnimation
import app.ui.CurrencyDrawerFragment
import app.ui.DismissRunnable
import app.ui.LabelViewModel
import app.ui.MultiTypeListAdapter
import app.ui.PasscodeStep
import app.ui.PaymentListViewModel
import app.ui.SaveScreenLockPasscodeCoroutine
import app.ui.ScreenLockFragment
import dialogs.ScreenLockMode
/* Used only by kinds no caller creates:
import work.JobListenableFuture
*/

/**
 * One instance serves one kind, and that kind fixes the types of target and of the argument. A
 * kind paired with the wrong objects fails with ClassCastException.
 */
class ViewDispatcher(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

/* No caller creates this kind; kept as the first commit has it.
    fun applyMonthLayout(root: ViewGroup) {
        val adapter = target as CalendarAdapter
        val monthPaddingStart = adapter.calendarView.monthPaddingStart
        val monthPaddingTop = adapter.calendarView.monthPaddingTop
        val monthPaddingEnd = adapter.calendarView.monthPaddingEnd
        val monthPaddingBottom = adapter.calendarView.monthPaddingBottom
        ViewCompat.setPaddingRelative(root, monthPaddingStart, monthPaddingTop, monthPaddingEnd, monthPaddingBottom)
        // Any width, height or margins set on root earlier are replaced; the margins only take
        // effect if the parent honours MarginLayoutParams.
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.bottomMargin = adapter.calendarView.monthMarginBottom
        lp.topMargin = adapter.calendarView.monthMarginTop
        lp.marginStart = adapter.calendarView.monthMarginStart
        lp.marginEnd = adapter.calendarView.monthMarginEnd
        root.layoutParams = lp
    }
*/

    fun accept(value: Any?) {
        when (kind) {
            // LiveData.setValue must run on the main thread.
            1 -> (target as MutableLiveData<Any?>).value = value
/* No caller creates this kind; kept as the first commit has it.
            else -> (target as ElementSet<Any?>).add(value)
*/
        }
    }

/* No caller creates this kind; kept as the first commit has it.
    fun onCompletion(error: Throwable?) {
        when (kind) {
            0 -> {
                val store = target as FileStore
                if (error != null) {
                    store.state.value = FinalState(error)
                }
                // The entry is removed on success and on failure alike, so the same path can be
                // registered again afterwards.
                synchronized(FileStore.activeFilesLock) {
                    FileStore.activeFiles.remove(store.file.absolutePath)
                }
            }
            else -> {
                val future = target as JobListenableFuture
                if (error == null) {
                    // A successful completion must find the underlying future already done;
                    // otherwise require throws IllegalArgumentException.
                    require(future.underlying.isDone)
                } else if (error is CancellationException) {
                    // Cancellation is passed on with interruption allowed, not reported as an
                    // exception.
                    future.underlying.cancel(true)
                } else {
                    // Only one level of cause is unwrapped; an error without a cause is passed as
                    // is.
                    future.underlying.setException(error.cause ?: error)
                }
            }
        }
    }
*/

    fun onListLoaded(list: List<*>?) {
        when (kind) {
/* No caller creates this kind; kept as the first commit has it.
            3 -> if (list != null) {
                val viewModel = target as MainViewModel
                val now = Calendar.getInstance()
                val validPresetPlans = viewModel.validPresetPlans
                // keeps plans without an end date or ending today or later
                validPresetPlans.value = (list as List<PresetPlanWithRelations>).filter { plan ->
                    if (plan.presetPlan.validUntilDate != null) {
                        // A plan ending on the same day compares as 0 and is kept.
                        CalendarUtils.compare(plan.presetPlan.validUntilDate, now) >= 0
                    } else {
                        true
                    }
                }
            }
            5 -> {
                val fragment = target as CurrencyDrawerFragment
                val viewModel = fragment.mainViewModel
                // A null list throws here, unlike the other list kinds, which ignore null.
                viewModel.currencies = list!!
                // postValue delivers the list to observers asynchronously, while currencies is
                // updated at once.
                fragment.mainViewModel.currenciesLiveData.postValue(list)
            }
*/
            6 -> if (list != null) {
                val labels = (target as LabelViewModel).labels
                val items = (list as List<Label>).toMutableList()
                // Index 0 gets an entry with id -1 and an empty name; toMutableList copies the
                // incoming list, so the source stays unchanged.
                items.add(0, Label(-1L, ""))
                labels.value = items
            }
            else -> if (list != null) {
                val paymentMethods = (target as PaymentListViewModel).methodList
                val items = (list as List<PaymentMethod>).toMutableList()
                items.add(0, PaymentMethod(-1L, ""))
                paymentMethods.value = items
            }
        }
    }

    /**
     * Several kinds share a helper that branches on kind again: 0 and 2 both reach onCompletion
     * but take different branches, as do 1 and 27 in accept.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
/* No caller creates this kind; kept as the first commit has it.
        0 -> onCompletion(p1 as Throwable?)
        1 -> accept(p1)
        2 -> onCompletion(p1 as Throwable?)
        3 -> onListLoaded(p1 as List<*>?)
*/
        4 -> {
            val ts = p1 as Long
            val c = Calendar.getInstance()
            // shifts the picked day by ten hours
            c.timeInMillis = ts + 36000000
            val fragment = target as EditFormFragment
            fragment.selectedDate = c
            val binding = fragment.binding
            // The date is formatted in medium style for the app locale, using the default time
            // zone of the Calendar.
            val df = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale())
            binding.titleText.text = df.format(c.time)
            Unit
        }
/* No caller creates this kind; kept as the first commit has it.
        5 -> onListLoaded(p1 as List<*>?)
*/
        6 -> onListLoaded(p1 as List<*>?)
        7 -> onListLoaded(p1 as List<*>?)
        8 -> {
            val str = p1 as String?
            val codeLen = str?.length ?: 0
            val fragment = target as ScreenLockFragment
            val filledDrawableRes = R.drawable.circle_background_screen_lock_code_filled
            val emptyDrawableRes = R.drawable.circle_background_screen_lock_code_empty
            val binding = fragment.binding
            binding.iconSecond.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (codeLen >= 1) filledDrawableRes else emptyDrawableRes
                )
            )
            binding.iconThird.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (codeLen >= 2) filledDrawableRes else emptyDrawableRes
                )
            )
            binding.iconFourth.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (codeLen >= 3) filledDrawableRes else emptyDrawableRes
                )
            )
            binding.iconFifth.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (codeLen >= 4) filledDrawableRes else emptyDrawableRes
                )
            )
            // The title is set before the step changes below, so it shows the step that was
            // current when this character arrived.
            when (fragment.mode) {
                ScreenLockMode.VERIFY -> {
                    // VERIFY requires a non-null code; a null string here throws
                    // NullPointerException even though the dot count above treats null as length
                    // 0.
                    val code = str!!
                    val enteredHash = ScreenLockFragment.hashPasscode(code)
                    val parameter = fragment.viewModel.passcodeParameter.value as SystemParameter?
                    if (enteredHash == parameter?.value) {
                        fragment.viewModel.inputLocked = true
                        // Dismissal is delayed by 200 ms after inputLocked is set.
                        Handler(Looper.getMainLooper()).postDelayed(DismissRunnable(fragment, 1), 200)
                    } else {
                        // A wrong code only triggers the error and shake once at least four
                        // characters are entered, so partial input gives no feedback.
                        if (code.length >= 4) {
                            fragment.viewModel.enteredCode.postValue("")
                            val aniRotate = BackgroundEffectAnimation(fragment)
                            aniRotate.duration = 500
                            fragment.binding.contentLayout.startAnimation(aniRotate)
                        }
                    }
                }

                ScreenLockMode.SETUP -> {
                    when (fragment.viewModel.passcodeStep) {
                        PasscodeStep.ENTER -> {
                            fragment.binding.titleText.text =
                                fragment.getString(R.string.DRAWER_SCREEN_LOCK_NEW_PASSCODE_STEP_ENTER)
                            // Four or more characters move to confirmation. The raw code is kept
                            // only until it is compared, and only its hash is saved.
                            if (codeLen >= 4) {
                                fragment.viewModel.passcodeInput = str!!
                                fragment.viewModel.passcodeStep =
                                    PasscodeStep.CONFIRMATION
                                fragment.viewModel.enteredCode.postValue("")
                            }
                        }

                        PasscodeStep.CONFIRMATION -> {
                            fragment.binding.titleText.text =
                                fragment.getString(R.string.DRAWER_SCREEN_LOCK_NEW_PASSCODE_STEP_CONFIRMATION)
                            if (codeLen >= 4) {
                                if (str == fragment.viewModel.passcodeInput) {
                                    val code = str!!
                                    fragment.viewModel.inputLocked = true
                                    val passcodeViewModel = fragment.viewModel
                                    val passcodeHash = ScreenLockFragment.hashPasscode(code)
                                    // The hash is saved in viewModelScope while the fragment is
                                    // dismissed in parallel; the save does not wait for the
                                    // dismissal.
                                    passcodeViewModel.viewModelScope.launch {
                                        SaveScreenLockPasscodeCoroutine(passcodeViewModel, passcodeHash).run()
                                    }
                                    Handler(Looper.getMainLooper()).postDelayed(DismissRunnable(fragment, 0), 200)
                                } else {
                                    // A mismatch discards the first entry and restarts at ENTER,
                                    // so both codes must be typed again.
                                    fragment.viewModel.passcodeInput = ""
                                    fragment.viewModel.passcodeStep =
                                        PasscodeStep.ENTER
                                    fragment.viewModel.enteredCode.postValue("")
                                    val aniRotate = BackgroundEffectAnimation(fragment)
                                    aniRotate.duration = 500
                                    fragment.binding.contentLayout.startAnimation(aniRotate)
                                }
                            }
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
            Unit
        }
        9 -> {
            val parameter = p1 as SystemParameter?
            if (parameter != null && !parameter.value.isBlank()) {
                (target as MultiTypeListAdapter).notifyDataSetChanged()
            }
            Unit
        }
        10 -> {
            val item = p1 as PriceIncreaseItem
            val ids = target as MutableSet<Long>
            ids.add(item.newPlan.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId)
            // Returns whether at most ten distinct ids have been seen. A repeated id does not grow
            // the set, and the eleventh distinct id gives false.
            ids.size <= 10
        }
/* No caller creates this kind; kept as the first commit has it.
        11 -> {
            val owner = p1 as LifecycleOwner?
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    (target as AutoClearedValue<Any>).set(null)
                }
            })
            Unit
        }
*/
        12 -> {
            val bitmap = p1 as Bitmap
            val imageView = target as ImageView
            val current = imageView.drawable
            // An image that is already shown is kept, so a later bitmap never replaces it.
            if (current == null) {
                imageView.setImageBitmap(bitmap)
            }
            Unit
        }
/* No caller creates this kind; kept as the first commit has it.
        13 -> applyMonthLayout(p1 as ViewGroup)
*/
        // Comparing by identity stops a collection that contains itself from recursing into its
        // own toString. A null element gives "null".
        14 -> if (p1 === target) "(this Collection)" else p1.toString()
        else -> accept(p1)
    }
}
