/*
 * Fills a RecyclerView with the promotion entries from ProPromoData. The row count is the size of
 * that list. Each row is inflated from the pro registration promo layout into an ItemBaseBinding
 * held by a BindingViewHolder. Binding fills the row's icon and two texts from the PromoItem at
 * the row's position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;

import app.databinding.ItemBaseBinding;
import app.locale.LocaleUtils;
import app.promo.ProPromoData;

public final class ProPromoAdapter extends u1.d1_2 {


    @Override
    public final int a() {
        // f reads the same list by position, so the count and the indexes stay in step.
        return ProPromoData.getItems().size();
    }

    @Override
    public final void f(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast holds because h is the only place here that creates holders, and it always
        // returns a BindingViewHolder.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        // Every element of the list must be a PromoItem or this cast throws.
        PromoItem item = (PromoItem) ProPromoData.getItems().get(position);
        ItemBaseBinding binding = bindingViewHolder.binding;
        // The drawable id is looked up at runtime from the name in item.srcName, so that name must
        // match a drawable resource in the app's package.
        binding.iconView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(binding.iconView.getContext(), binding.iconView.getContext().getResources().getIdentifier(item.srcName, "drawable", LocaleUtils.getAppContext().getPackageName())));
        TextView subtitleText = binding.subtitleText;
        subtitleText.setText(subtitleText.getContext().getString(item.title));
        TextView titleText = binding.titleText;
        titleText.setText(titleText.getContext().getString(item.desc));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder h(RecyclerView parent, int i) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ItemBaseBinding binding = (ItemBaseBinding) androidx.databinding.p_2.g(from, R.layout.pro_registration_promo_layout, parent, false, null);
        return new BindingViewHolder(binding);
    }
}
