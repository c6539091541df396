/*
 * Binds the new service layout, which has a close icon, a title, an info block and three cards for
 * service, region and plan, followed by a send button. The constructor fetches 24 views into an
 * array indexed by the slots in viewIndexMap. It hands twenty of them to the superclass in the
 * order its parameters take and type-checks the title and the info block views locally. A single
 * dirty bit is set by h(), reported by f() and cleared by c(). No variables are bound, so c()
 * updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the views of the new service layout.
 */
public final class NewServiceBinding extends NewServiceMainBinding
{

    // ===========================================================
    // Fields
    // ===========================================================

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    // ===========================================================
    // Constructors
    // ===========================================================

    static
    {
        // Slots follow the layout's card order: service 6 to 11, region 12 to 16, plan 17 to 22
        // and send 23; slot 0, the root, is not listed.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.new_service_close, 1);
        viewIndexMap.put(R.id.new_service_title, 2);
        viewIndexMap.put(R.id.new_service_info_layout, 3);
        viewIndexMap.put(R.id.new_service_info_icon, 4);
        viewIndexMap.put(R.id.new_service_info_desc, 5);
        viewIndexMap.put(R.id.new_service_service_card, 6);
        viewIndexMap.put(R.id.new_service_service_icon, 7);
        viewIndexMap.put(R.id.new_service_service_label_no_value, 8);
        viewIndexMap.put(R.id.new_service_service_label, 9);
        viewIndexMap.put(R.id.new_service_service_value, 10);
        viewIndexMap.put(R.id.new_service_service_value_edit, 11);
        viewIndexMap.put(R.id.new_service_region_card, 12);
        viewIndexMap.put(R.id.new_service_region_icon, 13);
        viewIndexMap.put(R.id.new_service_region_label_no_value, 14);
        viewIndexMap.put(R.id.new_service_region_label, 15);
        viewIndexMap.put(R.id.new_service_region_value, 16);
        viewIndexMap.put(R.id.new_service_plan_card, 17);
        viewIndexMap.put(R.id.new_service_plan_icon, 18);
        viewIndexMap.put(R.id.new_service_plan_label_no_value, 19);
        viewIndexMap.put(R.id.new_service_plan_label, 20);
        viewIndexMap.put(R.id.new_service_plan_value, 21);
        viewIndexMap.put(R.id.new_service_plan_clear, 22);
        viewIndexMap.put(R.id.new_service_send, 23);
    }

    public NewServiceBinding(final View view)
    {
        // 24 slots cover indexes 0 to 23.
        this(view, j(view, 24, null, viewIndexMap));
    }

    private NewServiceBinding(final View view, final Object[] bindings)
    {
        // After close (1) and root (0), the order is the plan group 17, 22, 18, 20, 19, 21, then
        // the region group 12, 13, 15, 14, 16, then the send button 23, then the service group 6,
        // 7, 9, 8, 10, 11. Within each group, the label comes before the no-value label.
        super(null, view, (ImageView)bindings[1], (ConstraintLayout)bindings[0],
                (MaterialCardView)bindings[17], (ImageView)bindings[22], (ImageView)bindings[18],
                (TextView)bindings[20], (TextView)bindings[19], (TextView)bindings[21],
                (MaterialCardView)bindings[12], (ImageView)bindings[13], (TextView)bindings[15],
                (TextView)bindings[14], (TextView)bindings[16], (Button)bindings[23],
                (MaterialCardView)bindings[6], (ImageView)bindings[7], (TextView)bindings[9],
                (TextView)bindings[8], (TextInputLayout)bindings[10], (TextInputEditText)bindings[11]);

        // Views without a field of their own are still checked for their type.
        final TextView infoDesc = (TextView)bindings[5];
        final ImageView infoIcon = (ImageView)bindings[4];
        final ConstraintLayout infoLayout = (ConstraintLayout)bindings[3];
        final TextView title = (TextView)bindings[2];

        this.dirtyFlags = -1L;
        // Clears the root's tag before the root view stores this binding under the library's
        // dataBinding key.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 set above with 0x1 through h(), so f() reports pending work until c()
        // clears it.
        h();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public final void h()
    {

        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean f()
    {

        synchronized (this)
        {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object)
    {
        // There is no observable field, so every notification returns false.
        return false;
    }

    @Override
    public final void c()
    {

        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }
}
