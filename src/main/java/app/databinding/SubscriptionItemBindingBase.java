/*
 * Abstract base for a subscription list item binding. The constructor passes 0, the root and the
 * binding component to the superclass and stores eight views. The field names do not match the
 * parameter names, and one view is kept under two fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

public abstract class SubscriptionItemBindingBase extends p_2 {
	/**
	 * Parameters map to fields by position, not by name. cardContainer becomes cardView, cardIcon
	 * becomes cardContainer, txtPrice becomes dateView and mboundView1 becomes arrowView.
	 */
	public SubscriptionItemBindingBase(Object bindingComponent, View root, CardView cardContainer, ImageView iconView, TextView txtName, TextView mboundView3,
			TextView txtPrice, LinearLayout layoutInfo, CardView cardIcon, ImageView mboundView1) {
		super(0, root, bindingComponent);
		this.cardView = cardContainer;
		this.iconView = iconView;
		this.nameView = txtName;
		this.priceView = mboundView3;
		this.dateView = txtPrice;
		this.infoLayout = layoutInfo;
		this.cardContainer = cardIcon;
		this.arrowView = mboundView1;
		// mboundView3 is stored here a second time, so text set through either field changes the
		// same view.
		this.newsFilterLanguageLabelNoValue = mboundView3;
	}

	public final CardView cardView;
	public final ImageView iconView;
	public final TextView nameView;
	public final TextView priceView;
	public final TextView dateView;
	public final LinearLayout infoLayout;
	public final CardView cardContainer;
	public final ImageView arrowView;
	/** The language label shown while no language is chosen: the same view as priceView. */
	public final TextView newsFilterLanguageLabelNoValue;
}
