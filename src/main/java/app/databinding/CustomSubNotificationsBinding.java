/*
 * Binds the custom-subscription notifications layout. Each reminder option (same, one day, one
 * week, one month, one year, custom) has a card, cell, icon, title and check view, and a
 * reminder-time row sits alongside them. The constructor fills 37 view slots and passes the close
 * icon, the root, every card and check pair, and the time views to the superclass. It also keeps
 * extra references to three checks and the time layout. inflate builds the view tree and then this
 * binding; nothing is bound from data, so executeBindings only clears the flags that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class CustomSubNotificationsBinding extends CardGridBinding {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each option uses five consecutive indices in the order card, cell, icon, title, check.
        // For example, one_day runs from card 12 to check 16, so a card at n has its check at n +
        // 4.
        sViewsWithIds.put(R.id.custom_sub_notifications_close, 1);
        sViewsWithIds.put(R.id.custom_sub_notifications_title, 2);
        sViewsWithIds.put(R.id.custom_sub_notifications_time, 3);
        sViewsWithIds.put(R.id.custom_sub_notifications_time_layout, 4);
        sViewsWithIds.put(R.id.custom_sub_notifications_time_icon, 5);
        sViewsWithIds.put(R.id.custom_sub_notifications_time_text, 6);
        sViewsWithIds.put(R.id.custom_sub_notifications_same_card, 7);
        sViewsWithIds.put(R.id.custom_sub_notifications_same_cell, 8);
        sViewsWithIds.put(R.id.custom_sub_notifications_same_icon, 9);
        sViewsWithIds.put(R.id.custom_sub_notifications_same_title, 10);
        sViewsWithIds.put(R.id.custom_sub_notifications_same_check, 11);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_day_card, 12);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_day_cell, 13);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_day_icon, 14);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_day_title, 15);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_day_check, 16);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_week_card, 17);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_week_cell, 18);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_week_icon, 19);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_week_title, 20);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_week_check, 21);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_month_card, 22);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_month_cell, 23);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_month_icon, 24);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_month_title, 25);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_month_check, 26);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_year_card, 27);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_year_cell, 28);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_year_icon, 29);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_year_title, 30);
        sViewsWithIds.put(R.id.custom_sub_notifications_one_year_check, 31);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_card, 32);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_cell, 33);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_icon, 34);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_title, 35);
        sViewsWithIds.put(R.id.custom_sub_notifications_custom_check, 36);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    /** The check marks of the one-day, one-week and one-month options, and the reminder time row. */
    public final android.widget.ImageView customSubNotificationsOneDayCheck;
    public final android.widget.ImageView customSubNotificationsOneWeekCheck;
    public final android.widget.ImageView customSubNotificationsOneMonthCheck;
    public final android.widget.LinearLayout footer;

    /** Inflates custom_sub_notifications and binds it. */
    public static CustomSubNotificationsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the root afterwards still lets a non-null
        // parent supply layout parameters. When attachToParent is true, parent must not be null,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.custom_sub_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the root alone, so it works the same whether or not the view
        // was attached.
        return new CustomSubNotificationsBinding(root);
    }


    public CustomSubNotificationsBinding(View rootView) {
        // 37 slots cover indices 0 through 36, where index 0 is the root and the rest come from
        // sViewsWithIds.
        // Option pairs are passed in superclass order: custom, one_day, one_month, one_week,
        // one_year, then same. This is not index order. The cell, icon and title views are not
        // passed.
        this(rootView, androidx.databinding.p_2.j(rootView, 37, null, sViewsWithIds));
    }

    private CustomSubNotificationsBinding(View rootView, Object[] bindings) {
        // Each card is followed by its check: 32 with 36, 12 with 16, 22 with 26, 17 with 21, 27
        // with 31 and 7 with 11, each check four slots after its card.
        super(null, rootView
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[32]
                , (android.widget.ImageView) bindings[36]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[22]
                , (android.widget.ImageView) bindings[26]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (android.widget.ImageView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[27]
                , (android.widget.ImageView) bindings[31]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]);
        // These are the same view objects passed to the superclass at 16, 21, 26 and 4, so both
        // references reach one view. The one-year, custom and same checks get no such field here.
        this.customSubNotificationsOneDayCheck = (android.widget.ImageView) bindings[16];
        this.customSubNotificationsOneWeekCheck = (android.widget.ImageView) bindings[21];
        this.customSubNotificationsOneMonthCheck = (android.widget.ImageView) bindings[26];
        this.footer = (android.widget.LinearLayout) bindings[4];
        // gridLayout comes from the superclass. Its tag is cleared before this binding takes the
        // dataBinding key on the root.
        this.gridLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked to see flag writes made by invalidateAll or executeBindings on other threads.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Returns false for every input.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flags, because this layout has no bound expressions.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
