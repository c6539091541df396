package app.ui

import app.advices.DefaultSubFragment as FoldState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.advices.BackKeyListener
import app.di.ScreenFragment
import app.ui.common.autoCleared
import com.garsanor.subx.R
import app.databinding.PriceIncreasesBinding as PriceIncreasesFragmentBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class PriceIncreasesFragment (private val subscriptionId: Long? = null, @JvmField var name: String? = null)
   : DialogFragment(), ScreenFragment {
    /**
     * Must be assigned before onCreateView, where viewModel is first read and the factory lambda
     * runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var listener: FragmentActivity? = null
    var binding: PriceIncreasesFragmentBinding by autoCleared()

    /** The binding under the name the list helpers read it by. */
    val binding23: PriceIncreasesFragmentBinding get() = binding

    val viewModel: PriceIncreasesViewModel by viewModels { viewModelFactory }

    var foldState: FoldState = FoldState.UNFOLD
    var lastClickTime = 0L

    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        // Throws ClassCastException if the host is not a FragmentActivity.
        this.listener = ctx as FragmentActivity
    }

    private var lastViewedId: Long = 0L

    /** The price-increases last-seen time this screen was opened with. */
    val selectedId: Long? get() = subscriptionId

    /**
     * Built at construction, before any view exists; subscriptionId may be null here.
     */
    val itemListener = PriceIncreasesController(this)

    val adapter: PriceIncreasesAdapter = PriceIncreasesAdapter(itemListener, subscriptionId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored from saved state is closed again
        savedInstanceState?.let {
            it.getBoolean("auto_dismiss", false).let {
                if(it)
                    dismiss()
            }
        }
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogGreyNavBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.price_increases_fragment, container, false)
        return binding.apply {
            loading = true

            toolbar.run {
                setNavigationOnClickListener(DialogClickListener5(this@PriceIncreasesFragment, 0))

                setOnMenuItemClickListener { if (it.itemId == R.id.fold_unfold_cards) { if (foldState == FoldState.UNFOLD) foldCards() else unfoldCards() }; true }
            }
            filterOnCard.setOnClickListener(DialogClickListener5(this@PriceIncreasesFragment, 1))
            searchEdit.addTextChangedListener(SearchTextWatcher(8, this@PriceIncreasesFragment))

            filterCard.setOnClickListener(DialogClickListener5(this@PriceIncreasesFragment, 2))

            val pvm : PriceIncreasesViewModel = this@PriceIncreasesFragment.viewModel

            pvm.orderByParam.observe(viewLifecycleOwner, ObserverAdapter(14, FilterChangeHandler(this@PriceIncreasesFragment, 1)))
            pvm.mySubscriptionsOnParam.observe(viewLifecycleOwner, ObserverAdapter(14, FilterChangeHandler(this@PriceIncreasesFragment, 2)))

            pvm.pendingIncreasesOnParam.observe(viewLifecycleOwner, ObserverAdapter(14, FilterChangeHandler(this@PriceIncreasesFragment, 3)))

            val manager = LinearLayoutManager(this@PriceIncreasesFragment.context)
            adapter.registerAdapterDataObserver(ScrollResetObserver(manager, 1))

            list.layoutManager = manager
            list.adapter = adapter

            // A global layout listener fires on every layout pass of the list, not just the first.
            list.viewTreeObserver.addOnGlobalLayoutListener(PriceIncreaseScrollListener(this@PriceIncreasesFragment, manager))

            pvm.uiState.observe(viewLifecycleOwner, ObserverAdapter(14, FilterChangeHandler(this@PriceIncreasesFragment, 0)))

            x4.k_2.r(requireActivity(), viewLifecycleOwner, CallbackAdapter(8, this@PriceIncreasesFragment))
        }.let { binding.root }
    }

    override fun onResume() {
        super.onResume()

        // Key events go to the focused view, so the root must be focusable in touch mode and hold
        // focus for the back-key listener to fire. Repeated on every resume to regain focus.
        view?.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(BackKeyListener(3, this@PriceIncreasesFragment))
        }
        Firebase.analytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", "PriceIncreasesFragment")
            putString("screen_class", "MainActivity")
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes the dialog window fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog?.window?.run {
            // animations to used when this DialogFragment appears or disappears
            attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation
        }
    }

    /**
     * foldState changes even when the menu item is absent; with no context the icon is set to
     * null.
     */
    fun foldCards() {
        binding.toolbar.menu.findItem(R.id.fold_unfold_cards)?.let {
            it.icon = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_unfold_less_white_24dp)
            }
        }
        foldState = FoldState.FOLD
    }

    /**
     * Same as foldCards: the state changes regardless of the menu item, and a null context clears
     * the icon.
     */
    fun unfoldCards() {
        binding.toolbar.menu.findItem(R.id.fold_unfold_cards)?.let {
            it.icon = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_unfold_more_white_24dp)
            }
        }
        foldState = FoldState.UNFOLD
    }
}
