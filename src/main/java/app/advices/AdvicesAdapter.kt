/*
 * Shows the advices as a list of cards: each row inflates the advice cell layout once, and binding
 * only hands the row's item to its holder, which shares the adapter's one callback.
 */
package app.advices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.SubscriptionDetailsBinding
import com.garsanor.subx.R
import com.garsanor.subx.vo.AdviceItem

/**
 * The advice cards of [AdvicesFragment]: one [AdviceViewHolder] per [AdviceItem], each holding
 * [callback].
 */
class AdvicesAdapter(private val callback: CancellationHandler) :
    ListAdapter<Any, AdviceViewHolder>(ItemDiffCallback(0)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceViewHolder {
        // Not attached to the parent here, since RecyclerView adds the row view itself.
        val binding: SubscriptionDetailsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.advices_fragment_advice_cell, parent, false
        )
        return AdviceViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: AdviceViewHolder, position: Int) {
        // The list is typed Any, so only AdviceItem values may be submitted; anything else fails
        // this cast.
        holder.bindAdvice(getItem(position) as AdviceItem)
    }
}
