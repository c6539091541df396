package app.ui2

import app.advices.CommonUtils
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionStatus

/**
 * The payments dialog's observer of the dated prices read for its args item (kind 2): the count
 * goes to selectedCount for the entry limit, and the list is shown as updateList shows a source's,
 * with the add row first while the item is active. A null list is ignored.
 */
internal class FragmentAction(
    private val dialog: AddPaymentDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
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
}
