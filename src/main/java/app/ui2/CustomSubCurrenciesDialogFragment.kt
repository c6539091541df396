/*
 * Presents a searchable list to pick from, in a dialog that back presses and outside touches
 * cannot close. onCreateView styles the window and sends each trimmed change of the search box to
 * the view model. onViewCreated sizes the card to the screen and wires a SelectionAdapter, which
 * receives the caller's owners and a SubscriptionWrapper over this fragment. Two view model
 * sources feed that adapter: currencyItems replaces its full list, and currencySearch submits
 * search results. The saved state is flagged, so an instance rebuilt by the system dismisses
 * itself in onCreate.
 */
package app.ui2

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsanor.subx.R
import app.databinding.CustomSubCurrenciesBinding
import com.garsanor.subx.vo.Currency
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.di.ScreenFragment
import app.ui.ScreenStateHolder
import app.ui.common.autoCleared
import javax.inject.Inject

class CustomSubCurrenciesDialogFragment(val subCurrencyOwner: Currency? = null,
                                        private val currenciesOwner: CustomSubViewBinder? = null,
                                        private val labelsHolder: CustomIncomeRenderer? = null,
                                        private val dialogCallback: ScreenStateHolder? = null,
                                        val unusedVo2: Currency? = null) : DialogFragment(), ScreenFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily through the injected factory. viewModelFactory must therefore be set before the
     * first read, which happens when onViewCreated starts observing.
     */
    private val viewModel: SubscriptionEditViewModel by viewModels { viewModelFactory }

    /**
     * Built together with the fragment rather than the view, so the same wrapper is given to the
     * adapter each time the view is created.
     */
    private val currencyAdapterHelper = SubscriptionWrapper(this)

    var binding by autoCleared<CustomSubCurrenciesBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle on first creation compares unequal to true, so the dialog stays open.
        val autoDismiss = savedInstanceState?.getBoolean("auto_dismiss", false) == true

        // A dialog restored from saved state is closed right away
        if (autoDismiss) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.custom_sub_currencies, container, false)

        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)

        dialog?.window?.setDimAmount(0.32F)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // Cancel dismisses the dialog directly. Back presses and outside touches are disabled in
        // onCreateDialog.
        binding.cancelButton.setOnClickListener { this.dismiss() }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on every keystroke with surrounding spaces trimmed, so "  usd " and "usd"
                // produce the same query.
                viewModel.onSearchChange(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        x4.k_2.r(requireActivity(), viewLifecycleOwner, FocusClearListener(2, this))

        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val displayMetrics: DisplayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val screenWidth: Int =
            displayMetrics.widthPixels - this.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)

        val screenHeight: Int =
            displayMetrics.heightPixels - this.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)

        val maxHeight = this.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)

        val layoutParams = binding.card.layoutParams.apply {
            // As in the label dialog, the height is the margined screen height capped at the
            // maximum. For example, 1800 px against a 1200 px maximum gives 1200, while 900 px
            // stays 900.
            height = if (screenHeight > maxHeight) maxHeight else screenHeight
            width = screenWidth
        }

        binding.card.layoutParams = layoutParams

        val currenciesAdapter =
            SelectionAdapter(subCurrencyOwner, currenciesOwner, labelsHolder, dialogCallback, currencyAdapterHelper)
        val layoutManager = LinearLayoutManager(this.context)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = currenciesAdapter

        viewModel.currencyItems.observe(viewLifecycleOwner) { newList ->
            currenciesAdapter.currencies = newList ?: listOf()
        }

        viewModel.currencySearch.observe(viewLifecycleOwner) { searchResults ->
            searchResults.getContentIfNotHandled()?.let { result ->
                currenciesAdapter.submitList(result.data)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "CustomSubCurrenciesFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Works with onCreate above: every save sets the flag, so a recreated instance dismisses
        // itself rather than showing with null constructor arguments.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches cannot close this dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /** The context, under the short name the currency comparator calls. */
    fun W(): android.content.Context = requireContext()
}
