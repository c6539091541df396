/*
 * Handles taps on one payment-method row, doing one of three actions fixed when the listener is
 * built. Edit turns the row into a text field and marks the view model as updating. It also dims
 * and disables the edit and right icons of every row and freezes scrolling. Save copies the method
 * with the typed name, launches the view-model update in a coroutine, restores the row and asks
 * the presenter to re-enable items. Select toggles this row as the single checked method, but only
 * while the status is NONE, so it does nothing after an edit until the status is NONE again. All
 * three actions reach the presenter by casting the holder's navigation callback to
 * AddPaymentMethodPresenter.
 */
package app.ui2

import android.content.Context
import app.ui.common.replaceTextWatcher
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.advices.CommonUtils.textEquals
import app.databinding.AddItemBinding
import app.system.systemServiceOf
import app.views.G
import app.views.viewsOf
import com.garsanor.subx.vo.PaymentMethod
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Each instance is bound to one row's binding and payment method, and to the callback holder whose
 * callback keeps the selected and checked names.
 */
internal class PaymentMethodClickListener : View.OnClickListener {

    // Selects which of the three item actions this listener performs: 0 save, 1 edit, 2 select.
    private val kind: Int
    private val owner: NavigationViewHolder
    private val binding: AddItemBinding
    private val checkedItemsCallback: CallbackHolder
    private val paymentMethod: PaymentMethod

    /**
     * Shared by every listener. The map holds both the input and its watcher weakly, so it keeps
     * neither of them alive.
     */
    companion object {
        // The text watcher last added to each input, so it can be removed before another is added.
        private val inputWatchers = WeakHashMap<View, WeakReference<TextWatcher>>()
    }

    /**
     * Parameter order alone picks the action: putting the owner first builds a select listener.
     */
    constructor(owner: NavigationViewHolder, binding: AddItemBinding, checkedItemsCallback: CallbackHolder, paymentMethod: PaymentMethod) {
        kind = 2
        this.owner = owner
        this.binding = binding
        this.checkedItemsCallback = checkedItemsCallback
        this.paymentMethod = paymentMethod
    }

    /**
     * Putting the binding first builds a save listener.
     */
    constructor(binding: AddItemBinding, checkedItemsCallback: CallbackHolder, paymentMethod: PaymentMethod, owner: NavigationViewHolder) {
        kind = 0
        this.binding = binding
        this.checkedItemsCallback = checkedItemsCallback
        this.paymentMethod = paymentMethod
        this.owner = owner
    }

    /**
     * Putting the callback holder first builds an edit listener.
     */
    constructor(checkedItemsCallback: CallbackHolder, paymentMethod: PaymentMethod, binding: AddItemBinding, owner: NavigationViewHolder) {
        kind = 1
        this.checkedItemsCallback = checkedItemsCallback
        this.paymentMethod = paymentMethod
        this.binding = binding
        this.owner = owner
    }

    override fun onClick(clickedView: View?) {
        with(binding){
            when (kind) {
                0 -> {
                    // Saves only when textEquals(input, "") is false; otherwise the tap is ignored
                    // and the row stays in edit mode. The edit works on a deep copy, so the held
                    // paymentMethod keeps its old name, which is passed as oldPaymentName.
                    if (!textEquals(input, "")) {
                        checkedItemsCallback.callback.selectedName = null
                        val updatedPaymentMethod = paymentMethod.deepCopy()
                        updatedPaymentMethod.name = input.text.toString()
                        val oldPaymentName = paymentMethod.name
                        val presenter = owner.navigationCallback as AddPaymentMethodPresenter
                        val viewModel = presenter.fragment.viewModel
                        // The update runs in the view model's scope and is not awaited. The
                        // keyboard is hidden and the row switches back to its display icons
                        // straight away, whatever the update's outcome.
                        viewModel.viewModelScope.launch {
                            viewModel.updatePaymentMethod(updatedPaymentMethod, presenter, oldPaymentName)
                        }
                        (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(input.windowToken, 0)
                        presenter.enableItems()
                        subtitle.visibility = View.VISIBLE
                        inputLayout.visibility = View.GONE
                        refreshIcon.visibility = View.GONE
                        helpIcon.visibility = View.GONE
                        editIcon.visibility = View.VISIBLE
                        rightIcon.visibility = View.VISIBLE
                    }
                }

                1 -> {
                    // Records the name under edit in selectedName; the save path sets it back to
                    // null.
                    checkedItemsCallback.callback.selectedName = paymentMethod.name
                    with(paymentMethod){
                        subtitle.visibility = View.GONE
                        inputLayout.visibility = View.VISIBLE
                        input.setText(name)
                        input.requestFocus()
                        // Puts the cursor after the text only when the text is not null, for
                        // example at 4 for "Card".
                        input.text?.run {
                            input.setSelection(input.text?.length?:0)
                        }
                        (input.systemServiceOf(Context.INPUT_METHOD_SERVICE,
                            "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager") as InputMethodManager)
                            .showSoftInput(input, 0)
                        val addPaymentMethodPresenter = owner.navigationCallback as AddPaymentMethodPresenter
                        with(addPaymentMethodPresenter.fragment){
                            // UPDATE status makes the select action ignore taps. The loops below
                            // dim to half opacity and disable the edit and right icons on every
                            // NavigationViewHolder that viewsOf and G give, this row included.
                            // This row's own icons are hidden afterwards.
                            this.viewModel.status = ItemSettings.UPDATE
                            this.binding57.backButton.isEnabled = false
                            this.binding57.addButton.isEnabled = false
                            binding57.addPaymentMethodList.viewsOf("addPaymentMethodList", binding57.addPaymentMethodList).forEach { view ->
                                with(binding57) {
                                    addPaymentMethodList.G(view)?.let {
                                        if (it is NavigationViewHolder) {
                                            with(it.binding) {
                                                editIcon.alpha = 0.5F
                                                editIcon.isEnabled = false
                                            }
                                        }
                                    }
                                }
                            }
                            binding57.addPaymentMethodList.viewsOf("addPaymentMethodList", binding57.addPaymentMethodList).forEach { view ->
                                with(binding57) {
                                    addPaymentMethodList.G(view)?.let {
                                        if (it is NavigationViewHolder) {
                                            with(it.binding) {
                                                rightIcon.alpha = 0.5F
                                                rightIcon.isEnabled = false
                                            }
                                        }
                                    }
                                }
                            }
                            layoutManager.isScrollEnabled = false
                        }
                        refreshIcon.visibility = View.VISIBLE
                        helpIcon.visibility = View.VISIBLE
                        editIcon.visibility = View.GONE
                        rightIcon.visibility = View.GONE
                        // Replacing through inputWatchers keeps a single ButtonStateWatcher on the
                        // input across repeated edits, instead of stacking them.
                        replaceTextWatcher(inputWatchers, input, ButtonStateWatcher(binding, 1))
                        input.setOnEditorActionListener(EditorActionListener(binding, 2))
                    }
                }
                else -> {
                    val addPaymentMethodPresenter = owner.navigationCallback as AddPaymentMethodPresenter
                    // Selection is single: names is cleared on every tap and holds at most this
                    // row's name. Tapping a checked row unchecks it and leaves names empty.
                    if(addPaymentMethodPresenter.fragment.viewModel.status == ItemSettings.NONE) {
                        if (image.visibility == View.VISIBLE) {
                            with(checkedItemsCallback) {
                                callback.names.clear()
                                image.visibility = View.GONE
                            }
                        } else {
                            with(checkedItemsCallback){
                                callback.names.clear()
                                callback.names.add(paymentMethod.name)
                                image.visibility = View.VISIBLE
                            }
                        }
                        with(addPaymentMethodPresenter.fragment){
                            // Skipped for the row with id -1. Otherwise the keyboard is hidden and
                            // each NavigationViewHolder whose subtitle differs from this method's
                            // name loses its check image. For example, with A checked, tapping B
                            // leaves names as [B] and only B's image visible.
                            if(paymentMethod.paymentMethodId != -1L) {
                                (binding57.addPaymentMethodList.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .hideSoftInputFromWindow(binding57.addPaymentMethodList.windowToken, 0)
                                binding57.addPaymentMethodList.viewsOf("addPaymentMethodList", binding57.addPaymentMethodList).forEach { view ->
                                    with(binding57) {
                                        addPaymentMethodList.G(view)?.let {
                                            if (it is NavigationViewHolder) {
                                                with(it.binding) {
                                                    if (subtitle.text != paymentMethod.name) {
                                                        image.visibility = View.GONE
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
