/*
 * Supplies a ViewModelProvider.Factory by reading the factory property of one of nine fragment
 * types, picked by index.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment

class ViewModelFactoryProvider(val index: Int, val owner: Fragment) : () -> ViewModelProvider.Factory {

        override operator fun invoke(): ViewModelProvider.Factory {
            return when (index) {
                // The property is read on each invoke, so it must be set before the first call. An
                // owner of the wrong type for the index throws ClassCastException, and any index
                // outside 0 to 7 expects a SubscriptionsFragment.
                0 -> (owner as AddLabelDialogFragment).viewModelFactory
                1 -> (owner as AddPaymentMethodFragment).vmProviderFactory
                2 -> (owner as CustomIncomeFragment).viewModelFactory
                3 -> (owner as CustomSubCurrenciesDialogFragment).viewModelFactory
                4 -> (owner as CustomSubFragment).viewModelFactory
                5 -> (owner as CustomSubIconsDialogFragment).viewModelFactory
                6 -> (owner as CustomSubNotificationsFragment3).viewModelFactory
                7 -> (owner as RegionsDialogFragment).viewModelFactory
                else -> (owner as SubscriptionsFragment).viewModelFactory
            }
        }
}
