package app.advices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DiscountsCellBinding;
import app.databinding.ExpandableServiceBinding;
import app.ui.DiscountsAdapter;
import app.ui.ExpandableRowHolder;
import app.ui.PriceIncreasesAdapter;
import app.ui.PurchaseRequestTask;

/**
 * Puts a cell that comes onto the list back in the state of its row: the title lines moved down by
 * the adapter's titleYTranslation and the expand arrow turned when the row is in the adapter's
 * expanded positions, both back at rest otherwise (the expand animation moves them; a recycled
 * cell would keep the state of the row it showed before). Kind 1 serves DiscountsAdapter, kind 2
 * PriceIncreasesAdapter.
 */
public final class TitleTranslationListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final RecyclerView recyclerView;
    public final Object adapter;
    public final int kind;

    public TitleTranslationListener(RecyclerView recyclerView, Object adapter, int kind) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 1: {
                DiscountsAdapter discounts = (DiscountsAdapter) adapter;
                boolean expanded = discounts.expandedPositions.contains(position);
                float translation = expanded ? discounts.titleYTranslation : 0.0F;
                DiscountsCellBinding binding = (DiscountsCellBinding) ((ExpandableRowHolder) holder).binding;
                binding.discountsCellName.setTranslationY(translation);
                binding.discountsCellRegion.setTranslationY(translation);
                binding.expandIcon.setRotation(expanded ? 180.0F : 0.0F);
                return;
            }
            case 2: {
                PriceIncreasesAdapter increases = (PriceIncreasesAdapter) adapter;
                boolean expanded = increases.expandedPositions.contains(position);
                float translation = expanded ? increases.titleYTranslation : 0.0F;
                ExpandableServiceBinding binding = ((PurchaseRequestTask) holder).request;
                binding.hintText.setTranslationY(translation);
                binding.badgeIcon.setTranslationY(translation);
                binding.iconPrimary.setRotation(expanded ? 180.0F : 0.0F);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
