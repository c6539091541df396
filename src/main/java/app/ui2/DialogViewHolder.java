/*
 * Card row view holder that bundles a CardItemBinding3 with the row's CountryCode value. It also
 * holds four collaborators for delete, income rendering, edit and dialog handling, all fixed at
 * construction.
 */
package app.ui2;

import app.databinding.CardItemBinding3;
import app.recycler.BaseViewHolder;
import app.ui.SubscriptionBinder;
import com.garsanor.subx.vo.CountryCode;

public final class DialogViewHolder extends BaseViewHolder {
    public static final int $r8$clinit = 0;
    public final CardItemBinding3 binding;
    /**
     * Despite its name, this field holds a CountryCode: the value passed in as subscription.
     */
    public final CountryCode subscription;
    public final CustomSubViewBinder deleteCallback;
    public final CustomIncomeRenderer incomeRenderer;
    public final SubscriptionBinder editCallback;
    public final ViewHolderHolder dialogCallback;

    public DialogViewHolder(CardItemBinding3 cardItemBinding3, CountryCode subscription, CustomSubViewBinder deleteCallback, CustomIncomeRenderer incomeRenderer, SubscriptionBinder editCallback, ViewHolderHolder dialogCallback) {
        super(cardItemBinding3.e);
        i9.c_2.r(dialogCallback, "dialogCallback");
        this.binding = cardItemBinding3;
        this.subscription = subscription;
        this.deleteCallback = deleteCallback;
        this.incomeRenderer = incomeRenderer;
        this.editCallback = editCallback;
        this.dialogCallback = dialogCallback;
    }
}
