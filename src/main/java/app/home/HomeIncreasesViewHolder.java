/*
 * Holds the child views of one home increases cell, each looked up once by resource id in the
 * constructor, so every lookup happens once per holder rather than on each use. Alongside the
 * views it keeps the home data callback and a function that returns the last-seen value.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.recycler.BaseViewHolder;

import com.garsanor.subx.R;

public final class HomeIncreasesViewHolder extends BaseViewHolder {
    public static final int TYPE_CELL = 0;
    public final HomeDataCallback callback;
    public final CardView card;
    public final ImageView icon;
    public final ImageView iconMore;
    public final ImageView newBadge;
    public final TextView name;
    public final TextView nameMore;
    public final TextView percentage;
    public final LinearLayout percentageLayout;
    public final TextView plan;
    /**
     * Kept as a function rather than a number, so each invocation returns whatever the supplier
     * holds at that moment.
     */
    public final Function0<Long> priceIncreasesLastSeen;
    public final ImageView region;
    public final ImageView addIcon;

    public HomeIncreasesViewHolder(View v, HomeDataCallback callback, Function0<Long> priceIncreasesLastSeen) {
        super(v);
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(priceIncreasesLastSeen, "priceIncreasesLastSeen");
        this.callback = callback;
        this.priceIncreasesLastSeen = priceIncreasesLastSeen;
        // findViewById gives null when the layout lacks an id, so a field may end up null here
        // without any error; a view of another type fails its cast with ClassCastException.
        CardView cardView = (CardView) v.findViewById(R.id.home_increases_cell_card);
        this.card = cardView;
        this.iconMore = (ImageView) v.findViewById(R.id.home_increases_cell_icon_more);
        this.nameMore = (TextView) v.findViewById(R.id.home_increases_cell_name_more);
        this.addIcon = (ImageView) v.findViewById(R.id.home_increases_cell_add);
        this.icon = (ImageView) v.findViewById(R.id.home_increases_cell_icon);
        this.name = (TextView) v.findViewById(R.id.home_increases_cell_name);
        this.region = (ImageView) v.findViewById(R.id.home_increases_cell_region);
        this.plan = (TextView) v.findViewById(R.id.home_increases_cell_plan);
        this.percentageLayout = (LinearLayout) v.findViewById(R.id.home_increases_cell_percentage_layout);
        this.percentage = (TextView) v.findViewById(R.id.home_increases_cell_percentage);
        this.newBadge = (ImageView) v.findViewById(R.id.home_increases_cell_new);
    }
}
