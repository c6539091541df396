/*
 * Swipe handler for subscription rows. It limits how far a row can slide, paints a gradient strip
 * with a centred more icon in the revealed gap, and opens SubscriptionOptionsSheet when the row
 * reaches the limit. Drawing and the open check happen in c, while e only reports the swiped
 * position as changed to the adapter. canShowOptions on this object and selected on the shared
 * SubscriptionsFragmentHolder both have to allow it before a sheet opens.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;

import app.recycler.BaseSwipeCallback;
import app.recycler.BaseViewHolder;

public final class SwipeActionCallback extends BaseSwipeCallback {
    public final SubscriptionAdapter adapter;
    public final Drawable background;
    /**
     * Set to false once a sheet opens; only the constructor sets it true within this class.
     */
    public boolean canShowOptions;
    public final SubscriptionsFragmentHolder optionsCallback;
    public final Drawable moreIcon;
    /**
     * Chooses which sign of dX opens the options: true opens at +right, false at -right.
     */
    public final boolean swipeToStart;

    public SwipeActionCallback(Context context, SubscriptionAdapter subscriptionAdapter, SubscriptionsFragmentHolder optionsCallback, boolean swipeToStart) {
        super();
        i9.c_2.r(optionsCallback, "optionsCallback");
        this.adapter = subscriptionAdapter;
        this.optionsCallback = optionsCallback;
        this.swipeToStart = swipeToStart;
        this.canShowOptions = true;
        i9.c_2.p(context);
        this.moreIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_baseline_more_horiz_white_24dp);
        this.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.app_gradient_background_alt);
    }

    @Override
    public final void c(Canvas canvas, RecyclerView recyclerView, BaseViewHolder baseViewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        i9.c_2.r(canvas, "c");
        i9.c_2.r(recyclerView, "recyclerView");
        i9.c_2.r(baseViewHolder, "viewHolder");
        View view = baseViewHolder.itemView;
        i9.c_2.q(view, "itemView");
        // right comes from integer division of the row's right edge before widening to float. A
        // right edge of 1080 gives 216, and so does 1084.
        float right = view.getRight() / 5;
        // Limit the swipe to a fifth of the item's width
        if (!this.swipeToStart && dX <= -right) {
            dX = -right;
        } else if (!this.swipeToStart && dX >= right) {
            dX = right;
        } else if (this.swipeToStart && dX >= right) {
            dX = right;
        } else if (this.swipeToStart && dX <= -right) {
            dX = -right;
        }
        super.c(canvas, recyclerView, baseViewHolder, dX, dY, actionState, isCurrentlyActive);
        Drawable drawable = this.moreIcon;
        i9.c_2.p(drawable);
        // Centres the icon in a strip right pixels wide. With right 216 and a 48-pixel icon,
        // margin is 84. height centres the icon vertically, offset by the row's top.
        int margin = (((int) right) - drawable.getIntrinsicWidth()) / 2;
        int height = ((view.getHeight() - drawable.getIntrinsicHeight()) / 2) + view.getTop();
        int intrinsicHeight = drawable.getIntrinsicHeight() + height;
        Drawable drawable2 = this.background;
        // The background covers exactly the revealed gap: from the row's left edge for a rightward
        // drag, or from its right edge for a leftward one. At dX 0 it gets empty bounds.
        if (dX > 0.0f) {
            drawable.setBounds(view.getLeft() + margin, height, view.getLeft() + margin + drawable.getIntrinsicWidth(), intrinsicHeight);
            i9.c_2.p(drawable2);
            drawable2.setBounds(view.getLeft(), view.getTop(), view.getLeft() + ((int) dX), view.getBottom());
        } else if (dX < 0.0f) {
            drawable.setBounds((view.getRight() - margin) - drawable.getIntrinsicWidth(), height, view.getRight() - margin, intrinsicHeight);
            i9.c_2.p(drawable2);
            drawable2.setBounds(view.getRight() + ((int) dX), view.getTop(), view.getRight(), view.getBottom());
        } else {
            i9.c_2.p(drawable2);
            drawable2.setBounds(0, 0, 0, 0);
        }
        i9.c_2.p(drawable2);
        drawable2.draw(canvas);
        drawable.draw(canvas);
        // A fully swiped item opens the options sheet once
        if (((this.swipeToStart && dX == right) || (!this.swipeToStart && dX == -right)) && (baseViewHolder instanceof InputDebounceState)) {
            InputDebounceState holder = (InputDebounceState) baseViewHolder;
            FragmentManager fragmentManager = holder.fragmentManager;
            if (fragmentManager != null && this.canShowOptions) {
                SubscriptionsFragmentHolder callback = this.optionsCallback;
                if (!callback.selected) {
                    callback.selected = true;
                    this.canShowOptions = false;
                    SubscriptionIncomeWithRelations subscription = holder.model.subscription;
                    i9.c_2.p(subscription);
                    SubscriptionsFragmentHolder holderCallback = holder.optionsCallback;
                    DialogFragment sheet = new SubscriptionOptionsSheet(subscription, holderCallback);
                    sheet.show(fragmentManager, "SubscriptionsOptionsBottomSheet");
                    // SheetDismissSetup mode 1 receives this callback and the sheet, and is posted
                    // to the main thread 100 ms after show.
                    new Handler(Looper.getMainLooper()).postDelayed(new app.bills.SheetDismissSetup(this, (a8.h_2) sheet, 1), 100L);
                }
            }
        }
    }

    @Override
    public final void d(RecyclerView recyclerView, BaseViewHolder baseViewHolder, BaseViewHolder baseViewHolder2) {
        i9.c_2.r(recyclerView, "recyclerView");
        i9.c_2.r(baseViewHolder, "viewHolder");
    }

    @Override
    public final void e(BaseViewHolder baseViewHolder) {
        i9.c_2.r(baseViewHolder, "viewHolder");
        int position = baseViewHolder.getAdapterPosition();
        // The swiped row stays in the list; only its single position is reported changed, with no
        // payload.
        this.adapter.notifyItemRangeChanged(position, 1, null);
    }
}
