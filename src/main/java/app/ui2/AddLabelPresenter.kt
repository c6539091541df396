/*
 * Drives the add-label dialog's two modes and the follow-up work after a label is renamed or
 * deleted. enterAddMode and enterManageMode change the mode button's text and click listener and
 * the back button's state. They also add or strip the placeholder entry in the view model's label
 * list. enableLabelItems undoes the per-row disabling done while a row is edited. renameLabel
 * updates the adapter's name set and then posts the change to up to three other screens on their
 * activity's UI thread, through the private extensions at the end. Every method works through the
 * fragment's binding, view model and owner fields.
 */
package app.ui2

import app.views.G
import app.views.K
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.views.viewsOf
import app.services.ServicesSummaryFragment
import app.services.SummaryLabelsUpdater
import app.services.SummaryUpdater
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.Label
import w8.l_2

/**
 * Holds only the dialog fragment; the mode state lives in the fragment's view model (formMode,
 * selectionMode) and in its fields (autoDismissed, layoutManager).
 */
class AddLabelPresenter(@JvmField val fragment: AddLabelDialogFragment)
    : ManageViewModel {

    /** The dialog, under the name the row listeners read. */
    val activity get() = fragment

    /**
     * Does the same work as close(): both delegate to enableLabelItems.
     */
    fun enableItems() = enableLabelItems()

    /** Ends the edit of a row: the rows and the buttons are enabled again. */
    fun close() = enableLabelItems()

    /** The mode button's first click, in add mode: it enters manage mode. */
    fun onAddClicked() = enterManageMode()

    /** Manage mode with no saved label left goes back to add mode. */
    fun onEmpty() = enterAddMode()

    /**
     * Add mode: the mode button reads MANAGE and gets a listener built with code 0, and back is
     * usable. A placeholder label with id -1 is put at the head of the list. A null or empty list
     * becomes that placeholder alone, and [5, 7] becomes [-1, 5, 7].
     */
    override fun enterAddMode(){
        with(fragment) {
            viewModel.selectionMode = AccountPicker.NONE
            with(binding52) {
                addButton.text = getString(R.string.COMMON_STRING_MANAGE_UPPER)
                backButton.isEnabled = true
            }
            viewModel.formMode = AddMode.ADD
            binding52.addButton.setOnClickListener(DialogClickListener3(fragment, this@AddLabelPresenter, 0))
            val labelsLiveData = viewModel.labelsLiveData
            val labels = labelsLiveData.value
            if (labels != null && labels.isNotEmpty()) {
                val newLabels = labels.toMutableList()
                newLabels.add(0, Label(-1L, ""))
                labelsLiveData.i(newLabels)
            } else {
                val newLabels = arrayListOf<Label>()
                newLabels.add(Label(-1L, ""))
                labelsLiveData.i(newLabels)
            }
            autoDismissed = true
            layoutManager.isScrollEnabled = true
        }
    }

    /**
     * Manage mode: the button reads CANCEL with a listener built with code 1. Back stays disabled
     * until enterAddMode turns it on again, because enableLabelItems only enables it in add mode.
     */
    override fun enterManageMode(){
        with(fragment) {
            viewModel.selectionMode = AccountPicker.NONE
            with(binding52) {
                addButton.text = getString(R.string.COMMON_STRING_CANCEL_UPPER)
                backButton.isEnabled = false
            }
            viewModel.formMode = AddMode.MANAGE
            binding52.addButton.setOnClickListener(DialogClickListener3(fragment, this@AddLabelPresenter, 1))
            val labelsLiveData = viewModel.labelsLiveData
            val labels = labelsLiveData.value
            // A null or empty list is left as it is. Both tests read the original list's head, so
            // at most one entry is removed: the first, when its id is -1 or 0. For example [-1, 0,
            // 5] becomes [0, 5], and [0, 5] becomes [5].
            if (labels != null && labels.isNotEmpty()) {
                val newLabels = labels.toMutableList()
                if (labels.isNotEmpty() && labels[0].labelId == -1L) {
                    newLabels.removeAt(0)
                }
                if (labels.isNotEmpty() && labels[0].labelId == 0L) {
                    newLabels.removeAt(0)
                }
                labelsLiveData.i(newLabels)
            }
            autoDismissed = true
            layoutManager.isScrollEnabled = true
        }
    }

    /**
     * Clears any row selection and undoes the disabled look of an edit. Each view from viewsOf
     * whose G result is a LabelViewHolder gets its note and account icons back at full opacity and
     * enabled. Scrolling and the mode button are then turned on again.
     */
    override fun enableLabelItems(){
        with(fragment) {
            viewModel.selectionMode = AccountPicker.NONE
            // Only in add mode is back re-enabled; in manage mode it stays off. In add mode, when
            // K(0) gives a LabelViewHolder, its title also returns to full opacity.
            if (viewModel.formMode == AddMode.ADD) {
                with(binding52) {
                    backButton.isEnabled = true
                    addLabelList.K(0)?.let {
                        if (it is LabelViewHolder) {
                            with(it.binding) {
                                title.alpha = 1.0F
                            }
                        }
                    }
                }
            }
            // Two separate passes run over the same views; each skips views whose G result is null
            // or of another holder type.
            binding52.addLabelList.viewsOf("addLabelList", binding52.addLabelList).forEach { view ->
                binding52.addLabelList.G(view)?.let {
                    if (it is LabelViewHolder) {
                        with(it.binding) {
                            noteIcon.alpha = 1.0F
                            noteIcon.isEnabled = true
                        }
                    }
                }
            }
            binding52.addLabelList.viewsOf("addLabelList", binding52.addLabelList).forEach { view ->
                binding52.addLabelList.G(view)?.let {
                    if (it is LabelViewHolder) {
                        with(it.binding) {
                            accountIcon.alpha = 1.0F
                            accountIcon.isEnabled = true
                        }
                    }
                }
            }
            layoutManager.isScrollEnabled = true
            binding52.addButton.isEnabled = true
        }
    }

    /**
     * Hides the soft keyboard through the list's window token before the dialog goes; dismiss is
     * skipped when the fragment has no dialog.
     */
    fun hideKeyboardAndDismiss(){
        (with (fragment.binding52.addLabelList.context) {
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }).hideSoftInputFromWindow(fragment.binding52.addLabelList.windowToken, 0)
        fragment.dialog?.dismiss()
    }

    /**
     * The snackbar's width is the screen width less two dimension margins: a 1080 px display with
     * margins of 48 and 32 px gives 1000 px, and its height wraps its content. The layout-params
     * cast requires the snackbar's view to sit in a CoordinatorLayout. Afterwards the adapter
     * rebinds every row.
     */
    fun showLabelExistsError(name: String){
        with(fragment){
            val snackbar = l_2.f(binding52.appBarLayout,
                this.getString(R.string.ADD_LABEL_LABEL_EXISTS))
            val displayMetrics = DisplayMetrics()
            this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val width = (displayMetrics.widthPixels - this.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin) - this.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin_snackbar))
            val snackbarView = snackbar.i
            val layoutParams = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.width = width
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            snackbarView.layoutParams = layoutParams
            snackbar.g()
            binding52.addLabelList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null newLabelName means a deletion; anything else is a rename. Nothing happens unless
     * oldLabelName is in the adapter's names, and a rename adds the new name after removing the
     * old one. Each owner that is not null gets the change posted to its fragment's activity UI
     * thread. requireActivity throws if that fragment is detached, and the cast requires a
     * MainActivity.
     */
    fun renameLabel(oldLabelName: String, newLabelName: String?){
        with(fragment){
            val names = (binding52.addLabelList.adapter as LabelListAdapter).names
            val labelsHolder = this.labelsHolder
            val currenciesOwner = this.currenciesOwner
            val labelsOwner = this.labelsOwner
            if(newLabelName != null){
                if(names.contains(oldLabelName)) {
                    names.remove(oldLabelName)
                    names.add(newLabelName)
                    labelsOwner?.apply{
                        val ownerFragment = this.fragment
                        (ownerFragment.requireActivity() as MainActivity).runOnUiThread(Runnable {
                            ownerFragment.updateLabel(newLabelName, oldLabelName)
                        })
                    }
                    currenciesOwner?.apply{
                        val ownerFragment = this.fragment
                        (ownerFragment.requireActivity() as MainActivity).runOnUiThread(Runnable {
                            ownerFragment.updateLabel(newLabelName, oldLabelName)
                        })
                    }
                    labelsHolder?.apply{
                        val ownerFragment = this.fragment
                        (ownerFragment.requireActivity() as MainActivity).runOnUiThread(Runnable {
                            ownerFragment.update(newLabelName, oldLabelName)
                        })
                    }
                }
            } else {
                if(names.contains(oldLabelName)) {
                    names.remove(oldLabelName)
                    labelsOwner?.apply{
                        val ownerFragment = this.fragment
                        (ownerFragment.requireActivity() as MainActivity).runOnUiThread(Runnable {
                            ownerFragment.remove(oldLabelName)
                        })
                    }
                    currenciesOwner?.apply{
                        val ownerFragment = this.fragment
                        (ownerFragment.requireActivity() as MainActivity).runOnUiThread(Runnable {
                            ownerFragment.remove(oldLabelName)
                        })
                    }
                    labelsHolder?.apply{
                        val ownerFragment = this.fragment
                        (ownerFragment.requireActivity() as MainActivity).runOnUiThread(Runnable {
                            ownerFragment.remove(oldLabelName)
                        })
                    }
                }
            }
        }
    }
}

/** The form's chosen labels named [oldName] take [newName]; the chips are rebuilt from the copy. */
private fun CustomSubFragment.updateLabel(newName: String, oldName: String) =
    SubscriptionSummaryUpdater(this, viewModel.presetList?.map { if (it.name == oldName) it.copy(name = newName) else it }).run()

/** Every chosen label named [labelName] leaves the subscription form. */
private fun CustomSubFragment.remove(labelName: String) = SubscriptionFormUpdater(this, labelName, 2).run()

/**
 * Renames by mapping a copy of bills: [A, B] with oldName A and newName C gives [C, B]. A null
 * bills list passes null on.
 */
private fun CustomIncomeFragment.updateLabel(newName: String, oldName: String) =
    CustomIncomeUpdater(this, viewModel.bills?.map { if (it.name == oldName) it.copy(name = newName) else it }).run()

/**
 * Hands the name to PaymentLabelUpdater with 2 and runs it at once.
 */
private fun CustomIncomeFragment.remove(labelName: String) = PaymentLabelUpdater(this, labelName, 2).run()

/**
 * Does the same renaming over the summary's labels, passed on with 0.
 */
private fun ServicesSummaryFragment.update(newName: String, oldName: String) =
    SummaryLabelsUpdater(this, labels?.map { if (it.name == oldName) it.copy(name = newName) else it }, 0).run()

/**
 * A deletion goes through SummaryUpdater with 1.
 */
private fun ServicesSummaryFragment.remove(labelName: String) = SummaryUpdater(this, labelName, 1).run()
