/*
 * Holds the new-service-plan views without binding any values. j fills a 36-slot array with the
 * id-mapped views in slots 1 to 35 plus slot 0. The constructor casts these and hands them to
 * AddTransactionBinding, then copies those superclass fields into a second set of public fields,
 * so each view has two names. The dirty-flag methods only track whether a pass is pending. c()
 * clears the flag and sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class NewServicePlanBinding extends AddTransactionBinding  {

    /**
     * Maps 35 view ids to slots 1 to 35. There are no included layouts, so j is given null for
     * them.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.new_service_plan_back,1);
        viewsWithIds.put(R.id.new_service_plan_title,2);
        viewsWithIds.put(R.id.new_service_plan_name_card,3);
        viewsWithIds.put(R.id.new_service_plan_name_icon,4);
        viewsWithIds.put(R.id.new_service_plan_name_label_no_value,5);
        viewsWithIds.put(R.id.new_service_plan_name_label,6);
        viewsWithIds.put(R.id.new_service_plan_name_value,7);
        viewsWithIds.put(R.id.new_service_plan_name_value_edit,8);
        viewsWithIds.put(R.id.new_service_plan_use_price_card,9);
        viewsWithIds.put(R.id.new_service_plan_use_price_icon,10);
        viewsWithIds.put(R.id.new_service_plan_use_price_label,11);
        viewsWithIds.put(R.id.new_service_plan_use_price_switch,12);
        viewsWithIds.put(R.id.new_service_plan_price_card,13);
        viewsWithIds.put(R.id.new_service_plan_price_card_layout,14);
        viewsWithIds.put(R.id.new_service_plan_price_icon,15);
        viewsWithIds.put(R.id.new_service_plan_price_label_no_value,16);
        viewsWithIds.put(R.id.new_service_plan_price_label,17);
        viewsWithIds.put(R.id.new_service_plan_price_currency_start,18);
        viewsWithIds.put(R.id.new_service_plan_price_layout,19);
        viewsWithIds.put(R.id.new_service_plan_price_edit_text,20);
        viewsWithIds.put(R.id.new_service_plan_price_currency_end,21);
        viewsWithIds.put(R.id.new_service_plan_price_cycle,22);
        viewsWithIds.put(R.id.new_service_plan_currency_card,23);
        viewsWithIds.put(R.id.new_service_plan_currency_card_layout,24);
        viewsWithIds.put(R.id.new_service_plan_currency_icon,25);
        viewsWithIds.put(R.id.new_service_plan_currency_label_no_value,26);
        viewsWithIds.put(R.id.new_service_plan_currency_label,27);
        viewsWithIds.put(R.id.new_service_plan_currency_value,28);
        viewsWithIds.put(R.id.new_service_plan_cycle_card,29);
        viewsWithIds.put(R.id.new_service_plan_cycle_card_layout,30);
        viewsWithIds.put(R.id.new_service_plan_cycle_icon,31);
        viewsWithIds.put(R.id.new_service_plan_cycle_label_no_value,32);
        viewsWithIds.put(R.id.new_service_plan_cycle_label,33);
        viewsWithIds.put(R.id.new_service_plan_cycle_value,34);
        viewsWithIds.put(R.id.new_service_plan_add,35);
    }

    /**
     * Starts with every bit set. The constructor's h() replaces it with 1, and only zero versus
     * nonzero matters here.
     */
    public long dirtyFlags = -1L;

    /** The views under the names the plan screen reads (the same views as the fields above). */
    public final ImageView newServicePlanBackButton;
    public final MaterialCardView newServicePlanCurrency;
    public final ConstraintLayout newServicePlanCurrencyContainer;
    public final TextView newServicePlanCurrencyTitle;
    public final TextView newServicePlanCurrencyHint;
    public final MaterialCardView newServicePlanCycle;
    public final ConstraintLayout newServicePlanCycleContainer;
    public final TextView newServicePlanCycleTitle;
    public final TextView newServicePlanCycleHint;
    public final TextView dateHint;
    public final MaterialCardView newServicePlanNameLayout;
    public final TextView newServicePlanNameTitle;
    public final TextView newServicePlanNameHint;
    public final TextInputEditText newServicePlanNameInput;
    public final CardView newServicePlanPrice;
    public final ConstraintLayout newServicePlanPriceContainer;
    public final TextView newServicePlanPriceTitle;
    public final TextView newServicePlanPriceHint;
    public final TextInputEditText newServicePlanPriceValue;
    public final CardView newServicePlanPriceToggle;
    public final ImageView newServicePlanPriceToggleIcon;
    public final TextView newServicePlanPriceToggleText;
    public final ImageView newServicePlanPriceToggleSwitch;
    /**
     * The two inputs the keyboard listener clears focus from: the plan name
     * (new_service_plan_name_value_edit, the text the screen keeps as amountText) and the price
     * (new_service_plan_price_edit_text).
     */
    public final TextInputEditText amountInput;
    public final TextInputEditText planNameInput;

    public NewServicePlanBinding(View root) {
        // 36 slots: the 35 mapped ids plus slot 0.
        this(root, androidx.databinding.p_2.j(root, 36, null, viewsWithIds));
    }

    private NewServicePlanBinding(View root, Object[] bindings) {
        // Each cast must match the layout's view type, or construction throws ClassCastException.
        // The slots follow the superclass parameter order, not slot order.
        super(null, root, (Button) bindings[35], (ImageView) bindings[1], (MaterialCardView) bindings[23],
                (ConstraintLayout) bindings[24], (ImageView) bindings[25], (TextView) bindings[27],
                (TextView) bindings[26], (TextView) bindings[28], (MaterialCardView) bindings[29],
                (ConstraintLayout) bindings[30], (ImageView) bindings[31], (TextView) bindings[33],
                (TextView) bindings[32], (TextView) bindings[34], (ConstraintLayout) bindings[0],
                (MaterialCardView) bindings[3], (ImageView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[5], (TextInputLayout) bindings[7], (TextInputEditText) bindings[8],
                (CardView) bindings[13], (ConstraintLayout) bindings[14], (TextView) bindings[21],
                (TextView) bindings[18], (TextView) bindings[22], (TextInputEditText) bindings[20],
                (ImageView) bindings[15], (TextView) bindings[17], (TextView) bindings[16],
                (TextInputLayout) bindings[19], (CardView) bindings[9], (ImageView) bindings[10],
                (TextView) bindings[11], (ImageView) bindings[12]);

        // Each new name holds the same object as the superclass field on its right. Text or
        // visibility set through either name affects one view.
        newServicePlanBackButton = closeIcon;
        newServicePlanCurrency = typeCard;
        newServicePlanCurrencyContainer = typeLayout;
        newServicePlanCurrencyTitle = typeTitle;
        newServicePlanCurrencyHint = typeValue;
        newServicePlanCycle = dateCard;
        newServicePlanCycleContainer = dateLayout;
        newServicePlanCycleTitle = dateTitle;
        newServicePlanCycleHint = dateValue;
        // dateHint refers to the superclass's newServicePlanCycleValue view.
        // newServicePlanCycleHint is a different view, dateValue.
        dateHint = newServicePlanCycleValue;
        newServicePlanNameLayout = amountCard;
        newServicePlanNameTitle = amountTitle;
        newServicePlanNameHint = amountValue;
        newServicePlanNameInput = nameInput;
        newServicePlanPrice = noteCard;
        newServicePlanPriceContainer = noteLayout;
        newServicePlanPriceTitle = tagTitle;
        newServicePlanPriceHint = tagValue;
        newServicePlanPriceValue = noteInput;
        newServicePlanPriceToggle = tagCard;
        newServicePlanPriceToggleIcon = tagIcon;
        newServicePlanPriceToggleText = tagHint;
        newServicePlanPriceToggleSwitch = deleteIcon;
        // As a result, amountInput is the same view as newServicePlanNameInput, and planNameInput
        // is the same as newServicePlanPriceValue.
        amountInput = nameInput;
        planNameInput = noteInput;
        // Only amountLayout has its tag cleared here.
        amountLayout.setTag(null);

        // Records this binding on the root under the library's dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        h();
    }

    
    /**
     * Sets the single bit, replacing any others, then calls m(). With nothing bound, this only
     * makes f() return true until the next c().
     */
    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m();
    }

    
    /**
     * There are no included bindings, so only this binding's own bits decide the result.
     */
    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    
    /**
     * Returns false for any arguments.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    
    /**
     * Only clears the bits under the lock and writes no view, so repeated passes have the same
     * effect.
     */
    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

}
