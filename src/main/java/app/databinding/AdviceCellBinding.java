/*
 * Binds one advice cell layout. A static table gives each view id a slot number, and the public
 * constructor hands that table and the root view to j. The private constructor then casts the
 * array j returns into the views passed to the SubscriptionDetailsBinding constructor and into its
 * own field assignments, and the root view ends up carrying this binding as a keyed tag. State
 * lives in dirtyFlags: h() sets bit 1 and calls m(), c() takes and clears the flags under the
 * object lock and applies three fixed settings to detailsExpander when bit 1 was set, and f()
 * reports whether any flag is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.common.ExpandableLayout;
import com.google.android.material.card.MaterialCardView;

public final class AdviceCellBinding extends SubscriptionDetailsBinding  {

    /**
     * Maps each layout view id to its slot number. The slots run without gaps from 2 to 81, and
     * the private constructor reads bindings[n] by these same numbers, so renumbering one entry
     * means changing every matching index there as well.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry in this table, yet the private constructor reads bindings[0]
        // as a LinearLayout and bindings[1] as an ExpandableLayout.
        sViewsWithIds.put(R.id.advice_cell_card_layout, 2);
        sViewsWithIds.put(R.id.advices_minimized_layout, 3);
        sViewsWithIds.put(R.id.advices_cell_icon, 4);
        sViewsWithIds.put(R.id.advices_cell_text, 5);
        sViewsWithIds.put(R.id.advices_cell_secondary, 6);
        sViewsWithIds.put(R.id.advices_cell_expand_icon, 7);
        sViewsWithIds.put(R.id.advices_expanded_layout, 8);
        sViewsWithIds.put(R.id.advice_cell_info_icon, 9);
        sViewsWithIds.put(R.id.advice_cell_info_text, 10);
        sViewsWithIds.put(R.id.advice_cell_contextual_icon, 11);
        sViewsWithIds.put(R.id.advice_cell_contextual_text, 12);
        sViewsWithIds.put(R.id.advice_cell_sub_icon, 13);
        sViewsWithIds.put(R.id.advice_cell_sub_text, 14);
        sViewsWithIds.put(R.id.advices_cell_sub_barrier, 15);
        sViewsWithIds.put(R.id.advices_cell_alert_barrier, 16);
        sViewsWithIds.put(R.id.advice_cell_alert_layout, 17);
        sViewsWithIds.put(R.id.advice_cell_alert_label, 18);
        sViewsWithIds.put(R.id.advice_cell_alert_icon, 19);
        sViewsWithIds.put(R.id.advice_cell_alert_value, 20);
        sViewsWithIds.put(R.id.advice_cell_alert_amount, 21);
        sViewsWithIds.put(R.id.advice_cell_alert_claim, 22);
        sViewsWithIds.put(R.id.advice_cell_alert_claim_icon, 23);
        // From here the cards come in blocks of eight consecutive slots, each starting with the
        // card's layout: current plan at 24, optimal at 34, then the plan cards at 42, 52, 60 and
        // 68. Plan C, for example, runs from 68 to its claim icon at 75.
        sViewsWithIds.put(R.id.advice_cell_sub_current_layout, 24);
        sViewsWithIds.put(R.id.advice_cell_sub_current_label, 25);
        sViewsWithIds.put(R.id.advice_cell_sub_current_region, 26);
        sViewsWithIds.put(R.id.advice_cell_sub_current_plan, 27);
        sViewsWithIds.put(R.id.advice_cell_sub_current_cycle, 28);
        sViewsWithIds.put(R.id.advice_cell_sub_current_amount, 29);
        sViewsWithIds.put(R.id.advice_cell_sub_current_claim, 30);
        sViewsWithIds.put(R.id.advice_cell_sub_current_claim_icon, 31);
        sViewsWithIds.put(R.id.advice_cell_sub_arrow_tail, 32);
        sViewsWithIds.put(R.id.advice_cell_sub_arrow_head, 33);
        sViewsWithIds.put(R.id.advice_cell_sub_optimal_layout, 34);
        sViewsWithIds.put(R.id.advice_cell_sub_optimal_label, 35);
        sViewsWithIds.put(R.id.advice_cell_sub_optimal_region, 36);
        sViewsWithIds.put(R.id.advice_cell_sub_optimal_plan, 37);
        sViewsWithIds.put(R.id.advice_cell_sub_optimal_cycle, 38);
        sViewsWithIds.put(R.id.advice_cell_sub_optimal_amount, 39);
        sViewsWithIds.put(R.id.advice_cell_sub_optimal_claim, 40);
        sViewsWithIds.put(R.id.advice_cell_sub_optimal_claim_icon, 41);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_layout, 42);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_icon, 43);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_label, 44);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_plan, 45);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_cycle, 46);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_amount, 47);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_claim, 48);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_claim_icon, 49);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_arrow_tail, 50);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_arrow_head, 51);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_a_layout, 52);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_a_icon, 53);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_a_label, 54);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_a_plan, 55);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_a_cycle, 56);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_a_amount, 57);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_a_claim, 58);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_a_claim_icon, 59);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_b_layout, 60);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_b_icon, 61);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_b_label, 62);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_b_plan, 63);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_b_cycle, 64);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_b_amount, 65);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_b_claim, 66);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_b_claim_icon, 67);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_c_layout, 68);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_c_icon, 69);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_c_label, 70);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_c_plan, 71);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_c_cycle, 72);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_c_amount, 73);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_c_claim, 74);
        sViewsWithIds.put(R.id.advice_cell_sub_plan_c_claim_icon, 75);
        sViewsWithIds.put(R.id.advice_cell_sub_desc_a, 76);
        sViewsWithIds.put(R.id.advice_cell_sub_desc_b, 77);
        sViewsWithIds.put(R.id.advice_cell_sub_desc_c, 78);
        sViewsWithIds.put(R.id.advice_cell_sub_disclaimer, 79);
        sViewsWithIds.put(R.id.advices_cell_sub_bottom_barrier, 80);
        sViewsWithIds.put(R.id.advice_cell_barrier_bottom, 81);
    }

    /**
     * Pending-update bits, of which c() tests only bit 1. The field starts at -1L, with every bit
     * set, but the constructor's call to h() overwrites it with 1L, so a fresh binding reports
     * pending work through f() until c() runs.
     */
    public long dirtyFlags = -1L;

    public AdviceCellBinding(android.view.View root_) {
        // 82 is one more than the highest slot number, 81, used in sViewsWithIds and in the casts
        // below.
        this(root_, androidx.databinding.p_2.j(root_, 82, null, sViewsWithIds));
    }

    /**
     * Casts each array entry by the slot that sViewsWithIds gave its view. A view whose type
     * differs from its cast throws ClassCastException while the binding is built; for example, a
     * TextView at slot 4, where an ImageView is expected, would fail this way.
     */
    private AdviceCellBinding(android.view.View root_, Object[] bindings) {
        // Arguments go to the SubscriptionDetailsBinding constructor by position, not in slot
        // order: the first is slot 21, the alert amount text, and the last is slot 1, the
        // ExpandableLayout. Many neighbours share TextView or ImageView, so moving one still
        // compiles and hands the parent the wrong view.
        super(null, root_,
                (TextView) bindings[21],
                (TextView) bindings[22],
                (ImageView) bindings[19],
                (TextView) bindings[18],
                (MaterialCardView) bindings[17],
                (TextView) bindings[20],
                (ImageView) bindings[11],
                (TextView) bindings[12],
                (ImageView) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[33],
                (LinearLayout) bindings[32],
                (TextView) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[28],
                (TextView) bindings[25],
                (MaterialCardView) bindings[24],
                (TextView) bindings[27],
                (ImageView) bindings[26],
                (TextView) bindings[76],
                (TextView) bindings[77],
                (TextView) bindings[78],
                (TextView) bindings[79],
                (ImageView) bindings[13],
                (TextView) bindings[39],
                (TextView) bindings[38],
                (TextView) bindings[35],
                (MaterialCardView) bindings[34],
                (TextView) bindings[37],
                (ImageView) bindings[36],
                (TextView) bindings[57],
                (TextView) bindings[58],
                (TextView) bindings[56],
                (ImageView) bindings[53],
                (TextView) bindings[54],
                (MaterialCardView) bindings[52],
                (TextView) bindings[55],
                (TextView) bindings[47],
                (ImageView) bindings[51],
                (LinearLayout) bindings[50],
                (TextView) bindings[65],
                (TextView) bindings[66],
                (TextView) bindings[64],
                (ImageView) bindings[61],
                (TextView) bindings[62],
                (MaterialCardView) bindings[60],
                (TextView) bindings[63],
                (TextView) bindings[73],
                (TextView) bindings[74],
                (TextView) bindings[72],
                (ImageView) bindings[69],
                (TextView) bindings[70],
                (MaterialCardView) bindings[68],
                (TextView) bindings[71],
                (TextView) bindings[48],
                (TextView) bindings[46],
                (ImageView) bindings[43],
                (TextView) bindings[44],
                (MaterialCardView) bindings[42],
                (TextView) bindings[45],
                (TextView) bindings[14],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (ExpandableLayout) bindings[1]);
        // Several slots are read twice. Slot 4, for example, goes to the parent as an ImageView
        // above and is stored again here in adviceCellIcon, so both references point at the same
        // view object.
        this.adviceCellIcon = (ImageView) bindings[4];
        this.adviceCellTitle = (TextView) bindings[5];
        this.adviceCellSummary = (TextView) bindings[6];
        this.adviceCellDescriptionIcon = (ImageView) bindings[9];
        this.adviceCellDescription = (TextView) bindings[10];
        this.adviceCellDetailIcon = (ImageView) bindings[11];
        this.adviceCellDetail = (TextView) bindings[12];
        this.adviceCellPresetIcon = (ImageView) bindings[13];
        this.adviceCellMessage = (TextView) bindings[14];
        this.adviceCellAlertCard = (MaterialCardView) bindings[17];
        this.adviceCellAlertTitle = (TextView) bindings[18];
        this.adviceCellAlertIcon = (ImageView) bindings[19];
        this.adviceCellAlertSubtitle = (TextView) bindings[20];
        this.adviceCellAlertAmount = (TextView) bindings[21];
        this.adviceCellAlertAction = (TextView) bindings[22];
        // The current-plan card fills fields from slots 24 to 30. The optimal card follows from
        // 34, and the plan cards from 42, 52, 60 and 68, each keeping the same offsets inside its
        // block: the plan text sits at layout plus 3, giving 27, 37, 45 and 55.
        this.adviceCellSubCurrentLayout = (MaterialCardView) bindings[24];
        this.adviceCellSubCurrentTitle = (TextView) bindings[25];
        this.adviceCellSubCurrentRegion = (ImageView) bindings[26];
        this.adviceCellSubCurrentPlan = (TextView) bindings[27];
        this.adviceCellSubCurrentCycle = (TextView) bindings[28];
        this.adviceCellSubCurrentAmount = (TextView) bindings[29];
        this.adviceCellSubCurrentAction = (TextView) bindings[30];
        // Slot 32 goes to the parent cast as a LinearLayout and is stored here as a plain View.
        // The LinearLayout cast already ran while the super arguments were evaluated, so a
        // different view type at that slot fails before this line.
        this.adviceCellSubDivider = (View) bindings[32];
        this.adviceCellSubArrow = (ImageView) bindings[33];
        this.adviceCellSubOptimalLayout = (MaterialCardView) bindings[34];
        this.adviceCellSubOptimalTitle = (TextView) bindings[35];
        this.adviceCellSubOptimalRegion = (ImageView) bindings[36];
        this.adviceCellSubOptimalPlan = (TextView) bindings[37];
        this.adviceCellSubOptimalCycle = (TextView) bindings[38];
        this.adviceCellSubOptimalAmount = (TextView) bindings[39];
        this.adviceCellSubRegionDivider = (View) bindings[40];
        this.adviceCellSubPlanLayout = (MaterialCardView) bindings[42];
        this.adviceCellSubPlanIcon = (ImageView) bindings[43];
        this.adviceCellSubPlanName = (TextView) bindings[44];
        this.adviceCellSubPlanPlan = (TextView) bindings[45];
        this.adviceCellSubPlanCycle = (TextView) bindings[46];
        this.adviceCellSubPlanAmount = (TextView) bindings[47];
        this.adviceCellSubPlanAction = (TextView) bindings[48];
        this.adviceCellSubPlanDivider = (View) bindings[50];
        this.adviceCellSubPlanArrow = (ImageView) bindings[51];
        this.adviceCellSubPlanALayout = (MaterialCardView) bindings[52];
        this.adviceCellSubPlanAIcon = (ImageView) bindings[53];
        this.adviceCellSubPlanAName = (TextView) bindings[54];
        this.adviceCellSubPlanAPlan = (TextView) bindings[55];
        this.adviceCellSubPlanACycle = (TextView) bindings[56];
        this.adviceCellSubPlanAAmount = (TextView) bindings[57];
        this.adviceCellSubPlanAAction = (TextView) bindings[58];
        this.adviceCellSubPlanBLayout = (MaterialCardView) bindings[60];
        this.adviceCellSubPlanBIcon = (ImageView) bindings[61];
        this.adviceCellSubPlanBName = (TextView) bindings[62];
        this.adviceCellSubPlanBPlan = (TextView) bindings[63];
        this.adviceCellSubPlanBCycle = (TextView) bindings[64];
        this.adviceCellSubPlanBAmount = (TextView) bindings[65];
        this.adviceCellSubPlanBAction = (TextView) bindings[66];
        this.adviceCellSubPlanCLayout = (MaterialCardView) bindings[68];
        this.adviceCellSubPlanCIcon = (ImageView) bindings[69];
        this.adviceCellSubPlanCName = (TextView) bindings[70];
        this.adviceCellSubPlanCPlan = (TextView) bindings[71];
        this.adviceCellSubPlanCCycle = (TextView) bindings[72];
        this.adviceCellSubPlanCAmount = (TextView) bindings[73];
        this.adviceCellSubPlanCAction = (TextView) bindings[74];
        // The three description texts take slots 76 to 78. Slot 79, the disclaimer, reaches only
        // the parent call.
        this.adviceCellSubDescA = (TextView) bindings[76];
        this.adviceCellSubDescB = (TextView) bindings[77];
        this.adviceCellSubDescC = (TextView) bindings[78];
        // Clears the plain tags on detailsExpander and on the LinearLayout in slot 0. View keeps
        // these plain tags apart from keyed tags, so the dataBinding tag stored next is
        // unaffected.
        this.detailsExpander.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    /**
     * Copies the flags and zeroes them inside one synchronized block. A concurrent h() therefore
     * lands either before the copy, and is applied now, or after it, and stays pending for the
     * next call. With the flags at 1L after construction, the first call sets all three
     * detailsExpander options to false; a second call with no h() in between finds 0 and changes
     * nothing.
     */
    @Override
    public final void c() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 is tested. Since -1L & 1L is also nonzero, the settings would apply even
        // before h() had ever run.
        if((dirtyFlags & 1L) != 0) {
            this.detailsExpander.setLockExpansion(false);
            this.detailsExpander.setCollapseAllExpanded(false);
            this.detailsExpander.setExpandWithParentScroll(false);
        }
    }

    /**
     * Returns true while any bit of dirtyFlags is set, such as 1L straight after construction, and
     * false once c() has cleared them. The read is synchronized, so it sees the value last written
     * by h() or c().
     */
    @Override
    public final boolean f() {
        synchronized(this) {
            if(dirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * Replaces all flags with 1L instead of adding a bit, so repeated calls still leave exactly
     * one pending update. m() is called after the lock is released.
     */
    @Override
    public final void h() {
        synchronized(this){dirtyFlags = 1L;}
        m();
    }

    /**
     * Always returns false, ignores its three arguments and never touches dirtyFlags.
     */
    @Override
    public final boolean k(int LIVE_DATA_FIELD_ID, int fieldId, Object obj) { return false; }

}
