/*
 * Binds a sort-order picker with four cards (name, price, cycle and next bill), each with a check
 * image. Each card gets a ClickListener built with this binding and an id from 1 to 4. onClick
 * switches on those same ids to pick a SortOrder and calls onOrderSelected on the handler held in
 * theme, passing formModel along. executeBindings attaches the listeners on a full pass (bit 0x8).
 * When bit 0x2 or 0x8 is set, it also gives each check's setGone a flag that is true for every
 * order except that check's own.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OrderOptionsBinding extends SubscriptionDetailBinding implements callback.ClickHandler {

    @NonNull
    public final callback.ClickListener nextBillListener;
    @NonNull
    public final callback.ClickListener priceListener;
    @NonNull
    public final callback.ClickListener cycleListener;
    @NonNull
    public final callback.ClickListener nameListener;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.cardview.widget.CardView nameCard;
    @NonNull
    public final android.widget.ImageView nameCheck;
    @NonNull
    public final androidx.cardview.widget.CardView priceCard;
    @NonNull
    public final android.widget.ImageView priceCheck;
    @NonNull
    public final androidx.cardview.widget.CardView cycleCard;
    @NonNull
    public final android.widget.ImageView cycleCheck;
    @NonNull
    public final androidx.cardview.widget.CardView nextBillCard;
    @NonNull
    public final android.widget.ImageView nextBillCheck;

    public OrderOptionsBinding(@NonNull android.view.View rootView) {
        // Nine slots: 0 for the root LinearLayout and 1 to 8 for the cards and checks. No id map
        // is passed.
        this(rootView, androidx.databinding.p_2.j(rootView, 9, null,
            null));
    }

    /**
     * Unlike the other bindings here, the views go into this class's own fields rather than
     * through a super constructor, and each tag is cleared right after assignment.
     */
    private OrderOptionsBinding(android.view.View rootView, Object[] bindings) {
        super(rootView, null);
        this.nameCard = (androidx.cardview.widget.CardView) bindings[1];
        this.nameCard.setTag(null);
        this.nameCheck = (android.widget.ImageView) bindings[2];
        this.nameCheck.setTag(null);
        this.priceCard = (androidx.cardview.widget.CardView) bindings[3];
        this.priceCard.setTag(null);
        this.priceCheck = (android.widget.ImageView) bindings[4];
        this.priceCheck.setTag(null);
        this.cycleCard = (androidx.cardview.widget.CardView) bindings[5];
        this.cycleCard.setTag(null);
        this.cycleCheck = (android.widget.ImageView) bindings[6];
        this.cycleCheck.setTag(null);
        this.nextBillCard = (androidx.cardview.widget.CardView) bindings[7];
        this.nextBillCard.setTag(null);
        this.nextBillCheck = (android.widget.ImageView) bindings[8];
        this.nextBillCheck.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the data binding library's tag id.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids match onClick's cases: 1 name, 2 price, 3 cycle, 4 next bill. The order in which
        // the listeners are created does not matter.
        this.nextBillListener = new callback.ClickListener(4, 0, this);
        this.priceListener = new callback.ClickListener(2, 0, this);
        this.cycleListener = new callback.ClickListener(3, 0, this);
        this.nameListener = new callback.ClickListener(1, 0, this);
        // Sets dirtyFlags to 0x8, the full-pass bit, so the first executeBindings attaches the
        // listeners and sets the checks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including bits set after the last swap in
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, @Nullable Object _sender) {
        // Returns false for any arguments.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so the pass works from one set of bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // subscription holds the current SortOrder; a null value makes all four flags true.
        com.garsanor.subx.vo.SortOrder subscriptionSortOrder = this.subscription;

        boolean nameVisible = false;
        boolean priceVisible = false;
        boolean cycleVisible = false;
        boolean nextBillVisible = false;
        // 0xa is 0x8 plus 0x2, so the flags are recomputed on a full pass or when bit 0x2 is set.
        // For example, PRICE gives priceVisible false and the other three true.
        if ((dirtyFlags & 0xaL) != 0) {
            priceVisible = subscriptionSortOrder != com.garsanor.subx.vo.SortOrder.PRICE;
            cycleVisible = subscriptionSortOrder != com.garsanor.subx.vo.SortOrder.CYCLE;
            nextBillVisible = subscriptionSortOrder != com.garsanor.subx.vo.SortOrder.NEXT_BILL;
            nameVisible = subscriptionSortOrder != com.garsanor.subx.vo.SortOrder.NAME;
        }

        // Listeners are attached only on a full pass. They are final fields, so one assignment is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nameCard.setOnClickListener(this.nameListener);
            this.priceCard.setOnClickListener(this.priceListener);
            this.cycleCard.setOnClickListener(this.cycleListener);
            this.nextBillCard.setOnClickListener(this.nextBillListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            app.ui.common.ViewBindingsKt.setGone(this.nameCheck, nameVisible);
            app.ui.common.ViewBindingsKt.setGone(this.priceCheck, priceVisible);
            app.ui.common.ViewBindingsKt.setGone(this.cycleCheck, cycleVisible);
            app.ui.common.ViewBindingsKt.setGone(this.nextBillCheck, nextBillVisible);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId) {
        // Each case reads the handler and formModel fresh at click time. A null handler drops the
        // click, while a null formModel is still passed on.
        switch (sourceId) {
            case 1: {
                app.ui2.SubscriptionsMenuHandler nestedBinding = this.theme;
                app.sheet.ActionHandler theme = this.formModel;
                boolean nestedBindingJavaLangObjectNull = false;

                nestedBindingJavaLangObjectNull = (nestedBinding) != (null);
                if (nestedBindingJavaLangObjectNull) {

                    // The name card reports NAME together with the current formModel.
                    nestedBinding.onOrderSelected(com.garsanor.subx.vo.SortOrder.NAME, theme);
                }
                break;
            }
            case 2: {
                app.ui2.SubscriptionsMenuHandler nestedBinding = this.theme;
                app.sheet.ActionHandler theme = this.formModel;
                boolean nestedBindingJavaLangObjectNull = false;

                nestedBindingJavaLangObjectNull = (nestedBinding) != (null);
                if (nestedBindingJavaLangObjectNull) {

                    nestedBinding.onOrderSelected(com.garsanor.subx.vo.SortOrder.PRICE, theme);
                }
                break;
            }
            case 3: {
                app.ui2.SubscriptionsMenuHandler nestedBinding = this.theme;
                app.sheet.ActionHandler theme = this.formModel;
                boolean nestedBindingJavaLangObjectNull = false;

                nestedBindingJavaLangObjectNull = (nestedBinding) != (null);
                if (nestedBindingJavaLangObjectNull) {

                    nestedBinding.onOrderSelected(com.garsanor.subx.vo.SortOrder.CYCLE, theme);
                }
                break;
            }
            case 4: {
                app.ui2.SubscriptionsMenuHandler nestedBinding = this.theme;
                app.sheet.ActionHandler theme = this.formModel;
                boolean nestedBindingJavaLangObjectNull = false;

                nestedBindingJavaLangObjectNull = (nestedBinding) != (null);
                if (nestedBindingJavaLangObjectNull) {

                    nestedBinding.onOrderSelected(com.garsanor.subx.vo.SortOrder.NEXT_BILL, theme);
                }
                break;
            }
        }
    }
}
