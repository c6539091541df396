/*
 * List adapter that runs in one of two modes, fixed by the constructor used: viewType 0 shows
 * currencies in CurrencyPickerModel holders, and viewType 1 shows regions in DialogViewHolder
 * holders. Each constructor stores the preselected item, listener, renderer, host and dialog
 * callback in loosely typed fields, and the create and bind methods cast them back according to
 * the mode. Binding pushes the item into the generated binding, attaches a ClickHandler, and shows
 * the icon only on the row that matches the holder's current selection. Lists arrive through
 * setCurrencies or filterRegions, which pass them to a ListUpdateHandler along with the item
 * stored on the dialog callback.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardBinding;
import app.databinding.CustomSubCurrenciesCellBinding;
import app.databinding.CardItemBinding3;
import app.databinding.CustomSubRegionsBinding2;
import app.ui2.ItemDiffCallback;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.ui.ScreenStateHolder;
import app.ui.SubscriptionBinder;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.CountryCode;

public final class SelectionAdapter extends BaseListAdapter {
    public final Object data;
    public final CustomSubViewBinder itemListener;
    public final CustomIncomeRenderer options;
    public final Object host;
    public final Object dialogCallback;
    /**
     * The mode selector. onCreateViewHolder switches on this field, not on its viewType parameter,
     * so every row in one adapter uses the same layout.
     */
    public final int viewType;

    public SelectionAdapter(Currency currency, CustomSubViewBinder itemListener, CustomIncomeRenderer options, ScreenStateHolder host, SubscriptionWrapper dialogCallback) {
        super(new ItemDiffCallback(29));
        this.viewType = 0;
        i9.c_2.r(dialogCallback, "dialogCallback");
        // data is passed to each holder when it is created, along with the four collaborators.
        this.data = currency;
        this.itemListener = itemListener;
        this.options = options;
        this.host = host;
        this.dialogCallback = dialogCallback;

    }

    public SelectionAdapter(CountryCode currency, CustomSubViewBinder itemListener, CustomIncomeRenderer options, SubscriptionBinder host, ViewHolderHolder dialogCallback) {
        super(new ItemDiffCallback(4));
        this.viewType = 1;
        i9.c_2.r(dialogCallback, "dialogCallback");
        this.data = currency;
        this.itemListener = itemListener;
        this.options = options;
        this.host = host;
        this.dialogCallback = dialogCallback;

    }

    /** The currencies shown (currency mode). */
    public final java.util.List<Currency> getCurrencies() {
        return getCurrentList();
    }

    /**
     * Currency mode: sorts the full currency list, puts the dialog's current currencies first and
     * shows it.
     */
    public final void setCurrencies(java.util.List<Currency> currencies) {
        // Works only in currency mode: for a region-mode adapter, casting dialogCallback to
        // SubscriptionWrapper throws ClassCastException.
        new ListUpdateHandler(3, ((SubscriptionWrapper) dialogCallback).item, this).invoke(currencies);
    }

    /** Region mode: shows the regions, the dialog's selected and initial regions first. */
    public final void filterRegions(java.util.List regions) {
        // Works only in region mode, where dialogCallback is a ViewHolderHolder.
        new ListUpdateHandler(5, ((ViewHolderHolder) dialogCallback).holder, this).invoke(regions);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (this.viewType) {
            case 0:
                i9.c_2.r(parent, "parent");
                LayoutInflater inflater0 = LayoutInflater.from(parent.getContext());
                // The inflated binding is cast to CardBinding, so the layout must produce that
                // type or the cast fails.
                CardBinding binding0 = (CardBinding) androidx.databinding.p_2.g(inflater0, R.layout.custom_sub_currencies_cell, parent, false, null);
                i9.c_2.q(binding0, "inflate(...)");
                Currency subCurrency = (Currency)this.data;
                CustomSubViewBinder listener0 = this.itemListener;
                CustomIncomeRenderer options0 = this.options;
                ScreenStateHolder host0 = (ScreenStateHolder)this.host;
                SubscriptionWrapper dialogCallback0 = (SubscriptionWrapper)this.dialogCallback;
                return new CurrencyPickerModel(binding0, subCurrency, listener0, options0, host0, dialogCallback0);
            // Any viewType other than 0 takes the region path.
            default:
                i9.c_2.r(parent, "parent");
                LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());
                CardItemBinding3 binding1 = (CardItemBinding3) androidx.databinding.p_2.g(inflater1, R.layout.custom_sub_regions_cell, parent, false, null);
                i9.c_2.q(binding1, "inflate(...)");
                CountryCode region = (CountryCode)this.data;
                CustomSubViewBinder listener1 = this.itemListener;
                CustomIncomeRenderer options1 = this.options;
                SubscriptionBinder host1 = (SubscriptionBinder)this.host;
                ViewHolderHolder dialogCallback1 = (ViewHolderHolder)this.dialogCallback;
                return new DialogViewHolder(binding1, region, listener1, options1, host1, dialogCallback1);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CurrencyPickerModel model0 = (CurrencyPickerModel)holder;
                Object obj0 = this.getItem(position);
                i9.c_2.q(obj0, "getItem(...)");
                Currency subCurrency = (Currency)obj0;
                CardBinding binding0 = model0.state;
                CustomSubCurrenciesCellBinding bindingImpl0 = (CustomSubCurrenciesCellBinding) binding0;
                // The item is assigned straight to the field, so bit 1 of mDirtyFlags is set under
                // the binding's own lock before b(16) and m() run.
                bindingImpl0.service = subCurrency;
                synchronized (bindingImpl0) {
                    bindingImpl0.mDirtyFlags = 1L | bindingImpl0.mDirtyFlags;
                }
                bindingImpl0.b(16);
                bindingImpl0.m();
                // A new ClickHandler is attached on every bind, so a recycled row reports the item
                // it shows now, not the one it showed before.
                binding0.container.setOnClickListener(new ClickHandler(1, model0, subCurrency));
                binding0.caption.setSelected(true);
                binding0.e();
                ImageView imageView0 = binding0.leadIcon;
                Currency currency = model0.currency;
                // Mark the currently selected currency
                int visibility0 = currency != null && currency.getCurrencyId() == subCurrency.getCurrencyId() ? View.VISIBLE : View.GONE;
                imageView0.setVisibility(visibility0);
                return;
            default:
                DialogViewHolder model1 = (DialogViewHolder)holder;
                Object obj1 = this.getItem(position);
                i9.c_2.q(obj1, "getItem(...)");
                CountryCode region = (CountryCode)obj1;
                CardItemBinding3 binding1 = model1.binding;
                CustomSubRegionsBinding2 bindingImpl1 = (CustomSubRegionsBinding2) binding1;
                bindingImpl1.item = region;
                synchronized (bindingImpl1) {
                    bindingImpl1.mDirtyFlags = 1L | bindingImpl1.mDirtyFlags;
                }
                bindingImpl1.b(63);
                bindingImpl1.m();
                // Uses ClickHandler variant 4 with the region, the same way the currency path
                // does.
                binding1.card.setOnClickListener(new ClickHandler(4, model1, region));
                binding1.label.setSelected(true);
                binding1.e();
                ImageView imageView1 = binding1.image;
                CountryCode subscription = model1.subscription;
                // Mark the currently selected region
                int visibility1 = subscription != null && subscription.ordinal() == region.ordinal() ? View.VISIBLE : View.GONE;
                imageView1.setVisibility(visibility1);
        }
    }
}
