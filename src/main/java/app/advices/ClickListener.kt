/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance carries an
 * action code and two untyped objects. onClick picks a branch by the code and casts the objects to
 * the types that branch expects. The branch then opens a dialog or sheet, updates a view model,
 * changes messaging topics and analytics properties, opens a link, or launches a coroutine. Many
 * branches first ask a holder or controller whether the click came too soon and do nothing if so.
 * This class keeps no state between clicks: debounce flags, selections and open dialogs live in
 * the holders, fragments, activity and view models it reaches.
 */
package app.advices

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.BidiFormatter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.bills.BillViewHolder
import app.bills.BillsOptionsSheet
import app.bills.SettingsDialogClickListener as CancelClickListener
import app.bills.OptionsDialogRunnable
import app.databinding.AbstractFormBinding
import app.databinding.AddItemBinding
import app.databinding.EditItemBinding
import app.databinding.TransactionFormBinding
import app.dao.LabelListQuery as LabelQueryCallable
import app.ui.CurrencyDrawerFragment
import app.ui.DialogClickListener2 as DeleteConfirmListener
import app.drawer.LabelViewHolder
import app.ui.LanguageHolder
import app.ui.LanguageSelectorItem
import app.ui.NavigationHolder
import app.ui.NotifyDiscountsCoroutine
import app.ui.CallbackViewHolder
import app.ui.RegionViewHolder
import app.ui.PriceHistoryDialog
import app.ui.PriceIncreasesFragment
import app.ui.PurchaseRequestTask
import app.ui.RateAppDialog
import app.ui.getViewModel
import app.ui.SubscriptionDialogHolder
import app.format.formatAmount
import app.home.AdviceViewHolder
import app.ui.DrawerController
import app.home.HomeCallbackHolder
import app.home.HomeFragmentCallback
import app.ui.DialogNavigationViewHolder
import app.home.HomeCallbacks
import app.home.HomeTipFragment
import app.home.CallbackCellViewHolder
import app.home.ListCellViewHolder
import app.home.HomeIncreasesViewHolder
import app.home.SettingsItemViewHolder
import app.ui2.AddLabelDialogFragment
import app.labels.AssignIncomeLabelsCoroutine
import app.labels.AssignSubscriptionLabelsCoroutine
import app.labels.ExactLabelsObserver
import app.ui2.AddLabelPresenter
import app.ui2.LabelListAdapter
import app.ui2.NavigationAdapter
import app.ui2.NavigationViewHolder
import app.ui.ObserverAdapter
import app.ui2.AddPaymentMethodPresenter
import app.drawer.DrawerActions
import app.drawer.defaultCurrencyCoroutine
import app.drawer.defaultRegionCoroutine
import app.news.LanguageBindingHolder
import app.services.CategoryItem
import app.services.ServiceEditorHolder
import app.services.PresetItem
import app.services.PresetPlanItem
import app.services.PresetRegionItem
import app.services.ServicesFragment2
import app.services.ServicesNavigator
import app.services.ServicesSummaryFragment
import app.services.SummaryLabelsUpdater as ServicesSummaryLabelsRunnable
import app.locale.LocaleUtils
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.billing.BillingClientLifecycle
import com.garsanor.subx.ui.reports.ReportsFragment
import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Edition
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.NewsWithRelations
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.PriceIncreaseItem
import com.garsanor.subx.vo.StartTipState
import com.garsanor.subx.vo.StatsItem
import com.garsanor.subx.vo.BillGenerator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.messaging
import com.google.firebase.remoteconfig.get
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one view with a fixed action, target and payload. The action chooses
 * the branch, and that branch casts target and payload to its own types, so a code paired with the
 * wrong objects throws ClassCastException at click time, not at construction. Any code not matched
 * from 0 to 28 falls through to the payment-method delete confirmation in the else branch.
 */
class ClickListener(
    private val action: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    /**
     * The view argument is used only as a Context source for strings, dialogs and localized names;
     * all other data comes from target and payload.
     */
    override fun onClick(view: View)
    {
        when(action) {
            // Hands the bill generator straight to the advice holder's callback; no repeat-click
            // check is applied in this branch.
            0 -> {
                val holder = target as app.advices.AdviceViewHolder
                val subscription = payload as BillGenerator
                holder.callback.showCancellationOptions(subscription)
            }
            1 -> {
                val holder = target as BillViewHolder
                val bill = payload as BillWithSubscription
                val listener = holder.optionsCallback
                // isPending works as a guard: while it is true, a further click builds no second
                // options sheet. It is raised only when a fragment manager exists, so a click with
                // no manager leaves the flag false and shows nothing.
                if (!listener.isPending) {
                    val form = BillsOptionsSheet(bill, listener)
                    val fragmentManager = holder.fragmentManager
                    if (fragmentManager != null) {
                        // The flag is raised before show, so a click delivered while the sheet is
                        // still being added is already rejected by the check above.
                        listener.isPending = true
                        form.show(fragmentManager, "BillsOptionsBottomSheet")
                        // A runnable built from code 0, the holder and the sheet is posted to the
                        // main looper 100 ms after the sheet is shown.
                        Handler(Looper.getMainLooper()).postDelayed(
                            OptionsDialogRunnable(0, holder, form),
                            100L
                        )
                    }
                }
            }
            2 -> {
                val link = target as String?
                val holder = payload as LabelViewHolder
                // A null link ends the click with no effect. Otherwise the URL is opened through
                // the activity's drawer actions, but only when the callbacks do not report
                // themselves unavailable.
                if (link != null) {
                    val callbacks = holder.callbacks
                    if (!callbacks.isUnavailable()) {
                        // The cast assumes the hosting activity is MainActivity; any other host
                        // throws here.
                        val activity = callbacks.fragment.requireActivity() as MainActivity
                        activity.drawerActions.openUrl(link)
                    }
                }
            }
            3 -> {
                val holder = target as RegionViewHolder
                val region = payload as PresetRegionWithPresetSubscription
                val presetRegion = region.presetRegion
                val callbacks = holder.selectionCallback
                // Leaves the per-region discount topic, whose name is the prefix plus the region
                // id; for example, id 42 gives the topic "discount_42".
                Firebase.messaging.unsubscribeFromTopic("discount_" + presetRegion.presetRegionId)
                // The flag is cleared on the same object the coroutine below receives, so the
                // coroutine works with the already-updated region.
                presetRegion.notifyDiscounts = false
                val fragment = callbacks.fragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = NotifyDiscountsCoroutine(viewModel, presetRegion))
                // Called with the fragment's coordinator view and the discounts-disabled string
                // once the topic and flag have been changed.
                w8.l_2.f(
                    fragment.binding.coordinator,
                    fragment.getString(R.string.DRAWER_DISCOUNTS_DISCOUNT_DISABLED)
                ).g()
            }
            4 -> {
                val holder = target as DialogNavigationViewHolder
                val currency = payload as Currency
                // The navigation callback is cast to DrawerActions to reach the activity; any
                // other implementation throws ClassCastException.
                val activity = (holder.navigation as DrawerActions).activity
                activity.getMainViewModel().selectedCurrency = currency
                // The display text joins the localized currency name and its symbol with " - ".
                // The symbol is wrapped by BidiFormatter for the format locale, so a symbol in
                // another writing direction keeps its place after the name: name N and symbol S
                // give "N - S" with S isolated.
                activity.getMainViewModel().currencyName.c(
                    "${currency.getName(view.context)} - ${BidiFormatter.getInstance(
                        LocaleUtils.getFormatLocale()).unicodeWrap(currency.symbol)}"
                )
                val mainViewModel = activity.getMainViewModel()
                // Saving the default currency runs in the main view model's scope, so it is not
                // tied to the dialog dismissed at the end of this branch.
                mainViewModel.viewModelScope.launch { defaultCurrencyCoroutine(mainViewModel, currency) }
                // The user property carries the currency's name value, not the localized display
                // text built above.
                Firebase.analytics.setUserProperty("default_currency", currency.name)
                val fragment = holder.dialogCallback.state
                // The keyboard is hidden with the search field's window token before the dialog is
                // dismissed, while that field's window still exists.
                val input = fragment.binding.searchInput
                (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(input.windowToken, 0)
                fragment.dialog?.dismiss()
            }
            5 -> {
                val holder = target as SubscriptionDialogHolder
                val region = payload as CountryCode
                val activity = (holder.navigationCallback as DrawerActions).activity
                // The previous region's topic is left before selectedRegion is overwritten.
                // Reading it after the assignment would unsubscribe from the new region and keep
                // the old topic.
                if (activity.getMainViewModel().selectedRegion != null) {
                    Firebase.messaging.unsubscribeFromTopic(activity.getMainViewModel().selectedRegion!!.name)
                }
                activity.getMainViewModel().selectedRegion = region
                activity.getMainViewModel().regionName.c(region.getName(view.context))
                val mainViewModel = activity.getMainViewModel()
                mainViewModel.viewModelScope.launch { defaultRegionCoroutine(mainViewModel, region) }
                // Re-selecting the region already chosen issues both the unsubscribe above and
                // this subscribe for the same topic name.
                Firebase.messaging.subscribeToTopic(region.name)
                Firebase.analytics.setUserProperty("default_region", region.name)
                // The activity is notified only after the view model, topic and analytics property
                // were updated, so the view model already holds the new region when this runs.
                activity.onRegionChanged()
                val fragment = holder.dialogCallback.model
                val input = fragment.binding.searchInput
                (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(input.windowToken, 0)
                fragment.dialog?.dismiss()
            }
            6 -> {
                val holder = target as LanguageHolder
                val item = payload as LanguageSelectorItem
                // Only the selected item's id is passed on; the holder's lambda decides what a
                // language change does.
                holder.onLanguageSelected.invoke(item.id)
            }
            7 -> {
                val holder = target as CallbackViewHolder
                val binding = payload as AbstractFormBinding
                val callbacks = holder.navigation
                // Clears the edited label first, hides the keyboard for the search field, then
                // resets the label views. Actions 9, 25 and 28 follow the same clear, hide, then
                // reset or close order.
                callbacks.fragment.getViewModel().setEditedItem(null)
                val input = binding.searchEdit
                (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(input.windowToken, 0)
                callbacks.resetLabels()
            }
            8 -> {
                val holder = target as CallbackViewHolder
                val item = payload as Label
                // A label is never deleted directly by this click. It only opens a confirmation
                // dialog whose buttons use CancelClickListener code 4 and DeleteConfirmListener
                // code 0 with this holder and label.
                MaterialAlertDialogBuilder(view.context).apply {
                    setTitle(view.context.getString(R.string.ADD_LABEL_DELETE_LABEL))
                    setMessage(view.context.getString(R.string.ADD_LABEL_DELETE_LABEL_MESSAGE))
                    setNegativeButton(view.context.getString(R.string.COMMON_STRING_CANCEL), CancelClickListener(4))
                    setPositiveButton(
                        view.context.getString(R.string.COMMON_STRING_DELETE),
                        DeleteConfirmListener(0, holder, item)
                    )
                }.show()
            }
            9 -> {
                val holder = target as NavigationHolder
                val binding = payload as EditItemBinding
                val callbacks = holder.navigationCallback
                // Same sequence as action 7, but the edited item is cleared through the data
                // source's view model and the payment method views are reset.
                callbacks.dataSource.viewModel.setEditedItem(null)
                val input = binding.input
                (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(input.windowToken, 0)
                callbacks.resetPaymentMethodViews()
            }
            10 -> {
                val holder = target as NavigationHolder
                val item = payload as PaymentMethod
                // Confirmation for deleting a payment method, using cancel code 5 and delete code
                // 1. Action 26 and the else branch use other code pairs for their own screens.
                MaterialAlertDialogBuilder(view.context).apply {
                    setTitle(view.context.getString(R.string.ADD_PAYMENT_DELETE_PAYMENT))
                    setMessage(view.context.getString(R.string.ADD_PAYMENT_DELETE_PAYMENT_MESSAGE))
                    setNegativeButton(view.context.getString(R.string.COMMON_STRING_CANCEL), CancelClickListener(5))
                    setPositiveButton(
                        view.context.getString(R.string.COMMON_STRING_DELETE),
                        DeleteConfirmListener(1, holder, item)
                    )
                }.show()
            }
            11 -> {
                val holder = target as PurchaseRequestTask
                val item = payload as PriceIncreaseItem
                val plan = item.previousPlan
                val callbacks = holder.resultCallback
                // A throttled click does nothing. Otherwise the price history for the increase's
                // previous plan is shown, but only if the host activity and its fragment manager
                // are present.
                if (!callbacks.isThrottled()) {
                    val dialog = PriceHistoryDialog(plan)
                    callbacks.fragment.hostActivity?.supportFragmentManager?.let {
                        dialog.show(it, "PriceHistoryFragment")
                    }
                }
            }
            12 -> {
                val holder = target as AdviceViewHolder
                val item = payload as AdviceItem
                val controller = (holder.callback as HomeFragmentCallback)
                // isClickTooFast gates every home-screen branch from 12 to 17, so a fast double
                // tap is handled at most once.
                if (!controller.isClickTooFast()) {
                    val fragment = controller.fragment
                    val isPro = (fragment.requireActivity() as MainActivity).getMainViewModel().edition.value
                    // Only an edition value equal to PRO opens advices. A null or other value
                    // takes the else path and posts the PRO promo result instead.
                    if (isPro != null && isPro == Edition.PRO) {
                        val dialog = AdvicesFragment(
                            if (item.adviceItemId != "-1" && item.adviceItemId != "-2")
                                item.adviceItemId else null
                        )
                        fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "AdvicesFragment") }
                    } else {
                        (fragment.requireActivity() as MainActivity).billingClientLifecycle
                            .lastProRegistrationResult
                            .setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO)
                    }
                }
            }
            13 -> {
                val holder = target as HomeIncreasesViewHolder
                val item = payload as PriceIncreaseItem
                val controller = (holder.callback as HomeFragmentCallback)
                if (!controller.isClickTooFast()) {
                    val fragment = controller.fragment
                    // If the currency parameter or its inner value is null, null is passed;
                    // otherwise the value is converted with toLong, so 3 becomes 3L.
                    val dialog = PriceIncreasesFragment(
                        fragment.viewModel.currencyParameter.value?.value?.toLong(),
                        item.priceIncreaseItemId
                    )
                    fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "PriceIncreasesFragment") }
                }
            }
            14 -> {
                val holder = target as CallbackCellViewHolder
                val item = payload as NewsWithRelations
                // The event is logged before the throttle check, so every tap is counted,
                // including a too-fast tap that then opens nothing. The bundle from a fresh
                // ParametersBuilder carries no parameters.
                Firebase.analytics.logEvent("news_click", ParametersBuilder().bundle)
                val url = item.news.newsUrl
                val controller = (holder.callback as HomeFragmentCallback)
                if (!controller.isClickTooFast()) {
                    val activity = controller.fragment.requireActivity() as MainActivity
                    activity.drawerActions.openUrl(url)
                }
            }
            15 -> {
                val holder = target as ListCellViewHolder
                val item = payload as PresetSubscriptionWithRegionsAndPlans
                val controller = (holder.callback as HomeFragmentCallback)
                if (!controller.isClickTooFast()) {
                    val fragment = controller.fragment
                    val activity = fragment.requireActivity() as MainActivity
                    // The remote config flag chooses between the presets dialog and the custom
                    // subscription screen. With the flag on, a null servicesLastSeen value makes
                    // the click do nothing.
                    if (activity.remoteConfig["show_presets_dialog"].asBoolean()) {
                        val parameter = activity.getMainViewModel().servicesLastSeen.value
                        if (parameter != null) {
                            val dialog = ServicesFragment2(
                                parameter.value.toLong(),
                                if (item.presetSubscription.presetSubscriptionId != -1L) item else null
                            )
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "ServicesFragment") }
                        }
                    } else {
                        (fragment.requireActivity() as MainActivity).openCustomSubscription()
                    }
                }
            }
            16 -> {
                val holder = target as SettingsItemViewHolder
                val item = payload as StartTipState
                val controller = (holder.callback as HomeFragmentCallback)
                if (!controller.isClickTooFast()) {
                    val startTip = item.startTip
                    val fragment = controller.fragment
                    // Branches on the tip's enum ordinal, so reordering the constants changes
                    // which branch runs. Any ordinal not listed falls into the empty else and does
                    // nothing.
                    when (startTip.ordinal) {
                        12 -> {
                            val activity = fragment.requireActivity() as MainActivity
                            val rateAppFragment = activity.incomeDialog
                            // incomeDialog holds the last rate dialog. A new one is made only when
                            // none is stored or the stored one is not added, which keeps two rate
                            // dialogs from stacking.
                            if (!(rateAppFragment != null && rateAppFragment.isAdded)) {
                                val dialog = RateAppDialog(activity.drawerActions)
                                fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "RateAppFragment") }
                                // The stored dialog is what the check above inspects on the next
                                // click; the last promo shown date is updated in the same step.
                                activity.incomeDialog = dialog
                                activity.getMainViewModel().updateLastPromoShownDate()
                            }
                        }
                        13 -> {
                            val isPro = (fragment.requireActivity() as MainActivity).getMainViewModel().edition.value
                            // PRO users get the support-developers text on the coordinator layout.
                            // Everyone else gets the same PRO promo result as action 12.
                            if (isPro != null && isPro == Edition.PRO) {
                                w8.l_2.f(
                                    fragment.binding.coordinatorLayout,
                                    fragment.getString(R.string.PRO_SUPPORT_DEVS_DESC)
                                ).g()
                            } else {
                                (fragment.requireActivity() as MainActivity).billingClientLifecycle
                                    .lastProRegistrationResult
                                    .setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO)
                            }
                        }
                        // Ordinal 0 passes HomeCallbacks codes 9 and 10, and ordinals 1 to 3 pass
                        // 11 to 13. Ordinals 4 to 10 pass 0 to 6 in order, so ordinal 4 gives 0
                        // and ordinal 10 gives 6.
                        0 -> {
                            val dialog = HomeTipFragment(
                                startTip,
                                HomeCallbacks(fragment, 9),
                                HomeCallbacks(fragment, 10)
                            )
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        1 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 11))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        2 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 12))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        3 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 13))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        4 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 0))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        5 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 1))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        6 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 2))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        7 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 3))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        8 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 4))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        9 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 5))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        10 -> {
                            val dialog = HomeTipFragment(startTip, HomeCallbacks(fragment, 6))
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        11 -> {
                            // For ordinal 11 exactly one callback is set. Registered users get
                            // code 7 in the second argument and a null onUpgradeClick.
                            // Unregistered users get code 8 as onUpgradeClick and a null second
                            // argument.
                            val dialog = HomeTipFragment(
                                startTip,
                                if ((fragment.requireActivity() as MainActivity).isRegistered())
                                    HomeCallbacks(fragment, 7) else null,
                                onUpgradeClick = if (!(fragment.requireActivity() as MainActivity).isRegistered())
                                    HomeCallbacks(fragment, 8) else null
                            )
                            fragment.hostActivity?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
                        }
                        else -> {}
                    }
                }
            }
            17 -> {
                val holder = target as HomeCallbackHolder
                val item = payload as BillWithSubscription
                val controller = (holder.callback as HomeFragmentCallback)
                if (!controller.isClickTooFast()) {
                    // The bill date is formatted as zero-padded day, month and two-digit year in
                    // Locale.US, so the text does not change with the device locale.
                    val sdf = SimpleDateFormat("dd/MM/yy", Locale.US)
                    val subscription = item.sub.subscription
                    val income = item.sub.income
                    // A bill tied to a subscription gets its subscriptionId and an incomeId of
                    // -1L; a bill tied to an income gets the reverse. Both are -1L when neither is
                    // set.
                    val bundle = bundleOf(
                        "subscriptionId" to (if (subscription != null) subscription.subscriptionId else -1L),
                        "incomeId" to (if (income != null) income.incomeId else -1L),
                        "billDate" to sdf.format(item.bill.date.time)
                    )
                    val activity = controller.fragment.requireActivity() as MainActivity
                    // The bundle is handed to the drawer actions' restoreState, which decides what
                    // these three keys lead to.
                    activity.drawerActions.restoreState(bundle)
                }
            }
            18 -> {
                val holder = target as LanguageBindingHolder
                val item = payload as NewsWithRelations
                // As in action 14, the event is logged before the rapid-click check. This branch
                // reaches the activity through the sheet instead of a home controller.
                Firebase.analytics.logEvent("news_click", ParametersBuilder().bundle)
                val url = item.news.newsUrl
                val callbacks = holder.callback
                if (!callbacks.isRapidClick()) {
                    val activity = callbacks.sheet.requireActivity() as MainActivity
                    activity.drawerActions.openUrl(url)
                }
            }
            19 -> {
                val holder = target as ReportsFragment
                val item = payload as StatsItem
                // The loaded flag flips on every click. When it is false, the price with taxes and
                // the taxes label are shown and the flag becomes true. The next click shows the
                // plain price and price label and sets the flag back to false.
                val taxes = !holder.viewModel.loaded
                holder.binding.discountValue.text =
                    formatAmount(
                        LocaleUtils.getFormatLocale(),
                        if (taxes) item.priceWithTaxes!!.toDouble() else item.price,
                        item.currency,
                        showCycle = item.isIrregular && item.price != 0.0
                    )
                holder.binding.discountText.text =
                    if (taxes) holder.getString(R.string.CUSTOM_SUB_TAXES_PRICE_LABEL)
                    else holder.getString(R.string.COMMON_STRING_PRICE)
                holder.viewModel.loaded = taxes
            }
            20 -> {
                val holder = target as ServiceEditorHolder
                val item = payload as CategoryItem
                val updater = holder.updater
                val category = item.category
                val fragment = updater.fragment
                (fragment.navigator!! as ServicesNavigator).filterByCategory(category)
                fragment.getBinding().servicesFilterCategoryValue.text = category.getName(fragment.requireContext())
                val noValueLabel = fragment.getBinding().servicesFilterCategoryLabelNoValue
                // The label swap below runs only while the no-value label is visible. On later
                // picks only the value text is updated.
                if (noValueLabel.visibility == View.VISIBLE) {
                    // Morph the empty label into the selected category label
                    val transform = e9.h_2()
                    transform.M = 0
                    transform.N = 0
                    transform.c = 150L
                    transform.d = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                    transform.O = 0
                    transform.P = fragment.getBinding().servicesFilterCategoryLabelNoValue
                    transform.Q = fragment.getBinding().servicesFilterCategoryLabel
                    transform.b(fragment.getBinding().servicesFilterCategoryLabel)
                    // The value view is made visible before the layout call below, and the label
                    // views are switched after it.
                    fragment.getBinding().servicesFilterCategoryValue.visibility = View.VISIBLE
                    e2.u_2.a(fragment.getBinding().servicesFilterLayout, transform)
                    fragment.getBinding().servicesFilterCategoryLabelNoValue.visibility = View.GONE
                    fragment.getBinding().servicesFilterCategoryLabel.visibility = View.VISIBLE
                    fragment.getBinding().servicesFilterCategoryClear.visibility = View.VISIBLE
                }
                // The category picker dialog is dismissed last, after the filter and its labels
                // have been updated.
                holder.dialogCallback.delegate.dialog?.dismiss()
            }
            21 -> {
                val holder = target as PresetRegionItem
                val plan = payload as PresetPlanWithCurrency
                // Actions 21 to 23 forward a chosen plan, region or preset to the same navigation
                // callback with false as the last argument. The holder supplies the preset, and
                // for plans the region, already chosen.
                holder.navigationCallback.selectPresetPlan(holder.presetSubscription, holder.presetRegion, plan, false)
            }
            22 -> {
                val holder = target as PresetPlanItem
                val region = payload as PresetRegionWithPlans
                holder.navigationCallback.selectPresetRegion(holder.presetSubscription, region, false)
            }
            23 -> {
                val holder = target as PresetItem
                val item = payload as PresetSubscriptionWithRegionsAndPlans
                holder.navigationCallback.selectPresetSubscription(item, false)
            }
            24 -> {
                val holder = target as ServicesSummaryFragment
                val link = payload as String
                (holder.requireActivity() as MainActivity).drawerActions.openUrl(link)
            }
            25 -> {
                val holder = target as NavigationAdapter
                val binding = payload as TransactionFormBinding
                val callbacks = holder.navigationCallback as AddLabelPresenter
                // Same clear, hide and close sequence as action 28, but for the label form. The
                // cast assumes the adapter's callback is an AddLabelPresenter.
                callbacks.fragment.viewModel.setEditedItem(null)
                val input = binding.nameInput
                (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(input.windowToken, 0)
                callbacks.close()
            }
            26 -> {
                val holder = target as NavigationAdapter
                val item = payload as Label
                // Label delete confirmation for the adapter screen, using cancel code 9 and delete
                // code 3.
                MaterialAlertDialogBuilder(view.context).apply {
                    setTitle(view.context.getString(R.string.ADD_LABEL_DELETE_LABEL))
                    setMessage(view.context.getString(R.string.ADD_LABEL_DELETE_LABEL_MESSAGE))
                    setNegativeButton(view.context.getString(R.string.COMMON_STRING_CANCEL), CancelClickListener(9))
                    setPositiveButton(
                        view.context.getString(R.string.COMMON_STRING_DELETE),
                        DeleteConfirmListener(3, holder, item)
                    )
                }.show()
            }
            27 -> {
                val holder = target as AddLabelDialogFragment
                val item = payload as LabelListAdapter
                if (!holder.isRapidClick()) {
                    val names = item.checkedNames
                    // An empty selection is not skipped: null is passed as the new labels. The
                    // subscription is checked first, then the income, then the plain listeners and
                    // the summary callbacks.
                    if (names.isEmpty()) {
                        val subscription = holder.subscription
                        if (subscription != null) {
                            val viewModel = holder.viewModel
                            viewModel.viewModelScope.launch(
                                block = AssignSubscriptionLabelsCoroutine(null, subscription, viewModel)
                            )
                        } else {
                            val income = holder.income
                            if (income != null) {
                                val viewModel = holder.viewModel
                                viewModel.viewModelScope.launch(
                                    block = AssignIncomeLabelsCoroutine(null, income, viewModel)
                                )
                            } else {
                                // With neither a subscription nor an income, each non-null
                                // listener and callback gets null. The summary fragment's label
                                // runnable is posted on the UI thread with null and 0.
                                holder.labelsListener?.onLabelsSelected(null)
                                holder.labelsCallback?.onLabelsSelected(null)
                                holder.summaryCallbacks?.also {
                                    val fragment = it.fragment
                                    (fragment.requireActivity() as MainActivity).runOnUiThread(
                                        ServicesSummaryLabelsRunnable(fragment, null, 0)
                                    )
                                }
                            }
                        }
                        // The close handler is called only on the empty path; the branch with
                        // names does not call it here.
                        holder.closeHandler.close()
                    } else {
                        // Look up the labels whose names were entered
                        val dao = holder.viewModel.labelRepository.labelDao
                        // The statement text opens the IN list, the size-based helper runs, and a
                        // closing parenthesis is appended. The query object is sized with the same
                        // name count.
                        val builder = StringBuilder()
                        builder.append("SELECT * FROM labels WHERE labelName IN (")
                        val size = names.size
                        x4.i_2.d(size, builder)
                        val query = v1.g0_2.d(size + 0, builder.append(")").toString())
                        // Names are matched to 1-based positions in iteration order, so the third
                        // name uses index 3; null and non-null names take separate calls at the
                        // same index.
                        var index = 1
                        for (name in names) {
                            if (name == null) {
                                query.D(index)
                            } else {
                                query.p(index, name)
                            }
                            index++
                        }
                        val labels = dao.database.e.b(arrayOf("labels"), false, LabelQueryCallable(dao, query, 1))
                        // The result is observed with the dialog's viewLifecycleOwner, through
                        // ExactLabelsObserver code 1 wrapped in ObserverAdapter code 0.
                        labels.observe(holder.viewLifecycleOwner, ObserverAdapter(0, ExactLabelsObserver(holder, 1)))
                    }
                }
            }
            28 -> {
                val holder = target as NavigationViewHolder
                val binding = payload as AddItemBinding
                val callbacks = holder.navigationCallback as AddPaymentMethodPresenter
                // Clears the edited payment method, hides the keyboard for the name field and
                // closes the presenter. The cast assumes an AddPaymentMethodPresenter.
                callbacks.fragment.viewModel.setEditedItem(null)
                val input = binding.nameInput
                (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(input.windowToken, 0)
                callbacks.close()
            }
            else -> {
                // Reached for action 29 and for any code outside 0 to 28. It confirms deleting a
                // payment method with cancel code 11 and delete code 4.
                val holder = target as NavigationViewHolder
                val item = payload as PaymentMethod
                MaterialAlertDialogBuilder(view.context).apply {
                    setTitle(view.context.getString(R.string.ADD_PAYMENT_DELETE_PAYMENT))
                    setMessage(view.context.getString(R.string.ADD_PAYMENT_DELETE_PAYMENT_MESSAGE))
                    setNegativeButton(view.context.getString(R.string.COMMON_STRING_CANCEL), CancelClickListener(11))
                    setPositiveButton(
                        view.context.getString(R.string.COMMON_STRING_DELETE),
                        DeleteConfirmListener(4, holder, item)
                    )
                }.show()
            }
        }
    }
}
