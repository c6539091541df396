/*
 * Shows a full-screen dialog that lists discounts. It inflates a data-bound layout and wires the
 * toolbar, card, search and button clicks to listener objects chosen by small integer modes. Two
 * RecyclerViews are fed from view-model LiveData. Observers tied to the view lifecycle pass
 * results to DiscountsStateHandler instances, and updateDiscountList reads discountsResult and
 * pushes it into the discount adapter and the binding. The fragment holds the state those helpers
 * share: the click debounce timestamp, the fold state toggled from the toolbar menu, the binding
 * and the view model. A recreated instance dismisses itself, because onSaveInstanceState always
 * stores the auto_dismiss flag that onCreate checks.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsanor.subx.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject
import app.advices.BackKeyListener as DialogKeyListener
import app.advices.DefaultSubFragment as FoldState
import app.ui.HomeViewModel as DiscountType
import app.databinding.DiscountsFragmentBinding
import app.di.ScreenFragment
import app.bills.CellAdapter
import app.ui.common.autoCleared

class DiscountsFragment(val labelId: Long? = null) : DialogFragment(), ScreenFragment {

    // Click debounce state shared by the screen's listeners
    var lastEventTime = 0L
    /**
     * Debounce window in milliseconds. With an accepted click at 1000, a click at 1200 is dropped
     * (200 < 300) and a click at 1350 is taken.
     */
    val debounceMs = 300L

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate asks this
     * factory for the view model on first access, which happens in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var hostActivity: FragmentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not a FragmentActivity.
        hostActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any state saved by this fragment carries auto_dismiss = true, so a restored dialog
        // closes itself instead of reappearing.
        if (savedInstanceState?.getBoolean("auto_dismiss", false) == true) {
            dismiss()
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialogGreyNavBar)
    }

    var binding by autoCleared<DiscountsFragmentBinding>()
    val viewModel: DiscountsViewModel by viewModels { viewModelFactory }
    var foldState = FoldState.UNFOLD

    /**
     * The discount adapter and the CellAdapter share this one controller instance.
     */
    val itemListener = DrawerController(this)
    /**
     * Built during construction, so labelId stays fixed for the adapter's whole lifetime.
     */
    private val discountAdapter = DiscountsAdapter(itemListener, labelId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.discounts_fragment, container, false)
        binding.loading = true
        // viewMode must be set before the binding reads it on the next line.
        viewModel.viewMode = DiscountType.LIST
        binding.setViewModel(viewModel.viewMode)
        binding.tabs.addOnTabSelectedListener(DiscountsTabListener(this))

        binding.toolbar.apply {
            setNavigationOnClickListener(DiscountsClickListener(this@DiscountsFragment, 0))
            setOnMenuItemClickListener { menuItem ->
                val now = SystemClock.elapsedRealtime()
                // A click inside the window returns false and leaves lastEventTime unchanged, so
                // the window counts from the last accepted click. elapsedRealtime is not affected
                // by wall-clock changes.
                if (now - lastEventTime < debounceMs) {
                    return@setOnMenuItemClickListener false
                }
                lastEventTime = now
                // The fold item switches between the two states. Any other menu id is still
                // reported as handled.
                when (menuItem.itemId) {
                    R.id.discounts_fold_unfold_cards -> {
                        when (foldState) {
                            FoldState.UNFOLD -> foldCards()
                            FoldState.FOLD -> unfoldCards()
                        }
                    }
                }
                return@setOnMenuItemClickListener true
            }
        }

        binding.infoCard.setOnClickListener(DiscountsClickListener(this, 1))

        binding.searchInput.addTextChangedListener(SearchTextWatcher(3, this))

        binding.currencyButton.setOnClickListener(DiscountsClickListener(this, 2))

        binding.balanceCard.setOnClickListener(DiscountsClickListener(this, 3))

        binding.summaryCard.setOnClickListener(DiscountsClickListener(this, 4))

        binding.retryButton.setOnClickListener(DiscountsClickListener(this, 5))

        binding.addButton.setOnClickListener(DiscountsClickListener(this, 6))

        viewModel.apply {
            orderByParam.observe(
                viewLifecycleOwner,
                Observer(DiscountsStateHandler(this@DiscountsFragment, 0))
            )
            myDiscountsParam.observe(
                viewLifecycleOwner,
                Observer(DiscountsStateHandler(this@DiscountsFragment, 1))
            )
            freeTrialParam.observe(
                viewLifecycleOwner,
                Observer(DiscountsStateHandler(this@DiscountsFragment, 2))
            )
        }

        val discountsLayoutManager = LinearLayoutManager(context)
        // The observer gets discountsLayoutManager, the same manager that secondaryList uses
        // below.
        discountAdapter.registerAdapterDataObserver(ScrollResetObserver(discountsLayoutManager, 0))
        binding.secondaryList.apply {
            layoutManager = discountsLayoutManager
            adapter = discountAdapter
        }

        viewModel.discountsResult.observe(
            viewLifecycleOwner,
            Observer(DiscountsStateHandler(this, 3))
        )

        val listLayoutManager = LinearLayoutManager(context)
        val adapter1 = CellAdapter(itemListener)
        binding.list.apply {
            layoutManager = listLayoutManager
            this.adapter = adapter1
        }

        // Each emission is cast unchecked and submitted to the CellAdapter.
        viewModel.settingsLive.observe(viewLifecycleOwner) { regions ->
            adapter1.submitList(regions as List<Any?>?)
        }

        x4.k_2.r(
            requireActivity(),
            viewLifecycleOwner,
            CallbackAdapter(3, this)
        )
        return binding.root
    }

    override fun onResume() {
        view?.run {
            // A view receives key events only while it has focus. Making it focusable in touch
            // mode lets it take focus on a touch device, so the key listener below can fire.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(DialogKeyListener(2, this@DiscountsFragment))
        }

        // Logged on every resume, so each return to this screen counts as another screen view.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "DiscountsFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both calls are skipped when there is no dialog or window. Once the view exists, the
        // window is stretched to fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation
    }

    fun foldCards() {
        // If the menu item is missing, only the state changes. If the fragment has no context, the
        // icon is set to null.
        binding.toolbar.menu.findItem(R.id.discounts_fold_unfold_cards)?.apply {
            icon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_unfold_less_white_24dp) }
        }
        foldState = FoldState.FOLD
    }

    fun unfoldCards() {
        binding.toolbar.menu.findItem(R.id.discounts_fold_unfold_cards)?.apply {
            icon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_unfold_more_white_24dp) }
        }
        foldState = FoldState.UNFOLD
    }

    fun updateDiscountList() {
        // A null result becomes an empty list, and toList hands the adapter a new list instance
        // each time.
        val discounts = (viewModel.discountsResult.value as List<*>?).orEmpty().toList()
        binding.toolbar.menu.findItem(R.id.discounts_fold_unfold_cards)?.apply {
            // The fold toggle is hidden when there are no discounts. For example, a null result
            // gives size 0 and hides the item.
            isVisible = discounts.isNotEmpty()
        }
        discountAdapter.submitList(discounts)
        binding.listSize = discounts.size
    }

}
