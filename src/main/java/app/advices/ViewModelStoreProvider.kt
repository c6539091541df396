/*
 * Hands out the view model store of an owner that is resolved only when first asked for.
 */
package app.advices

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of a lazily resolved owner.
 */
class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Function0<ViewModelStore> {
    /**
     * Both kinds return the same store; owner.value resolves the lazy owner on the first call.
     */
    override fun invoke(): ViewModelStore = when (kind) {
        0 -> owner.value.viewModelStore
        else -> owner.value.viewModelStore
    }
}
