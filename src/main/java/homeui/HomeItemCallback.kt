package homeui

import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import app.advices.AdvicesFragment
import app.home.HomeCallbacks
import app.home.AdviceViewHolder
import app.home.HomeCallbackHolder
import app.home.HomeCellCallback
import app.home.HomeTipFragment
import app.services.ServicesFragment2
import app.ui.RateAppDialog
import com.garsanor.subx.MainActivity
import com.garsanor.subx.billing.BillingClientLifecycle
import com.garsanor.subx.ui.home.HomeFragment
import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.Edition
import com.garsanor.subx.vo.NewsWithRelations
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.StartTipState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * What a tap on a home cell does: opens the advice, the news link, the service catalog, the tip or
 * the bill. Taps within 500 ms of the last accepted one are ignored.
 */
class HomeItemCallback(val fragment: HomeFragment) : HomeCellCallback {

    var lastClickTime = 0L

    fun isUnavailable(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 500L) return true
        lastClickTime = now
        return false
    }

    private fun activity() = fragment.requireActivity() as MainActivity

    /** Advice is a PRO feature: others get the PRO promo. Ids "-1" and "-2" are placeholder cells. */
    override fun onAdviceItemClickListener(holder: AdviceViewHolder, advice: AdviceItem) {
        if (isUnavailable()) return
        if (activity().viewModel.edition.value == Edition.PRO) {
            val id = if (advice.adviceItemId != "-1" && advice.adviceItemId != "-2") advice.adviceItemId else null
            fragment.activityCallbacks?.supportFragmentManager?.let { AdvicesFragment(id).show(it, "AdvicesFragment") }
        } else {
            activity().billingClientLifecycle.lastProRegistrationResult.value =
                BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
        }
    }

    override fun onNewsClicked(view: View, item: NewsWithRelations) {
        Firebase.analytics.logEvent("news_click", null)
        if (!isUnavailable()) activity().deepLinkHandler.openUrl(item.news.newsUrl)
    }

    /** The service catalog, opened on the tapped service, when remote config shows it; else a blank form. */
    override fun onSubscriptionSelected(item: PresetSubscriptionWithRegionsAndPlans, icon: View) {
        if (isUnavailable()) return
        val activity = activity()
        if (activity.remoteConfig.getBoolean("show_presets_dialog")) {
            val dialog = ServicesFragment2(
                activity.viewModel.servicesLastSeen.value?.value?.toLong(),
                if (item.presetSubscription.presetSubscriptionId != -1L) item else null
            )
            fragment.activityCallbacks?.supportFragmentManager?.let { dialog.show(it, "ServicesFragment") }
        } else {
            activity.openCustomSubscription()
        }
    }

    /** Opens the tip's sheet; its callbacks run the tip's target (see HomeCallbacks). */
    override fun onStartTipClicked(item: StartTipState, view: View) {
        if (isUnavailable()) return
        val tip = item.startTip
        val ordinal = tip.ordinal
        val activity = activity()
        if (ordinal == 12) {
            fragment.activityCallbacks?.supportFragmentManager?.let { RateAppDialog(activity.deepLinkHandler).show(it, "RateAppFragment") }
            return
        }
        if (ordinal == 13) {
            if (activity.viewModel.edition.value != Edition.PRO)
                activity.billingClientLifecycle.lastProRegistrationResult.value =
                    BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
            return
        }
        // Ordinal 11 (the widget) pins it where the launcher can; elsewhere the tip is only done.
        val registered = activity.isPinWidgetSupported()
        val dialog = when (ordinal) {
            0 -> HomeTipFragment(tip, HomeCallbacks(fragment, 9), HomeCallbacks(fragment, 10), null, 8)
            1, 2, 3 -> HomeTipFragment(tip, HomeCallbacks(fragment, ordinal + 10), null, null, 12)
            11 -> if (registered)
                HomeTipFragment(tip, HomeCallbacks(fragment, 7), null, null, 12)
            else HomeTipFragment(tip, null, HomeCallbacks(fragment, 8), null, 10)
            else -> HomeTipFragment(tip, HomeCallbacks(fragment, ordinal - 4), null, null, 12)
        }
        fragment.activityCallbacks?.supportFragmentManager?.let { dialog.show(it, "HomeTipFragment") }
    }

    /** Selects the bill on the Bills tab; the bill's row in the upcoming list names its owner. */
    override fun onUpcomingBillClicked(holder: HomeCallbackHolder, bill: Bill) {
        if (isUnavailable()) return
        val item = fragment.viewModel.upcomingPayments.filterIsInstance<BillWithSubscription>().firstOrNull { it.bill === bill } ?: return
        val bundle = bundleOf(
            "subscriptionId" to (item.sub.subscription?.subscriptionId ?: -1L),
            "incomeId" to (item.sub.income?.incomeId ?: -1L),
            "billDate" to SimpleDateFormat("dd/MM/yy", Locale.US).format(item.bill.date.time)
        )
        activity().deepLinkHandler.restoreState(bundle)
    }
}
