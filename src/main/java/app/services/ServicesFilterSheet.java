/*
 * Bottom sheet that either filters or orders the services list, depending on the FilterMode,
 * SortOrder, Category and auto-dismiss flag passed to its constructor. onCreateView inflates the
 * layout and routes all six clickable views through ServicesClickListener instances that carry
 * this sheet and an index. It then shows only the rows for the current mode and marks the current
 * choices. onSaveInstanceState always stores an "auto_dismiss" flag, and onCreate checks that flag
 * when the sheet is recreated from saved state.
 */
package app.services;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import app.advices.CommonUtils;
import app.base.BaseBottomSheet;
import app.databinding.ServicesFilterBinding;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Category;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ServicesFilterSheet extends BaseBottomSheet {
    public static final int INITIAL_CODE = 0;
    public final FilterMode mode;
    public final Boolean autoDismiss;
    public final SortOrder sortOrder;
    public final Category service;
    public final CategoryCallback clickHandler;
    public final NavigationActions callback;
    public FragmentActivity hostActivity;
    public ServicesFilterBinding binding;

    /**
     * Passes null for every constructor argument, so only clickHandler is non-null. A null mode
     * falls into the ordering layout in onCreateView.
     */
    public ServicesFilterSheet() {
        this(null, null, null, null, null);
    }

    public ServicesFilterSheet(FilterMode mode, SortOrder sortOrder, Category service, Boolean autoDismiss, NavigationActions callback) {
        this.mode = mode;
        this.sortOrder = sortOrder;
        this.service = service;
        this.autoDismiss = autoDismiss;
        this.callback = callback;
        // The category callback is created here, with this sheet, so it exists before any view is
        // built.
        this.clickHandler = new CategoryCallback(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        this.hostActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the sheet is not restored after a configuration change
        if (savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false)) {
            this.e0();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, as the sheet returns the root itself.
        // binding must be assigned before the getBinding() calls below, which read this field.
        this.binding = (ServicesFilterBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.services_filter_sheet, container, false, "inflate(...)");

        // Each listener gets this sheet and a distinct index, from 0 for the close button to 5 for
        // the toggle row.
        this.getBinding().closeButton.setOnClickListener(new ServicesClickListener(this, 0));
        this.getBinding().orderByNameRow.setOnClickListener(new ServicesClickListener(this, 1));
        this.getBinding().orderByPopularityRow.setOnClickListener(new ServicesClickListener(this, 2));
        this.getBinding().categoryRow.setOnClickListener(new ServicesClickListener(this, 3));
        this.getBinding().clearCategoryButton.setOnClickListener(new ServicesClickListener(this, 4));
        this.getBinding().toggleRow.setOnClickListener(new ServicesClickListener(this, 5));

        // FILTER shows the category and toggle rows and hides both order rows. Any other mode,
        // null included, does the reverse, and the title changes with it.
        if (this.mode == FilterMode.FILTER) {
            this.getBinding().titleText.setText(this.p(R.string.SUBSCRIPTIONS_FILTER_BY));
            this.getBinding().orderByNameRow.setVisibility(View.GONE);
            this.getBinding().orderByPopularityRow.setVisibility(View.GONE);
            this.getBinding().categoryRow.setVisibility(View.VISIBLE);
            this.getBinding().toggleRow.setVisibility(View.VISIBLE);
        } else {
            this.getBinding().titleText.setText(this.p(R.string.SUBSCRIPTIONS_ORDER_BY));
            this.getBinding().orderByNameRow.setVisibility(View.VISIBLE);
            this.getBinding().orderByPopularityRow.setVisibility(View.VISIBLE);
            this.getBinding().categoryRow.setVisibility(View.GONE);
            this.getBinding().toggleRow.setVisibility(View.GONE);
        }

        // At most one check mark is visible: NAME shows the name check, POPULARITY the popularity
        // check, and a null sortOrder hides both.
        this.getBinding().orderByNameCheck.setVisibility(this.sortOrder == SortOrder.NAME ? View.VISIBLE : View.GONE);
        this.getBinding().orderByPopularityCheck.setVisibility(this.sortOrder == SortOrder.POPULARITY ? View.VISIBLE : View.GONE);

        // With a category, its name, icon and clear button show and the placeholder hides. Without
        // one, only the placeholder shows.
        if (this.service != null) {
            this.getBinding().categoryName.setText(this.service.getName(this.W()));
            this.getBinding().categoryPlaceholder.setVisibility(View.GONE);
            this.getBinding().categoryIcon.setVisibility(View.VISIBLE);
            this.getBinding().categoryName.setVisibility(View.VISIBLE);
            this.getBinding().clearCategoryButton.setVisibility(View.VISIBLE);
        } else {
            this.getBinding().categoryIcon.setVisibility(View.GONE);
            this.getBinding().categoryName.setVisibility(View.GONE);
            this.getBinding().clearCategoryButton.setVisibility(View.GONE);
            this.getBinding().categoryPlaceholder.setVisibility(View.VISIBLE);
        }

        // The toggle icon and its tint follow autoDismiss: the "on" drawable with
        // colorPrimaryDarkAlt, or the "off" drawable with colorFont.
        if (this.autoDismiss) {
            this.getBinding().toggleIcon.setImageDrawable(ContextCompat.getDrawable(this.W(), R.drawable.toggle_on_black_24dp));
            this.getBinding().toggleIcon.setColorFilter(ContextCompat.getColor(this.W(), R.color.colorPrimaryDarkAlt));
        } else {
            this.getBinding().toggleIcon.setImageDrawable(ContextCompat.getDrawable(this.W(), R.drawable.toggle_off_black_24dp));
            this.getBinding().toggleIcon.setColorFilter(ContextCompat.getColor(this.W(), R.color.colorFont));
        }
        return this.getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event on every resume, not just the first.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtils.analyticsBundle(FirebaseAnalytics.Param.SCREEN_NAME, "ServicesFilterBottomSheet", FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity"));
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Always writes true, so any recreation that has a saved bundle finds the flag set in
        // onCreate.
        savedInstanceState.putBoolean("auto_dismiss", true);
    }

    public ServicesFilterBinding getBinding() {
        return this.binding;
    }

    /** The services navigator, under the name the category click reads. */
    public final NavigationActions getNavigator() {
        return callback;
    }
}
