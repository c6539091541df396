/*
 * Keeps a layout's root ConstraintLayout and its Guideline, given once by a subclass and stored
 * unchecked, plus an active flag that starts false and can be set freely.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public abstract class GuidelineLayoutBinding extends androidx.databinding.p_2 {

    public boolean active;
    public final Guideline guideline;
    public final ConstraintLayout rootLayout;

    public GuidelineLayoutBinding(Object bindingComponent, View root, Guideline guideline, ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.guideline = guideline;
        this.rootLayout = rootLayout;
    }
}
