package app.ui2

import androidx.fragment.app.Fragment
import app.advices.CommonUtils
import com.garsanor.subx.R
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionStatus

/**
 * Two jobs of the forms, told apart by [kind].
 * Kind 2 is the payments dialog's observer of the dated prices read for its args item: the count
 * goes to selectedCount for the entry limit, and the list is shown as updateList shows a source's,
 * with the add row first while the item is active. A null list is ignored.
 * Kind 3 is the discount form's keyboard listener: when the soft keyboard closes, the price field
 * loses focus, so its focus listener tidies the typed number.
 */
class FragmentAction private constructor(private val kind: Int, private val owner: Any) : (Any?) -> Unit, rd.b_2 {

    constructor(dialog: AddPaymentDialog, kind: Int) : this(kind, dialog as Any)

    constructor(kind: Int, fragment: Fragment) : this(kind, fragment as Any)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val dialog = owner as AddPaymentDialog
        val prices = value as List<SubscriptionIncomePrice>? ?: return
        dialog.selectedCount = prices.size
        val items = ArrayList<Any>(prices)
        if (items.size > 1) {
            CommonUtils.removeItemAt(23, items)
        }
        if (dialog.args?.subscription?.getStatus() == SubscriptionStatus.ACTIVE) {
            items.add(0, SubscriptionIncomePrice(-1L, -1L, 0.0, null, null, null, dialog.isLimitReached()))
        }
        dialog.adapter.submitList(items)
    }

    override fun a(visible: Boolean) {
        // The listener lives with the view's lifecycle, so the view is there while it is called.
        if (kind == 3 && !visible) {
            (owner as Fragment).requireView().findViewById<android.view.View>(R.id.custom_sub_discount_main_price_edit_text).clearFocus()
        }
    }
}
