/*
 * Abstract base for the statistics screen binding. The constructor passes 0, the root and the
 * binding component to the superclass and stores each of the 31 view arguments in a final field of
 * the same name. Those views are two charts, six icons, seventeen text views, two cards, a
 * progress bar, a toolbar and two layouts. Four mutable fields are left at their defaults for
 * later assignment: summary, statistics, monthlyTotal and yearlyTotal.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.CountryCode;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class StatisticsBindingBase extends p_2 {
	/**
	 * Arguments are matched by position only. Seventeen of them are TextView and six are
	 * ImageView, so two arguments of the same type can be swapped and still compile, with each
	 * view then landing in the wrong field.
	 */
	public StatisticsBindingBase(Object bindingComponent, View root, TextView titleView, PieChart pieChart, CoordinatorLayout coordinatorLayout,
			BarChart barChart, ImageView backIcon, ConstraintLayout contentLayout, TextView subtitleView, ImageView infoIcon, TextView valueView,
			MaterialCardView summaryCard, ImageView summaryIcon, TextView summaryTitle, ImageView alertIcon, ImageView chevronIcon,
			TextView chartLabel, ImageView emptyIcon, MaterialCardView budgetCard, TextView budgetValue, LinearProgressIndicator budgetProgress,
			TextView footerText, TextView legendText, TextView legendValue, TextView percentText, TextView dateText, TextView countText,
			TextView cycleText, TextView averageText, TextView maxText, TextView minText, TextView totalText, MaterialToolbar toolbar) {
		// The first argument to the superclass is the literal 0. No named constant is used for it.
		super(0, root, bindingComponent);
		this.titleView = titleView;
		this.pieChart = pieChart;
		this.coordinatorLayout = coordinatorLayout;
		this.barChart = barChart;
		this.backIcon = backIcon;
		this.contentLayout = contentLayout;
		this.subtitleView = subtitleView;
		this.infoIcon = infoIcon;
		this.valueView = valueView;
		this.summaryCard = summaryCard;
		this.summaryIcon = summaryIcon;
		this.summaryTitle = summaryTitle;
		this.alertIcon = alertIcon;
		this.chevronIcon = chevronIcon;
		this.chartLabel = chartLabel;
		this.emptyIcon = emptyIcon;
		this.budgetCard = budgetCard;
		this.budgetValue = budgetValue;
		this.budgetProgress = budgetProgress;
		this.footerText = footerText;
		this.legendText = legendText;
		this.legendValue = legendValue;
		this.percentText = percentText;
		this.dateText = dateText;
		this.countText = countText;
		this.cycleText = cycleText;
		this.averageText = averageText;
		this.maxText = maxText;
		this.minText = minText;
		this.totalText = totalText;
		this.toolbar = toolbar;
	}

	/**
	 * summary is typed Currency and statistics is typed CountryCode. Neither is set by the
	 * constructor, so both start null.
	 */
	public Currency summary;
	public CountryCode statistics;
	public final TextView titleView;
	public final PieChart pieChart;
	public final CoordinatorLayout coordinatorLayout;
	public final BarChart barChart;
	public final ImageView backIcon;
	public final ConstraintLayout contentLayout;
	public final TextView subtitleView;
	public final ImageView infoIcon;
	public final TextView valueView;
	public final MaterialCardView summaryCard;
	public final ImageView summaryIcon;
	public final TextView summaryTitle;
	public final ImageView alertIcon;
	public final ImageView chevronIcon;
	public final TextView chartLabel;
	public final ImageView emptyIcon;
	public final MaterialCardView budgetCard;
	public final TextView budgetValue;
	public final LinearProgressIndicator budgetProgress;
	public final TextView footerText;
	public final TextView legendText;
	public final TextView legendValue;
	public final TextView percentText;
	public final TextView dateText;
	public final TextView countText;
	public final TextView cycleText;
	public final TextView averageText;
	public final TextView maxText;
	public final TextView minText;
	public final TextView totalText;
	public final MaterialToolbar toolbar;
	/**
	 * Both totals start at 0.0. Nothing in this class computes them, so they keep that value until
	 * a caller assigns them.
	 */
	public double monthlyTotal;
	public double yearlyTotal;
}
