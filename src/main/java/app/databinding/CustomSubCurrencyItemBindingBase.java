/*
 * Abstract base for a currency item row binding. The constructor passes DEFAULT_STATE, the root
 * and the binding component to the superclass, then keeps the four row views under the field names
 * that subclasses and callers read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;

public abstract class CustomSubCurrencyItemBindingBase extends p_2 {
	public CustomSubCurrencyItemBindingBase(Object bindingComponent, View root, ImageView iconView, ConstraintLayout layoutRoot, TextView txtName,
			ImageView closeIcon) {
		super(DEFAULT_STATE, root, bindingComponent);
		this.iconView = iconView;
		// The parameter layoutRoot is stored as rootLayout, txtName as titleView and closeIcon as
		// closeView.
		this.rootLayout = layoutRoot;
		this.titleView = txtName;
		this.closeView = closeIcon;
	}

	/**
	 * The constructor never sets this, so it stays null until a caller assigns it.
	 */
	public PresetRegionWithPresetSubscription viewModel;
	public final ImageView iconView;
	public final ConstraintLayout rootLayout;
	public final TextView titleView;
	public final ImageView closeView;
	public static final int DEFAULT_STATE = 0;
}
