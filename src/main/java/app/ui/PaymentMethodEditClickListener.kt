package app.ui

import android.content.Context
import app.ui.common.replaceTextWatcher
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.advices.CommonUtils
import app.databinding.EditItemBinding
import com.garsanor.subx.vo.PaymentMethod
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The edit icons of a payment method row, as BillsClickAction does for label rows: variant 0
 * saves the edited name, variant 1 starts editing.
 */
class PaymentMethodEditClickListener private constructor(
    private val variant: Int,
    private val binding: EditItemBinding,
    private val callbacks: StateHolder,
    private val item: PaymentMethod,
    private val holder: NavigationHolder
) : View.OnClickListener {

    /** Saves the edited name. */
    constructor(binding: EditItemBinding, callbacks: StateHolder, item: PaymentMethod, holder: NavigationHolder) :
        this(0, binding, callbacks, item, holder)

    /** Starts editing the name. */
    constructor(callbacks: StateHolder, item: PaymentMethod, binding: EditItemBinding, holder: NavigationHolder) :
        this(1, binding, callbacks, item, holder)

    override fun onClick(view: View?) {
        val helper = holder.navigationCallback
        val input = binding.input
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (variant == 0) {
            // An empty name is ignored and the row stays in edit mode.
            if (CommonUtils.textEquals(input, "")) return
            callbacks.state.editingName = null
            // The new name goes on a copy, which is saved; item keeps the old one until the list reloads.
            val copy = item.deepCopy()
            copy.name = input.text.toString()
            val vm = helper.dataSource.viewModel
            vm.viewModelScope.launch { UpdatePaymentMethodCoroutine(vm, copy, helper).run() }
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            helper.resetPaymentMethodViews()
            binding.label.visibility = View.VISIBLE
            binding.inputLayout.visibility = View.GONE
            binding.iconSix.visibility = View.GONE
            binding.iconSeven.visibility = View.GONE
            binding.iconThree.visibility = View.VISIBLE
            binding.iconTwo.visibility = View.VISIBLE
        } else {
            // Marks this method as being edited; saving or cancelling sets editingName back to null.
            callbacks.state.editingName = item.name
            binding.label.visibility = View.GONE
            binding.inputLayout.visibility = View.VISIBLE
            input.setText(item.name)
            input.requestFocus()
            input.text?.let { input.setSelection(it.length) }
            imm.showSoftInput(input, 0)
            helper.dataSource.viewModel.editMode = EditMode2.UPDATE
            // The other rows' edit and delete icons stay off while one method is edited.
            helper.disableMethodActions()
            helper.disableMethodToggles()
            binding.iconSix.visibility = View.VISIBLE
            binding.iconSeven.visibility = View.VISIBLE
            binding.iconThree.visibility = View.GONE
            binding.iconTwo.visibility = View.GONE
            replaceTextWatcher(watchers, input, EmptyTextWatcher(binding, 1))
            input.setOnEditorActionListener(EditorActionListener(binding, 2))
        }
    }

    private companion object {
        /** The watcher last added to each input, so that it is replaced rather than stacked. */
        private val watchers = WeakHashMap<View, WeakReference<TextWatcher>>()
    }
}
