package app.home

import com.garsanor.subx.ui.home.HomeFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model factory (index 0) or the last seen price increase id of [HomeFragment].
 */
class HomeFragmentSupplier(
    val fragment: HomeFragment,
    val index: Int
    ) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any index other than 0 returns the last-seen value as a Long, or null when it is absent.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.viewModelFactory
        else -> fragment.viewModel.priceIncreasesLastSeen.value?.value?.toLong()
    }
}
