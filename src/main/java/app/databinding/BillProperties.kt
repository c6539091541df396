package app.databinding

import com.garsanor.subx.vo.SubscriptionIncomeWithRelations

/** [SubscriptionIncomeWithRelations.isIrregular] in the property form the bill bindings read. */
val SubscriptionIncomeWithRelations.isIrregular: Boolean get() = isIrregular()

/** [app.ui.common.setGone] in the extension form the bill options binding calls. */
fun android.view.View.setGone(gone: Boolean) = app.ui.common.setGone(this, gone)

/** The subscriptions screen's coordinator, the parent the options sheet's snackbars attach to. */
val MainScreenBinding3.snackbarParent get() = coordinator
