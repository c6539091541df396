/*
 * Bottom sheet that shows either two ordering rows or two filter toggle rows, depending on the
 * mode passed in. D inflates the binding, gives each row a SubscriptionsSortClickListener with its
 * own index, and draws check marks and toggle icons from the constructor values. M writes an
 * auto_dismiss flag into saved state and C reads it back, so a sheet recreated from that state is
 * closed at once. A recreated fragment is built through the no-argument constructor, which leaves
 * every value null. L logs a screen_view analytics event.
 */
package app.ui;

import app.services.FilterMode;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import androidx.fragment.app.FragmentActivity;
import app.advices.CommonUtils;
import app.databinding.DiscountsBaseBinding;
import androidx.core.content.ContextCompat;

/**
 * Bottom sheet for choosing how discounts are filtered or ordered.
 */
public final class DiscountsFilterBottomSheet extends a8.h_2 {
    
    public static final int DEFAULT_VALUE = 0;
    /**
     * FILTER shows the two toggle rows; any other value, null included, shows the two ordering
     * rows.
     */
    public final FilterMode sortType;
    public final Boolean nameToggle;
    public final Boolean dateToggle;
    public final DrawerController listener;
    public DiscountsBaseBinding binding;
    /**
     * Which ordering row gets its check mark, NAME or DATE; null shows neither.
     */
    public final ExchangeRateCompanion sortField;

    /**
     * Every value is null here, so D shows the ordering rows with no check mark.
     */
    public DiscountsFilterBottomSheet() {
        this(null, null, null, null, null);
    }

    @Override
    public final void B(Context context) {
        i9.c_2.r(context, "context");
        super.B(context);
        FragmentActivity hostActivity = (FragmentActivity) context;
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        // A sheet restored from saved state is closed right away.
        if (bundle != null ? bundle.getBoolean("auto_dismiss", false) : false) {
            e0();
        }
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // binding must be set before any getBinding call below, since getBinding fails while it is
        // null.
        this.binding = (DiscountsBaseBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.discounts_fragment_filter_sheet, viewGroup, false, "inflate(...)");
        // Listener indexes 0 to 4 tell apart the close button, name row, date row, first filter
        // row and second filter row.
        getBinding().closeButton.setOnClickListener(new SubscriptionsSortClickListener(this, 0));
        getBinding().orderByNameRow.setOnClickListener(new SubscriptionsSortClickListener(this, 1));
        getBinding().orderByDateRow.setOnClickListener(new SubscriptionsSortClickListener(this, 2));
        getBinding().firstFilterRow.setOnClickListener(new SubscriptionsSortClickListener(this, 3));
        getBinding().secondFilterRow.setOnClickListener(new SubscriptionsSortClickListener(this, 4));
        if (this.sortType == FilterMode.FILTER) {
            TextView textView = getBinding().titleText;
            String title = p(R.string.SUBSCRIPTIONS_FILTER_BY);
            textView.setText(title);
            // 8 and 0 are View.GONE and View.VISIBLE, so only the rows for the current mode take
            // up space.
            getBinding().orderByNameRow.setVisibility(8);
            getBinding().orderByDateRow.setVisibility(8);
            getBinding().firstFilterRow.setVisibility(0);
            getBinding().secondFilterRow.setVisibility(0);
        } else {
            TextView textView2 = getBinding().titleText;
            String title2 = p(R.string.SUBSCRIPTIONS_ORDER_BY);
            textView2.setText(title2);
            getBinding().orderByNameRow.setVisibility(0);
            getBinding().orderByDateRow.setVisibility(0);
            getBinding().firstFilterRow.setVisibility(8);
            getBinding().secondFilterRow.setVisibility(8);
        }
        View nameCheck = getBinding().orderByNameCheck;
        ExchangeRateCompanion exchangeRateCompanion = ExchangeRateCompanion.NAME;
        ExchangeRateCompanion exchangeRateCompanion2 = this.sortField;
        // A check mark shows only on the row equal to sortField.
        nameCheck.setVisibility(exchangeRateCompanion2 == exchangeRateCompanion ? 0 : 8);
        View dateCheck = getBinding().orderByDateCheck;
        ExchangeRateCompanion exchangeRateCompanion3 = ExchangeRateCompanion.DATE;
        dateCheck.setVisibility(exchangeRateCompanion2 != exchangeRateCompanion3 ? 8 : 0);
        Boolean bool = Boolean.TRUE;
        // The first toggle follows nameToggle and the second follows dateToggle; each is drawn
        // either as the on icon tinted colorPrimaryDarkAlt or as the off icon tinted colorFont.
        if (i9.c_2.e(this.nameToggle, bool)) {
            getBinding().firstFilterToggle.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_on_black_24dp));
            getBinding().firstFilterToggle.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
        } else {
            getBinding().firstFilterToggle.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_off_black_24dp));
            getBinding().firstFilterToggle.setColorFilter(ContextCompat.getColor(W(), R.color.colorFont));
        }
        if (i9.c_2.e(this.dateToggle, bool)) {
            getBinding().secondFilterToggle.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_on_black_24dp));
            getBinding().secondFilterToggle.setColorFilter(ContextCompat.getColor(W(), R.color.colorPrimaryDarkAlt));
        } else {
            getBinding().secondFilterToggle.setImageDrawable(ContextCompat.getDrawable(W(), R.drawable.toggle_off_black_24dp));
            getBinding().secondFilterToggle.setColorFilter(ContextCompat.getColor(W(), R.color.colorFont));
        }
        return getBinding().e;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        // Logged each time L runs, with screen_name DiscountsFilterBottomSheet and screen_class
        // MainActivity.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "DiscountsFilterBottomSheet", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        // Pairs with C: any bundle saved here makes the recreated sheet close right away.
        bundle.putBoolean("auto_dismiss", true);
    }

    /**
     * binding exists only after D has run; a null binding ends in a thrown exception, never a null
     * return.
     */
    public final DiscountsBaseBinding getBinding() {
        DiscountsBaseBinding discountsBaseBinding = this.binding;
        if (discountsBaseBinding != null) {
            return discountsBaseBinding;
        }
        i9.c_2.k0("binding");
        throw null;
    }

    /**
     * isAscending is stored as nameToggle, so it drives the first filter toggle's icon.
     */
    public DiscountsFilterBottomSheet(FilterMode sortType, ExchangeRateCompanion field, Boolean isAscending, Boolean dateToggle, DrawerController listener) {
        this.sortType = sortType;
        this.sortField = field;
        this.nameToggle = isAscending;
        this.dateToggle = dateToggle;
        this.listener = listener;
    }
}
