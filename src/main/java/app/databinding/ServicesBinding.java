/*
 * Binds the services screen: the constructor gets a 24-slot view array from j, passes 22 of the
 * slots to CoordinatorToolbarBinding, then copies 20 inherited fields into stepper-named aliases,
 * tags the root and marks everything dirty. The stepper has four steps (services, regions, plans
 * and finish), each with a layout, an icon and a button. The last three also have a line, and the
 * first three have a value view. dirtyFlags is shared under the object's lock, but executeBindings
 * only clears it.
 */
package app.databinding;

import com.garsanor.subx.R;

public final class ServicesBinding extends CoordinatorToolbarBinding {

    public static final android.util.SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    /** The stepper's views under the names the services dialog reads (the same views as the fields above). */
    public final android.view.View ivSelection;
    public final com.google.android.material.card.MaterialCardView servicesImageHolderLayout;
    public final android.widget.LinearLayout servicesStepperServicesLayout;
    public final android.widget.LinearLayout servicesStepperRegionsLayout;
    public final android.widget.LinearLayout servicesStepperPlansLayout;
    public final android.widget.LinearLayout servicesStepperFinishLayout;
    public final android.widget.ImageView servicesStepperServicesIcon;
    public final android.widget.ImageView servicesStepperRegionsIcon;
    public final android.widget.ImageView servicesStepperPlansIcon;
    public final android.widget.ImageView servicesStepperFinishIcon;
    public final android.widget.ImageView servicesStepperServicesIconValueImage;
    public final android.widget.ImageView servicesStepperRegionsIconValueImage;
    /**
     * The plans step's value is a TextView, while the services and regions values are ImageViews,
     * so code updating the three values cannot treat them alike.
     */
    public final android.widget.TextView servicesStepperPlansIconValueText;
    /**
     * There is no line field for the services step; only regions, plans and finish have one.
     */
    public final android.view.View servicesStepperRegionsLine;
    public final android.view.View servicesStepperPlansLine;
    public final android.view.View servicesStepperFinishLine;
    /**
     * Buttons are typed as plain View, so any view can fill them, and callers get only View
     * methods, such as setting a click listener, without a cast.
     */
    public final android.view.View servicesStepperServicesButton;
    public final android.view.View servicesStepperRegionsButton;
    public final android.view.View servicesStepperPlansButton;
    public final android.view.View servicesStepperFinishButton;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.services_toolbar, 1);
        viewIds.put(R.id.services_stepper_layout, 2);
        viewIds.put(R.id.services_stepper_services_layout, 3);
        viewIds.put(R.id.services_stepper_services_icon, 4);
        viewIds.put(R.id.services_stepper_services_icon_value_card, 5);
        viewIds.put(R.id.services_stepper_services_icon_value_image, 6);
        viewIds.put(R.id.services_stepper_indicator, 7);
        viewIds.put(R.id.services_stepper_services_indicator, 8);
        viewIds.put(R.id.services_stepper_services_regions_separator, 9);
        viewIds.put(R.id.services_stepper_regions_layout, 10);
        viewIds.put(R.id.services_stepper_regions_icon, 11);
        viewIds.put(R.id.services_stepper_regions_icon_value_image, 12);
        viewIds.put(R.id.services_stepper_regions_indicator, 13);
        viewIds.put(R.id.services_stepper_regions_plans_separator, 14);
        viewIds.put(R.id.services_stepper_plans_layout, 15);
        viewIds.put(R.id.services_stepper_plans_icon, 16);
        viewIds.put(R.id.services_stepper_plans_icon_value_image, 17);
        viewIds.put(R.id.services_stepper_plans_indicator, 18);
        viewIds.put(R.id.services_stepper_plans_summary_separator, 19);
        viewIds.put(R.id.services_stepper_summary_layout, 20);
        viewIds.put(R.id.services_stepper_summary_icon, 21);
        viewIds.put(R.id.services_stepper_summary_indicator, 22);
        viewIds.put(R.id.services_container, 23);
    }


    /**
     * Size 24 is one past the highest viewIds slot, 23. Slot 0 holds the root CoordinatorLayout,
     * which viewIds does not list.
     */
    public ServicesBinding(android.view.View root) {
        // collects the layout's views into an array indexed as in viewIds
        this(root, j(root, 24, null, viewIds));
    }
    private ServicesBinding(android.view.View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order. Many are plain View,
        // ImageView or LinearLayout, so moving one among others of its type compiles and binds the
        // wrong view.
        super(null, root
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[18]
                , (android.widget.LinearLayout) bindings[15]
                , (android.view.View) bindings[19]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.view.View) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[21]
                , (android.view.View) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
                );
        // Each alias copies the inherited field's reference after super has returned, so the alias
        // and the field name one view. A later change to the inherited field would not reach the
        // final alias.
        this.ivSelection = topSpacer;
        this.servicesImageHolderLayout = rowCard;
        this.servicesStepperServicesLayout = rowLayoutFourth;
        this.servicesStepperRegionsLayout = rowLayoutSecond;
        // The plans step's layout, icon, value text and button come from nav fields. Its line, and
        // every field of the other steps, come from row fields or topSpacer.
        this.servicesStepperPlansLayout = navLayout;
        this.servicesStepperFinishLayout = rowLayoutSixth;
        this.servicesStepperServicesIcon = rowIconThird;
        this.servicesStepperRegionsIcon = rowIconFirst;
        this.servicesStepperPlansIcon = navIcon;
        this.servicesStepperFinishIcon = rowIconFifth;
        this.servicesStepperServicesIconValueImage = rowIconFourth;
        this.servicesStepperRegionsIconValueImage = rowIconSecond;
        this.servicesStepperPlansIconValueText = navTitle;
        this.servicesStepperRegionsLine = rowDividerFifth;
        this.servicesStepperPlansLine = rowDividerThird;
        this.servicesStepperFinishLine = rowDivider;
        // each step's indicator is the step's button
        this.servicesStepperServicesButton = rowDividerFourth;
        this.servicesStepperRegionsButton = rowDividerSecond;
        this.servicesStepperPlansButton = navDivider;
        this.servicesStepperFinishButton = rowDividerSixth;
        // Clears the plain tag of coordinatorLayout. The keyed setTag below uses a separate slot,
        // so it does not undo this.
        this.coordinatorLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout has no observable fields
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }


    /**
     * Zeroing is the whole pass: no bit is tested and no view changes, so hasPendingBindings goes
     * from true to false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
