/*
 * Binds a three-way filter for all, expenses and income, where each choice has a card that takes
 * clicks and a check icon driven by the mode held in dataItem. Clicks reach onClick through
 * ClickListener objects created with ids 1, 2 and 3. onClick forwards the matching
 * SubscriptionMode to the headerBinding handler together with viewModel. executeBindings attaches
 * the listeners on a full rebind and updates the checks whenever bit 0x04 or 0x08 is dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.sheet.ActionHandler;
import app.ui.common.ViewBindingsKt;
import app.ui2.SubscriptionMode;
import app.ui2.SubscriptionsMenuHandler;
import callback.ClickHandler;
import callback.ClickListener;

public final class TypeFilterBinding extends ContentBinding implements ClickHandler {

    public long mDirtyFlags = -1;
    public final CardView allCard;
    public final ImageView allCheck;
    public final CardView expensesCard;
    public final ImageView expensesCheck;
    public final CardView incomeCard;
    public final ImageView incomeCheck;
    public final ClickListener incomeListener;
    public final ClickListener allListener;
    public final ClickListener expensesListener;

    public TypeFilterBinding(View root) {
        // Passes null instead of an ID map, and the constructor then reads slots 0 to 6.
        this(root, androidx.databinding.p_2.j(root, 7, null, null));
    }

    private TypeFilterBinding(View root, Object[] bindings) {
        super(root, null);
        ((LinearLayout) bindings[0]).setTag(null);
        allCard = (CardView) bindings[1];
        allCard.setTag(null);
        allCheck = (ImageView) bindings[2];
        allCheck.setTag(null);
        expensesCard = (CardView) bindings[3];
        expensesCard.setTag(null);
        expensesCheck = (ImageView) bindings[4];
        expensesCheck.setTag(null);
        incomeCard = (CardView) bindings[5];
        incomeCard.setTag(null);
        incomeCheck = (ImageView) bindings[6];
        incomeCheck.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 3, 1 and 2 match the onClick cases for INCOME, ALL and EXPENSES, and the
        // listeners exist before invalidateAll schedules the pass that attaches them.
        incomeListener = new ClickListener(3, 0, this);
        allListener = new ClickListener(1, 0, this);
        expensesListener = new ClickListener(2, 0, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is 0x08, which lies in both masks executeBindings tests, so a full invalidation
            // reattaches the listeners and refreshes the checks.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionMode dataItem = this.dataItem;
        boolean dataItemExpenses = false;
        boolean dataItemIncome = false;
        boolean dataItemAll = false;

        // Each flag is true when dataItem differs from that check's mode and is passed to setGone:
        // with EXPENSES only expensesCheck gets false, and a null dataItem gives true for all
        // three.
        if ((dirtyFlags & 0xcL) != 0) {
            dataItemExpenses = (dataItem) != (SubscriptionMode.EXPENSES);
            dataItemIncome = (dataItem) != (SubscriptionMode.INCOME);
            dataItemAll = (dataItem) != (SubscriptionMode.ALL);
        }
        // Listeners are attached only on bit 0x08, set by invalidateAll or the initial -1, so bit
        // 0x04 alone refreshes just the checks.
        if ((dirtyFlags & 0x8L) != 0) {
            this.allCard.setOnClickListener(allListener);
            this.expensesCard.setOnClickListener(expensesListener);
            this.incomeCard.setOnClickListener(incomeListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingsKt.setGone(allCheck, dataItemAll);
            ViewBindingsKt.setGone(expensesCheck, dataItemExpenses);
            ViewBindingsKt.setGone(incomeCheck, dataItemIncome);
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Maps the listener id to a mode, 1 to ALL, 2 to EXPENSES and 3 to INCOME, and any other id
     * does nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                SubscriptionsMenuHandler ui2SubscriptionsMenuHandler = headerBinding;
                ActionHandler viewModel = this.viewModel;
                // With no headerBinding handler the click is ignored, and viewModel is passed even
                // when null.
                boolean result = (ui2SubscriptionsMenuHandler != null);
                if (result) {
                    ui2SubscriptionsMenuHandler.onModeSelected(SubscriptionMode.ALL, viewModel);
                }
                break;
            }
            case 2: {
                SubscriptionsMenuHandler ui2SubscriptionsMenuHandler = headerBinding;
                ActionHandler viewModel = this.viewModel;
                boolean result = (ui2SubscriptionsMenuHandler != null);
                if (result) {
                    ui2SubscriptionsMenuHandler.onModeSelected(SubscriptionMode.EXPENSES, viewModel);
                }
                break;
            }
            case 3: {
                SubscriptionsMenuHandler ui2SubscriptionsMenuHandler = headerBinding;
                ActionHandler viewModel = this.viewModel;
                boolean result = (ui2SubscriptionsMenuHandler != null);
                if (result) {
                    ui2SubscriptionsMenuHandler.onModeSelected(SubscriptionMode.INCOME, viewModel);
                }
                break;
            }
        }
    }
}
