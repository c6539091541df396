/*
 * Handles clicks for several unrelated screens through one listener that picks its behaviour by an
 * integer kind and casts its three untyped slots (target, extra, owner) to whatever that kind
 * expects. Kinds 0, 2, 6 and 8 commit an inline edit of a label or payment-method name: they write
 * the name into the model object, update the row and launch a save-then-refresh in the view
 * model's scope. Kinds 1, 3, 7 and 9 cancel such an edit and restore the row's icons. Kind 4
 * drives the rate-app dialog, kind 5 toggles a language filter and rewrites its summary, and any
 * other kind stores a picked reminder time. The creator must place objects in the slots in the
 * order the chosen kind casts them, or onClick throws ClassCastException.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.icu.text.ListFormatter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.SystemParameter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.android.material.timepicker.MaterialTimePicker
import app.databinding.AbstractFormBinding
import app.databinding.AddItemBinding
import app.databinding.EditItemBinding
import app.databinding.LanguageItemBinding
import app.databinding.TransactionFormBinding
import app.drawer.AuthTaskListener
import app.drawer.DrawerActions
import app.news.LanguageItem
import app.news.LanguageListViewHolder
import app.ui2.AddLabelPresenter
import app.ui2.AddPaymentMethodPresenter
import app.ui2.CallbackHolder
import app.ui2.CustomSubNotificationsFragment3
import app.ui2.LabelAdapterHolder
import app.ui2.LabelInsertTask
import app.ui2.NavigationAdapter
import app.ui2.NavigationViewHolder
import app.ui2.PaymentMethodInserter
import app.advices.CommonUtils
import app.locale.LocaleUtils
import app.snackbar.SnackbarBuilder
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Keeps one branch selector and three untyped slots whose meaning depends entirely on kind; for
 * example target holds the form binding for kind 0 but the StateHolder for kind 3.
 */
class ActionClickListener : View.OnClickListener {

    /**
     * Values 0 to 9 have their own branches in onClick; every other value falls through to the
     * time-picker branch.
     */
    val kind: Int
    /**
     * Slot order is not uniform: the cancel branches for kinds 1 and 3 take the binding and the
     * state holder in opposite slots, so check the matching branch before building an instance.
     */
    val target: Any
    val extra: Any
    val owner: Any

    /**
     * Stores the four values as given without checking them, so a kind paired with the wrong
     * objects only fails when the view is clicked.
     */
    constructor(
        kind: Int,
        target: Any,
        extra: Any,
        owner: Any
    ) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.owner = owner
    }

    /**
     * Fixes kind to 1 and puts the arguments where that branch casts them: the binding into
     * target, the state holder into extra and the fragment into owner.
     */
    constructor(
        stateHolder: StateHolder,
        formBinding: AbstractFormBinding,
        fragment: CallbackViewHolder
    ) {
        this.kind = 1
        this.target = formBinding
        this.extra = stateHolder
        this.owner = fragment
    }

    /**
     * The clicked view is not used; every branch works only from the stored slots.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val binding = target as AbstractFormBinding
                val extraList = extra as Label
                val dialog = owner as CallbackViewHolder
                val editText = binding.searchEdit
                // The new label is stored only when CommonUtils.textEquals says the field differs
                // from ""; otherwise the row stays in edit mode and nothing is saved.
                if (!CommonUtils.textEquals(editText, "")) {
                    // The name goes into the Label before the coroutine starts, so the insert
                    // persists the edited name rather than the old one.
                    extraList.name = editText.text.toString()
                    // The row switches to display mode at once, showing the typed text without
                    // waiting for the save to finish.
                    binding.searchIcon.alpha = 1f
                    binding.labelText.text = editText.text.toString()
                    binding.labelText.visibility = View.VISIBLE
                    binding.searchLayout.visibility = View.GONE
                    // The helper reached through dialog.navigation supplies both the view model
                    // that owns the coroutine scope and the refresh and reset callbacks used
                    // below.
                    val helper = dialog.navigation
                    val viewModel = helper.host.viewModel
                    // Only the save and refresh wait on the coroutine; refreshLabels runs after
                    // the insert finishes, while the keyboard hide and resetLabels below run at
                    // once, before the save completes.
                    viewModel.viewModelScope.launch {
                        LabelInsertCoroutine(viewModel, extraList, helper)()
                        helper.refreshLabels()
                    }
                    val imm =
                        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                    helper.resetLabels()
                }
            }
            // Cancels a label edit: nothing is saved and labelText keeps its earlier text, because
            // only the commit branch writes the name.
            1 -> {
                val stateHolder = extra as StateHolder
                val binding = target as AbstractFormBinding
                val dialog = owner as CallbackViewHolder

                // editedItem is cleared before the views are reset, so the state no longer points
                // at this row when resetLabels runs.
                stateHolder.state.editedItem = null
                val editText = binding.searchEdit
                val imm =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                dialog.navigation.resetLabels()
                binding.labelText.visibility = View.VISIBLE
                binding.searchLayout.visibility = View.GONE
                // The check and close icons are hidden and the clear and edit icons shown again,
                // so the row returns to its non-editing icon set.
                binding.checkIcon.visibility = View.GONE
                binding.closeIcon.visibility = View.GONE
                binding.clearIcon.visibility = View.VISIBLE
                binding.editIcon.visibility = View.VISIBLE
            }
            // Mirrors kind 0 for a PaymentMethod shown in an EditItemBinding:
            // refreshPaymentMethods waits for the save inside the coroutine, while
            // resetPaymentMethodViews runs at once.
            2 -> {
                val binding = target as EditItemBinding
                val extraList = extra as PaymentMethod
                val holder = owner as NavigationHolder

                val editText = binding.input
                if (!CommonUtils.textEquals(editText, "")) {
                    extraList.name = editText.text.toString()
                    binding.iconOne.alpha = 1f
                    binding.label.text = editText.text.toString()
                    binding.label.visibility = View.VISIBLE
                    binding.inputLayout.visibility = View.GONE
                    val helper = holder.navigationCallback
                    val viewModel = helper.fragment.viewModel
                    viewModel.viewModelScope.launch {
                        PaymentMethodSave(viewModel, extraList, helper).save()
                        helper.refreshPaymentMethods()
                    }
                    val imm =
                        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                    helper.resetPaymentMethodViews()
                }
            }
            // Cancel counterpart of kind 2; here the StateHolder comes from target and the binding
            // from extra, the reverse of kind 1.
            3 -> {
                val stateHolder = target as StateHolder
                val binding = extra as EditItemBinding
                val holder = owner as NavigationHolder

                stateHolder.state.editedItem = null
                val editText = binding.input
                val imm =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                holder.navigationCallback.resetPaymentMethodViews()
                binding.label.visibility = View.VISIBLE
                binding.inputLayout.visibility = View.GONE
                binding.iconSix.visibility = View.GONE
                binding.iconSeven.visibility = View.GONE
                binding.iconThree.visibility = View.VISIBLE
                binding.iconTwo.visibility = View.VISIBLE
            }
            4 -> {
                val dialog = target as RateAppDialog
                // The ReviewInfo is read from this shared reference at click time, so whatever
                // value it holds when the user taps is the one used, possibly null.
                val reviewResult = extra as Ref.ObjectRef<*>
                val reviewManager = owner as ReviewManager

                // The non-null assertion throws if the dialog has no callback, and the cast
                // requires that callback to be a DrawerActions.
                val callback = dialog.callback!! as DrawerActions
                val parameter = callback.activity.viewModel.rateAppDone.value as SystemParameter?
                // Open the store page when the stored parameter is "true", otherwise start the in-app review
                val flag = parameter != null && !parameter.value.isNullOrBlank() && parameter.value.toBoolean()

                if (flag) {
                    // Example: a stored value of "true" (toBoolean ignores case, so "TRUE" too)
                    // leads here; null, blank or any other text such as "yes" goes to the in-app
                    // review branch.
                    dialog.rated = true
                    Firebase.analytics.logEvent("go_to_market", ParametersBuilder().bundle)
                    val activity = callback.activity
                    // The market scheme is handled by an installed store app; when none resolves
                    // it, startActivity throws ActivityNotFoundException and the web store page is
                    // opened instead.
                    val uri =
                        Uri.parse("market://details?id=" + activity.packageName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY
                                or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "http://play.google.com/store/apps/details?id=" + activity.packageName
                                )
                            )
                        )
                    }
                    // The refresh, the saved flag and the dismissal all follow the store launch;
                    // saveRateAppDone runs in the view model's scope and is not awaited before the
                    // dialog closes.
                    callback.refreshData()
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.saveRateAppDone()
                    }
                    // This local shadows the outer dialog and holds its underlying platform
                    // dialog, which may be null, so dismiss is called only when one exists.
                    val dialog = dialog.dialog
                    dialog?.dismiss()
                } else {
                    (reviewResult.element as ReviewInfo?)?.let { reviewInfo ->
                        (dialog.requireActivity() as MainActivity).markScreenLockResume()
                        val activity = dialog.requireActivity()
                        // Launches the Play review dialog unless the review info is a no-op
                        val request: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                        // The completion listener runs whether or not a review screen was shown.
                        request.addOnCompleteListener(AuthTaskListener(dialog, 2))
                    }
                }
            }
            // Toggles one language in the filter, updates the row's check mark, passes the joined
            // tags to the filter state and rewrites the summary text.
            5 -> {
                val holder = target as LanguageListViewHolder
                val item = extra as LanguageItem
                val binding = owner as LanguageItemBinding

                // Toggle the language; a lone device language is stored as "default"
                var languages: String? = null
                // The holder's set is changed in place, so selections carry over between clicks on
                // different rows.
                val languagesSet = holder.checkedLanguages

                val langId = item.languageId
                if (languagesSet.contains(langId)) {
                    languagesSet.remove(langId)
                } else {
                    languagesSet.add(langId)
                }
                binding.checkIcon.visibility =
                    if (languagesSet.contains(langId)) View.VISIBLE else View.GONE

                // An empty set leaves languages null. Example with the current locale tagged "en":
                // {"en"} becomes "default", {"fr"} becomes "fr" and {"en","fr"} becomes "en,fr",
                // in the set's iteration order.
                if (languagesSet.isNotEmpty()) {
                    languages = if (languagesSet.size == 1) {
                        if (languagesSet.first() ==
                            LocaleUtils.languageTagOf(LocaleUtils.getCurrentLocale())
                        ) {
                            "default"
                        } else {
                            languagesSet.toList().joinToString(",")
                        }
                    } else {
                        languagesSet.toList().joinToString(",")
                    }
                }
                val fragment = holder.callback.sheet
                // The non-null assertion throws if the sheet has no filter state, and
                // setSearchQuery receives null when no language is selected.
                val filterState = fragment.filterState!!
                (filterState as CallbackAdapter).setSearchQuery(languages)
                if (!languages.isNullOrEmpty()) {
                    // For "default" the summary is either the current locale's language in its own
                    // name or Locale.US's language name in the current locale, e.g. "Inglés" when
                    // the current locale is Spanish.
                    if (languages == "default") {
                        if ((fragment.filterState as CallbackAdapter).useAppLocale()) {
                            fragment.binding.dateView.text =
                                LocaleUtils.getCurrentLocale()
                                    .getDisplayLanguage(LocaleUtils.getCurrentLocale())
                                    .capitalize(LocaleUtils.getCurrentLocale())
                        } else {
                            fragment.binding.dateView.text =
                                Locale.US.getDisplayLanguage(LocaleUtils.getCurrentLocale())
                                    .capitalize(LocaleUtils.getCurrentLocale())
                        }
                    } else {
                        // Example: "fr,de" under an English locale maps to ["French","German"];
                        // from API 26, where ListFormatter exists, this reads "French and German",
                        // and on older devices it falls back to "French, German".
                        val languageTags = languages.split(",")
                        val displayLanguages =
                            languageTags.map { language ->
                                Locale.forLanguageTag(language)
                                    .getDisplayLanguage(LocaleUtils.getCurrentLocale())
                                    .capitalize(LocaleUtils.getCurrentLocale())
                            }
                        val list = displayLanguages.toList()
                        fragment.binding.dateView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ListFormatter.getInstance(LocaleUtils.getCurrentLocale())
                                .format(list)
                        } else {
                            list.joinToString(", ")
                        }
                    }
                    // This block runs only while the no-value placeholder is visible, so it fires
                    // on the first selection and later selections only change dateView's text;
                    // dateView is made visible before the e2.u_2.a call, and the placeholder is
                    // swapped for nameView and iconView after it.
                    if (fragment.binding.newsFilterLanguageLabelNoValue.visibility == View.VISIBLE) {
                        val set = e9.h_2()
                        set.M = 0
                        set.N = 0
                        set.c = 150L
                        set.d = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                        set.O = 0
                        set.P = fragment.binding.newsFilterLanguageLabelNoValue
                        set.Q = fragment.binding.nameView
                        set.b(fragment.binding.nameView)
                        fragment.binding.dateView.visibility = View.VISIBLE
                        e2.u_2.a(
                            fragment.binding.infoLayout,
                            set
                        )
                        fragment.binding.newsFilterLanguageLabelNoValue.visibility = View.GONE
                        fragment.binding.nameView.visibility = View.VISIBLE
                        fragment.binding.iconView.visibility = View.VISIBLE
                    }
                } else {
                    // With no language left the list collapses and the summary is cleared, but the
                    // placeholder is not made visible again here.
                    fragment.collapseLanguageList()
                    fragment.binding.dateView.text = ""
                }
            }
            // Commits a label edited inside a TransactionFormBinding; owner's navigationCallback
            // must be an AddLabelPresenter or the cast throws.
            6 -> {
                val binding = target as TransactionFormBinding
                val extraLabel = extra as Label
                val presenter = (owner as NavigationAdapter).navigationCallback as AddLabelPresenter

                if (!CommonUtils.textEquals(binding.amountInput, "")) {
                    // As in kind 0, an input that CommonUtils.textEquals says equals "" leaves the
                    // row in edit mode with nothing saved.
                    extraLabel.name = binding.amountInput.text.toString()
                    binding.categoryIcon.alpha = 1f
                    binding.saveLabel.text = binding.amountInput.text.toString()
                    binding.saveLabel.visibility = View.VISIBLE
                    binding.amountLayout.visibility = View.GONE
                    val helper = presenter
                    val viewModel = helper.fragment.viewModel
                    // refreshLabels waits for the insert, while enableLabelItems below runs at
                    // once, before the save completes.
                    viewModel.viewModelScope.launch {
                        LabelInsertTask(viewModel, extraLabel, helper).run()
                        helper.refreshLabels()
                    }
                    val imm =
                        binding.amountInput.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.amountInput.windowToken, 0)
                    helper.enableLabelItems()
                }
            }
            // Cancel counterpart of kind 6: clears the category holder's edited item, hides the
            // keyboard, re-enables the label items and restores the display icons without saving.
            7 -> {
                val categoryHolder = target as LabelAdapterHolder
                val binding = extra as TransactionFormBinding
                val presenter = (owner as NavigationAdapter).navigationCallback as AddLabelPresenter
                categoryHolder.editCategoryState.editedItem = null
                val imm =
                    binding.amountInput.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                imm.hideSoftInputFromWindow(binding.amountInput.windowToken, 0)
                presenter.enableLabelItems()
                binding.saveLabel.visibility = View.VISIBLE
                binding.amountLayout.visibility = View.GONE
                binding.reminderIcon.visibility = View.GONE
                binding.colorIcon.visibility = View.GONE
                binding.noteIcon.visibility = View.VISIBLE
                binding.accountIcon.visibility = View.VISIBLE
            }
            // Commits a payment method edited inside an AddItemBinding through an
            // AddPaymentMethodPresenter, taken from owner's navigationCallback.
            8 -> {
                val binding = target as AddItemBinding
                val extraMethod = extra as PaymentMethod
                val holder = (owner as NavigationViewHolder).navigationCallback as AddPaymentMethodPresenter

                if (!CommonUtils.textEquals(binding.input, "")) {
                    extraMethod.name = binding.input.text.toString()
                    binding.leftIcon.alpha = 1f
                    binding.subtitle.text = binding.input.text.toString()
                    binding.subtitle.visibility = View.VISIBLE
                    binding.inputLayout.visibility = View.GONE
                    val helper = holder
                    val viewModel = helper.fragment.viewModel
                    // refreshItems waits for the insert, while enableItems below runs at
                    // once, before the save completes.
                    viewModel.viewModelScope.launch {
                        PaymentMethodInserter(viewModel, extraMethod, helper).run()
                        helper.refreshItems()
                    }
                    val imm =
                        binding.input.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.input.windowToken, 0)
                    helper.enableItems()
                }
            }
            // Cancel counterpart of kind 8; the edited item lives on callbackHolder.input, and
            // enableItems runs before the views are switched back.
            9 -> {
                val callbackHolder = target as CallbackHolder
                val binding = extra as AddItemBinding
                val holder = (owner as NavigationViewHolder).navigationCallback as AddPaymentMethodPresenter
                callbackHolder.input.editedItem = null
                val imm =
                    binding.input.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                imm.hideSoftInputFromWindow(binding.input.windowToken, 0)
                holder.enableItems()
                binding.subtitle.visibility = View.VISIBLE
                binding.inputLayout.visibility = View.GONE
                binding.refreshIcon.visibility = View.GONE
                binding.helpIcon.visibility = View.GONE
                binding.editIcon.visibility = View.VISIBLE
                binding.rightIcon.visibility = View.VISIBLE
            }
            else -> {
                // Handles any kind above 9: saves the time picked in a MaterialTimePicker for the
                // fragment's reminder and confirms it with a snackbar.
                val extraPicker = target as MaterialTimePicker
                val extraFragment = extra as CustomSubNotificationsFragment3
                val extraFormat = owner as SimpleDateFormat

                val hour = extraPicker.hour
                val minute = extraPicker.minute

                // The calendar starts at the current moment and only hour, minute and second are
                // replaced; example: picking 7:05 gives today at 07:05:00, and milliseconds keep
                // their current value.
                val selectedCal: Calendar = Calendar.getInstance()
                selectedCal.set(Calendar.HOUR_OF_DAY, hour)
                selectedCal.set(Calendar.MINUTE, minute)
                selectedCal.set(Calendar.SECOND, 0)

                // A stored reminder time leads to an update, and its absence to an insert; both
                // store the same string produced by the SimpleDateFormat passed in owner.
                if (extraFragment.viewModel.notificationsTime.value != null) {
                    val viewModel = extraFragment.viewModel
                    // The time is formatted before the coroutine starts, so the stored string
                    // reflects the picker's values at click time.
                    val time = extraFormat.format(selectedCal.time)
                    viewModel.viewModelScope.launch {
                        viewModel.updateRemindTime(time)
                    }
                } else {
                    val viewModel = extraFragment.viewModel
                    val time = extraFormat.format(selectedCal.time)
                    viewModel.viewModelScope.launch {
                        viewModel.insertRemindTime(time)
                    }
                }

                val binding = extraFragment.binding
                // The confirmation uses the locale's short time style instead of owner's format,
                // e.g. "7:05 AM" for US English.
                val messageFormat = DateFormat.getTimeInstance(DateFormat.SHORT, LocaleUtils.getCurrentLocale())
                    .format(selectedCal.time)
                val message = extraFragment.getString(
                    R.string.CUSTOM_SUB_REMIND_ME_TIME_CONFIRMATION_MESSAGE,
                    messageFormat
                )
                val snackBar = SnackbarBuilder.make(binding.gridLayout, message)
                val displayMetrics = DisplayMetrics()
                val windowManager = extraFragment.activity?.windowManager
                val display = windowManager?.defaultDisplay
                display?.getMetrics(displayMetrics)
                // Example: a 1080-pixel-wide display with margins of 48 and 32 pixels gives a
                // snackbar 1000 pixels wide; when the fragment has no activity, displayMetrics
                // keeps its initial values.
                val width = displayMetrics.widthPixels -
                        extraFragment.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin) -
                        extraFragment.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin_snackbar)
                // The cast requires the snackbar view's layout params to be
                // FrameLayout.LayoutParams; the width and height are then written back so the
                // snackbar uses the computed width.
                val snackbarLayoutParams = snackBar.view.layoutParams as FrameLayout.LayoutParams
                snackbarLayoutParams.width = width
                snackbarLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                snackBar.view.layoutParams = snackbarLayoutParams
                snackBar.show()
            }
        }
    }

}
