/*
 * Supplies the ViewModelStore of a lazily resolved owner as a function. The owner is taken from
 * the Lazy only on the first invoke.
 */
package app.ui2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val owner:Lazy<ViewModelStoreOwner>,private val index:Int):()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        with(owner.value){
            // Every index, including any value outside 0 to 7, returns the same owner's
            // viewModelStore.
            return when(index){
                0->viewModelStore
                1->viewModelStore
                2->viewModelStore
                3->viewModelStore
                4->viewModelStore
                5->viewModelStore
                6->viewModelStore
                7->viewModelStore
                else-> viewModelStore
            }
        }

    }

}
