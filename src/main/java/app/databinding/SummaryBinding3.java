/*
 * Holds final references to a container and four title text views of one layout. The constructor
 * sets them once after passing the binding component and root to p_2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding3 extends androidx.databinding.p_2 {
    /**
     * A static final int with a constant initializer is a compile-time constant, so classes that
     * read it get 0 inlined and must be recompiled if it changes.
     */
    public static final int dirtyFlagsDefault = 0;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final android.widget.TextView titleText1;
    @NonNull
    public final android.widget.TextView titleText2;
    @NonNull
    public final android.widget.TextView titleText3;
    @NonNull
    public final android.widget.TextView titleText4;

    /**
     * titleText1 to titleText4 share one type and are taken in number order, so passing them out
     * of order binds the wrong text view without a compile error.
     */
    public SummaryBinding3(Object _bindingComponent, @NonNull View _root,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container1,
        @NonNull android.widget.TextView titleText1,
        @NonNull android.widget.TextView titleText2,
        @NonNull android.widget.TextView titleText3,
        @NonNull android.widget.TextView titleText4) {
      super(0, _root, _bindingComponent);
      this.container1 = container1;
      this.titleText1 = titleText1;
      this.titleText2 = titleText2;
      this.titleText3 = titleText3;
      this.titleText4 = titleText4;
    }

  }
