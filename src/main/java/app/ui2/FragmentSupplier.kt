/*
 * Returns the stored fragmentManager whatever fragmentId holds, because the when has only an else
 * branch.
 */
package app.ui2

import androidx.fragment.app.v_2

class FragmentSupplier(
    val fragmentId: Int,
    val fragmentManager: v_2
): () -> v_2 {
    override fun invoke(): v_2 {
        return when (fragmentId) {
            else -> fragmentManager
        }
    }
}
