/*
 * Handles a billing registration result: a completed purchase syncs user stats, closes the promo
 * and service dialogs and shows a wait message, while other results show or update the
 * registration message dialog. At the end it posts null back to the result LiveData; because a
 * null value returns at once, a later delivery of that null does nothing.
 */
package app.drawer

import app.ui.RegistrationMessageDialog
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.billing.BillingClientLifecycle
import com.garsanor.subx.vo.Edition

class ProRegistrationHandler(private val activity: MainActivity) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val resultType = value as BillingClientLifecycle.ProRegistrationResultType?
        if (resultType == null) return
        val mainActivity = activity
        val edition = mainActivity.viewModel.edition.value
        if (resultType == BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PURCHASE_COMPLETE) {
            mainActivity.syncUserStats()
            // Each dialog is dismissed only while attached, but its reference is cleared in either
            // case.
            mainActivity.proPromoDialog?.let { dlg ->
                if (dlg.isAdded) dlg.dialog?.dismiss()
                mainActivity.proPromoDialog = null
            }
            mainActivity.serviceDialog?.let { dlg ->
                if (dlg.isAdded) dlg.dialog?.dismiss()
                mainActivity.serviceDialog = null
            }
            val msg = mainActivity.getString(R.string.PRO_GET_SUBX_PRO_WAIT)
            mainActivity.deepLinkHandler.showMessage(msg)
        } else if (resultType != BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
            || (resultType == BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO
                    && edition != null && edition == Edition.STANDARD)
        ) {
            val existing = mainActivity.proPromoDialog
            // An existing dialog is reused only while it is added; otherwise a new one is shown
            // and stored, replacing the old reference.
            val fragment = if (existing != null && existing.isAdded) existing else null
            if (fragment != null) {
                fragment.registrationResultType = resultType
                fragment.applyResultType()
            } else {
                val newDialog = RegistrationMessageDialog(resultType)
                newDialog.show(mainActivity.supportFragmentManager, "ProRegistrationMessageFragment")
                mainActivity.proPromoDialog = newDialog
            }
        }
        // Runs for every non-null result, including a PROMO that showed nothing.
        mainActivity.billingClientLifecycle.lastProRegistrationResult.postValue(null)
    }
}
