/*
 * Applies a stored system parameter to the services screen's view model, and kind chooses which
 * setting it is: 0 is the sort order, 1 the category filter, 2 the price-increases-only flag, and
 * any other kind the last-updated label. For the first three kinds, a non-null value that differs
 * from the view model's current value is stored and the filter trigger is fired with the current
 * search query. A null parameter instead launches a coroutine in the view model scope to save or
 * load the setting. Invoking the binder as a function forwards to applySetting.
 */
package app.services

import androidx.lifecycle.viewModelScope
import app.locale.LocaleUtils
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.Category
import com.garsanor.subx.vo.SystemParameter
import java.text.DateFormat
import java.util.Calendar
import kotlinx.coroutines.launch

public class PreferenceBinder(private val screen: ServicesFragment, private val kind: Int) : Function1<SystemParameter?, Unit> {
    fun applySetting(systemParameter: SystemParameter?) {
        when (kind) {
            0 -> if (systemParameter != null) {
                val sortOrders = SortOrder.values()
                // The value is used as an ordinal into SortOrder, so non-numeric text throws
                // NumberFormatException and an out-of-range number throws an index exception.
                val sortOrder = sortOrders[Integer.parseInt(systemParameter.value)]
                // Filtering is re-run only when the order actually changed, so observing the same
                // value again does not refresh the list.
                if (sortOrder != (screen.viewModel as ServicesNavigator).viewModel.sortOrder) {
                    val navigator = screen.viewModel as ServicesNavigator
                    navigator.viewModel.sortOrder = sortOrder
                    val viewModel = navigator.viewModel
                    viewModel.filterTrigger.i(viewModel.searchQuery)
                }
            } else {
                val viewModel = (screen.viewModel as ServicesNavigator).viewModel
                viewModel.viewModelScope.launch { saveOrderByFilter(viewModel) }
            }
            1 -> if (systemParameter != null) {
                val value = systemParameter.value
                // A null or empty category value clears the filter instead of indexing into
                // Category, and it still triggers filtering.
                if (!value.isNullOrEmpty()) {
                    val categories = Category.values()
                    val category = categories[Integer.parseInt(systemParameter.value)]
                    if (category != (screen.viewModel as ServicesNavigator).viewModel.categoryFilter) {
                        val navigator = screen.viewModel as ServicesNavigator
                        navigator.viewModel.categoryFilter = category
                        val viewModel = navigator.viewModel
                        viewModel.filterTrigger.i(viewModel.searchQuery)
                    }
                } else {
                    (screen.viewModel as ServicesNavigator).viewModel.categoryFilter = null
                    val viewModel = (screen.viewModel as ServicesNavigator).viewModel
                    viewModel.filterTrigger.i(viewModel.searchQuery)
                }
            } else {
                val viewModel = (screen.viewModel as ServicesNavigator).viewModel
                viewModel.viewModelScope.launch { FilterPreferenceLoader(viewModel).load() }
            }
            2 -> if (systemParameter != null) {
                // toBoolean yields true only for "true", ignoring case, so any other text turns
                // the flag off.
                val booleanValue = systemParameter.value.toBoolean()
                if (booleanValue != (screen.viewModel as ServicesNavigator).viewModel.priceIncreasesOnly) {
                    val navigator = screen.viewModel as ServicesNavigator
                    navigator.viewModel.priceIncreasesOnly = booleanValue
                    val viewModel = navigator.viewModel
                    viewModel.filterTrigger.i(viewModel.searchQuery)
                }
            } else {
                val viewModel = (screen.viewModel as ServicesNavigator).viewModel
                viewModel.viewModelScope.launch { savePriceIncreasesFilter(viewModel) }
            }
            else -> if (systemParameter != null) {
                val value = systemParameter.value
                if (value != null && !value.isBlank()) {
                    if (value.toLongOrNull() != null) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = value.toLong()
                        val binding = screen.binding
                        val context = SubXApp.appContext
                        // Style 3 is DateFormat.SHORT, and the date is formatted in the app's
                        // current locale.
                        val lastUpdated = DateFormat.getDateInstance(3, LocaleUtils.currentLocale()).format(calendar.time)
                        binding.label.setText(screen.getString(R.string.SERVICES_SERVICES_LAST_UPDATED_MESSAGE, lastUpdated))
                    }
                }
            }
        }
    }

    override fun invoke(systemParameter: SystemParameter?) {
        applySetting(systemParameter)
    }
}
