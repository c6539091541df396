/*
 * Shows advices in a full-screen dialog and keeps the summary view model's derived figures up to
 * date. onCreateView binds the layout, wires the toolbar's back and fold/unfold actions, attaches
 * the adapter, and subscribes eleven view-model streams. Each stream goes to a new
 * AdviceUpdateHandler given its own integer code from 0 to 10. updateSubscriptionCount and
 * updatePercentile read the current stream values and write pendingCount, totalAmount and
 * selectedPosition back into the view model. A saved-state flag makes any restored instance
 * dismiss itself.
 */
package app.advices

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.toSubscriptionIncome
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

import java.util.Locale

import app.ui.common.autoCleared
import app.databinding.AdvicesBinding

import app.di.DismissibleDialog
import app.di.ScreenFragment

/**
 * Full-screen dialog that lists the advices.
 */
class AdvicesFragment(private var providerName: String? = null) : DialogFragment(), DismissibleDialog, ScreenFragment {

    /**
     * The viewModels delegate reads this on the first access to viewModel, so it must be assigned
     * before then or lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var hostActivity: FragmentActivity? = null

    var lastUpdateTime = 0L
    var binding: AdvicesBinding by autoCleared()
    val viewModel: SummaryViewModel by viewModels { viewModelFactory }
    private var pendingAction: Runnable? = null

    val dismissDelayMs = 300L

    /**
     * Starts unfolded, so the first tap on the toggle folds.
     */
    private var foldState: DefaultSubFragment = DefaultSubFragment.UNFOLD

    /**
     * Built once per fragment instance, so the same adapter is reattached to every recycler the
     * fragment inflates.
     */
    val adapter = AdvicesAdapter(CancellationHandler(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not a FragmentActivity.
        hostActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment restored from a saved state dismisses itself immediately.
        if (savedInstanceState?.getBoolean("auto_dismiss", false) == true) {
            dismiss()
        }
        // The style must be set before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialogGreyNavBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate this data binding layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.advices_fragment, container, false)

        binding.fullScreen = true
        // Requires the host activity to be MainActivity; any other host makes this cast throw.
        viewModel.summaryData = (requireActivity() as MainActivity).fabMenu
        binding.nameText.isSelected = true
        binding.toolbar.setNavigationOnClickListener {
            dismissDialog()
        }
        // Consumes only the fold toggle; returning false leaves every other menu item to default
        // handling.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.fold_unfold_cards) {
                if (foldState == DefaultSubFragment.UNFOLD) {
                    foldCards()
                } else {
                    unfoldCards()
                }
                true
            } else {
                false
            }
        }

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        binding.recycler.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { })

        // Every observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and added again on the next onCreateView; a new handler object is built for
        // each emission.
        try {
            viewModel.defaultCurrency.observe(
                viewLifecycleOwner,
                Observer { AdviceUpdateHandler(this, 5)(it) }
            )
            viewModel.targetCurrency.observe(
                viewLifecycleOwner,
                Observer { AdviceUpdateHandler(this, 6)(it) }
            )
            viewModel.defaultRegion.observe(
                viewLifecycleOwner,
                Observer { AdviceUpdateHandler(this, 7)(it) }
            )
            viewModel.monthlyMediator.observe(
                viewLifecycleOwner,
                Observer {
                    AdviceUpdateHandler(this, 9)(it)
                }
            )
            viewModel.summaryMediator.observe(
                viewLifecycleOwner,
                Observer {
                    AdviceUpdateHandler(this, 8)(it)
                }
            )
            viewModel.advicesLive.observe(
                viewLifecycleOwner,
                Observer {
                    AdviceUpdateHandler(this, 4)(it)
                }
            )
            viewModel.statusLive.observe(
                viewLifecycleOwner,
                Observer {
                    AdviceUpdateHandler(this, 0)(it)
                }
            )
            viewModel.subscriptionsLive.observe(
                viewLifecycleOwner,
                Observer {
                    AdviceUpdateHandler(this, 1)(it)
                }
            )
            viewModel.incomesLive.observe(
                viewLifecycleOwner,
                Observer {
                    AdviceUpdateHandler(this, 2)(it)
                }
            )
            viewModel.presetsLive.observe(
                viewLifecycleOwner,
                Observer {
                    AdviceUpdateHandler(this, 3)(it)
                }
            )
            viewModel.exchangeRateLive.observe(
                viewLifecycleOwner,
                Observer {
                    AdviceUpdateHandler(this, 10)(it)
                }
            )
        } catch (e: Throwable) {
        }
        return binding.e
    }

    override fun onResume() {
        super.onResume()
        val receiver = view
        // The view has to be focusable and focused to receive key events, or the back-key listener
        // below never fires.
        receiver?.isFocusableInTouchMode = true
        receiver?.requestFocus()
        receiver?.setOnKeyListener(
            View.OnKeyListener { _, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                    dismissDialog()
                    return@OnKeyListener true
                }
                false
            }
        )
        // Logged on every resume, so coming back to the dialog counts as another screen view.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "AdvicesFragment")
            param("screen_class", "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Mark the fragment so that it dismisses itself once it is restored.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation
    }

    /**
     * Only swaps the toolbar icon and records foldState; with no context attached the icon is set
     * to null.
     */
    private fun foldCards() {
        binding.toolbar.menu.findItem(R.id.fold_unfold_cards)?.icon = context?.let {
            ContextCompat.getDrawable(it, R.drawable.ic_unfold_less_white_24dp)
        }
        foldState = DefaultSubFragment.FOLD
    }

    private fun unfoldCards() {
        binding.toolbar.menu.findItem(R.id.fold_unfold_cards)?.icon = context?.let {
            ContextCompat.getDrawable(it, R.drawable.ic_unfold_more_white_24dp)
        }
        foldState = DefaultSubFragment.UNFOLD
    }

    /**
     * Does nothing if the dialog has not been created.
     */
    override fun dismissDialog() {
        dialog?.dismiss()
    }

    // Counts the distinct payment methods used by active subscriptions and incomes.
    fun updateSubscriptionCount() {
        val subscriptions = viewModel.subscriptionsLive.value
        val incomes = viewModel.incomesLive.value
        // When both lists are null or empty, pendingCount is left unchanged and keeps its previous
        // value.
        if (subscriptions.isNullOrEmpty() && incomes.isNullOrEmpty()) return
        val bills = subscriptions?.map { it.toSubscriptionIncome() }
        val incomeList = incomes?.map { it.toSubscriptionIncome() }
        val services = ArrayList<SubscriptionIncomeWithRelations>()
        if (!bills.isNullOrEmpty()) {
            services.addAll(bills)
        }
        if (!incomeList.isNullOrEmpty()) {
            services.addAll(incomeList)
        }
        // Items without a payment method are dropped here, which the non-null assertion below
        // relies on. Example: active items using payment methods 1, 1 and 2, plus an inactive one
        // using 3, give pendingCount 2.
        val filteredServices =
            services.filter { it.paymentMethod != null && it.getStatus() != SubscriptionStatus.INACTIVE }
        viewModel.pendingCount = filteredServices.distinctBy { it.paymentMethod!!.paymentMethodId }.size
    }

    // Finds where the user's ratio lies among the 101 region percentiles; -1 when it can't be computed.
    fun updatePercentile() {
        var regionScorePercentiles = viewModel.summaryMediator.value
        val region = viewModel.filterInput.value
        var position = 0
        // Region-specific percentiles from summaryMediator come first; anything other than exactly
        // 101 entries falls back to the no-region set in monthlyMediator.
        if (regionScorePercentiles.isNullOrEmpty() || regionScorePercentiles.size != 101) {
            regionScorePercentiles = viewModel.monthlyMediator.value
        }
        if (regionScorePercentiles.isNullOrEmpty() || regionScorePercentiles.size != 101) {
            viewModel.selectedPosition = -1
            return
        }
        // If either total is zero the ratio is meaningless, so the position is marked unknown.
        if (viewModel.monthlyTotal == 0.0 || viewModel.weeklyTotal == 0.0) {
            viewModel.selectedPosition = -1
            return
        }
        val averagePercentile = regionScorePercentiles.firstOrNull { it.percentile == 50 }
        // Example: a monthly total of 50 and a weekly total of 200 give a ratio of 25.0.
        val ratio = if (viewModel.weeklyTotal == 0.0) 0.0 else viewModel.monthlyTotal / viewModel.weeklyTotal * 100
        viewModel.totalAmount = ratio
        if (averagePercentile != null && ratio != 0.0) {
            val rounded = String.format(Locale.US, "%.1f", ratio).toDouble()
            val sorted = regionScorePercentiles.sortedBy { it.percentileValue }
            // This is the lowest percentile whose value reaches the ratio; if the ratio exceeds
            // every value there is no match and position stays 0.
            val match = sorted.firstOrNull { it.percentileValue >= rounded }
            if (match != null) {
                // A match at percentile 0 means the ratio is at or below the lowest value, which
                // gives position 100; a match at percentile 100 leaves position 0.
                if (match.percentile == 0) {
                    position = 100
                } else if (match.percentile != 100) {
                    val lowerPercentile = sorted.firstOrNull { it.percentile == match.percentile - 1 }
                    position = if (lowerPercentile == null) {
                        -1
                    } else {
                        // Example: with rounded at 25.0, a match at percentile 40 with value 25.3
                        // uses percentile 39 and gives 61, while an exact value of 25.0 gives 60.
                        100 - if (match.percentileValue == rounded) match.percentile else lowerPercentile.percentile
                    }
                }
            }
        } else {
            // Reached when no entry is labelled percentile 50 or the ratio is zero.
            position = -1
        }
        viewModel.selectedPosition = position
    }
}
