/*
 * Handles clicks on one label row in three modes, fixed by which constructor built the listener.
 * Mode 2 toggles the label's checked state. Mode 1 puts the row into rename editing and locks the
 * rest of the list. Mode 0 commits the rename and restores the row. Modes 1 and 0 share
 * `listAdapter.editingName` and the activity's `selectionMode`. Mode 1 sets these to the label's
 * name and UPDATE, which blocks mode 2 toggles. Mode 0 clears `editingName` and asks the presenter
 * to re-enable items.
 */
package app.ui2

import android.content.Context
import app.ui.common.replaceTextWatcher
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import app.advices.CommonUtils
import app.databinding.TransactionFormBinding
import com.garsanor.subx.vo.Label
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class LabelItemClickListener : View.OnClickListener {
    /**
     * 0 commits a rename, 1 starts one and 2 toggles selection.
     */
    private var listener: Int
    var labsHolder: LabelAdapterHolder? = null
        private set
    private var mLabel: Label? = null
    private var labAdapter: NavigationAdapter? = null
    var binding5: TransactionFormBinding? = null
        private set

    /**
     * Parameter order (adapter, binding, holder, label) selects toggle mode.
     */
    constructor(
        navigationAdapter: NavigationAdapter?,
        binding5: TransactionFormBinding?,
        labsHolder: LabelAdapterHolder?,
        label: Label?
    ) {
        listener = 2
        labAdapter = navigationAdapter
        this.binding5 = binding5
        this.labsHolder = labsHolder
        mLabel = label
    }

    /**
     * Parameter order (holder, label, binding, adapter) selects start-edit mode.
     */
    constructor(
        labelAdapterHolder: LabelAdapterHolder?,
        label: Label?,
        binding: TransactionFormBinding?,
        navigationAdapter: NavigationAdapter?
    ) {
        listener = 1
        labAdapter = navigationAdapter
        binding5 = binding
        labsHolder = labelAdapterHolder
        mLabel = label
    }

    /**
     * Parameter order (binding, holder, label, adapter) selects commit mode.
     */
    constructor(
        binding: TransactionFormBinding?,
        navigationAdapterHolder: LabelAdapterHolder?,
        label: Label?,
        navigationAdapter: NavigationAdapter?
    ) {
        listener = 0
        labAdapter = navigationAdapter
        binding5 = binding
        labsHolder = navigationAdapterHolder
        mLabel = label
    }

    /**
     * Fields are nullable, but each branch dereferences them with `!!`, so every field a mode uses
     * must be set by click time.
     */
    override fun onClick(view: View) {
        when (listener) {
            2 -> {
                // Toggles the label's checked state while no label is being edited
                if ((labAdapter!!.callback as AddLabelPresenter).activity.viewModel.selectionMode == AccountPicker.NONE) {
                    // The card icon's visibility is the only record of whether this row is
                    // checked, and it is kept in step with `checkedNames` by the label's name.
                    if (binding5!!.cardIcon.visibility == View.VISIBLE) {
                        labsHolder!!.listAdapter.checkedNames.remove(
                            mLabel!!.name
                        )
                        binding5!!.cardIcon.visibility = View.GONE
                    } else {
                        labsHolder!!.listAdapter.checkedNames.add(
                            mLabel!!.name
                        )
                        binding5!!.cardIcon.visibility = View.VISIBLE
                    }
                }
            }

            1 -> {
                // Records which label is being renamed; the commit branch clears it.
                labsHolder!!.listAdapter.editingName = mLabel!!.name
                binding5!!.saveLabel.visibility = View.GONE
                binding5!!.amountLayout.visibility = View.VISIBLE
                val labelName = mLabel!!.name
                binding5!!.amountInput.setText(labelName)
                binding5!!.amountInput.requestFocus()
                val editable5 = binding5!!.amountInput.text
                if (editable5 != null) {
                    // Puts the cursor after the text, so the name "Food" gives selection 4.
                    binding5!!.amountInput.setSelection(editable5.length)
                }
                val imm3 = binding5!!.amountInput.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm3.showSoftInput(binding5!!.amountInput, 0)
                val presenter =
                    labAdapter!!.callback as AddLabelPresenter
                presenter.activity.viewModel.selectionMode = AccountPicker.UPDATE
                presenter.activity.binding5!!.addButton.isEnabled = false
                presenter.activity.binding5!!.closeButton.isEnabled = false
                // Only rows currently attached to the list are visited, so rows bound later are
                // not dimmed by this loop.
                val iterator =
                    presenter.activity.binding5!!.addLabelList.children.iterator()
                while (iterator.hasNext()) {
                    val viewHolder1 =
                        presenter.activity.binding5!!.addLabelList.getChildViewHolder(
                            iterator.next()
                        )
                    if (viewHolder1 is NavigationAdapter) {
                        viewHolder1.binding5!!.noteIcon.alpha = 0.5f
                        viewHolder1.binding5!!.noteIcon.isEnabled = false
                    }
                }
                // A second pass over the same rows dims and disables the account icons.
                val iterator1 =
                    presenter.activity.binding5!!.addLabelList.children.iterator()
                while (iterator1.hasNext()) {
                    val viewHolder =
                        presenter.activity.binding5!!.addLabelList.getChildViewHolder(
                            iterator1.next()
                        )
                    if (viewHolder is NavigationAdapter) {
                        viewHolder.binding5!!.accountIcon.alpha = 0.5f
                        viewHolder.binding5!!.accountIcon.isEnabled = false
                    }
                }
                // Scrolling is turned off for the rest of the edit.
                presenter.activity.layoutManager.isScrollEnabled = false
                binding5!!.reminderIcon.visibility = View.VISIBLE
                binding5!!.colorIcon.visibility = View.VISIBLE
                binding5!!.noteIcon.visibility = View.GONE
                binding5!!.accountIcon.visibility = View.GONE
                // Installs a mode 1 required-text watcher in place of any earlier one on this
                // input, and the IME action goes to a mode 2 editor handler.
                replaceTextWatcher(watchers, binding5!!.amountInput, RequiredTextWatcher(binding5!!, 1))
                binding5!!.amountInput.setOnEditorActionListener(
                    EditorActionHandler(this.binding5!!, 2)
                )
            }

            // When the input is judged empty, nothing happens and the row stays in edit mode.
            0 -> if (!CommonUtils.isNullOrEmpty(binding5!!.amountInput, "")) {
                labsHolder!!.listAdapter.editingName = null
                // The copy takes the new name, so `mLabel` still holds the old name passed to the
                // update task.
                val newLabel = mLabel!!.deepCopy()
                newLabel.name = binding5!!.amountInput.text.toString()
                val oldName = mLabel!!.name
                val callback =
                    labAdapter!!.callback as AddLabelPresenter
                val vm = callback.activity.viewModel
                // The update runs in the view model's scope and is not awaited. The row below is
                // restored at once, before the stored label changes.
                vm.viewModelScope.launch(
                    block = { LabelUpdateTask(vm, newLabel, callback, oldName).run() },
                )
                val imm2 = (binding5!!.amountInput.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                imm2.hideSoftInputFromWindow(binding5!!.amountInput.windowToken, 0)
                // The presenter re-enables the list that the start-edit branch locked.
                callback.enableItems()
                binding5!!.saveLabel.visibility = View.VISIBLE
                binding5!!.amountLayout.visibility = View.GONE
                binding5!!.reminderIcon.visibility = View.GONE
                binding5!!.colorIcon.visibility = View.GONE
                binding5!!.noteIcon.visibility = View.VISIBLE
                binding5!!.accountIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * One map serves all listeners; its weak keys let a destroyed input view be collected.
     */
    companion object {
        // The watcher last added to each input, so that it is replaced rather than stacked.
        private val watchers = WeakHashMap<View, WeakReference<TextWatcher>>()
    }

}
