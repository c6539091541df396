/*
 * Supplies RecyclerView rows for one of two lists, chosen once by the constructor argument: preset
 * plan previews when it is 0 and pie chart breakdown rows for any other value. Each holder wraps a
 * data binding inflated from the layout for that list, and each bind casts the item from getItem
 * to the type its branch expects, so items must match the adapter's viewType. Pie chart rows pick
 * an icon from the item's category, a bundled resource, a stored custom image or a dark variant,
 * then fill in name, percentage, amount and billing period. Preview rows show either an icon with
 * a region flag or one other image, depending on whether the plan id is -1.
 */
package app.home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.advices.ItemDiffCallback;
import app.databinding.PreviewBinding;
import app.databinding.SummaryBaseBinding;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.reports.SubscriptionItemHolder;
import text.StringUtils;
import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.PieChartItem;
import com.garsanor.subx.vo.PresetPlanWithRelations;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/** Binds discount cells when the view type is 0 and pie chart cells otherwise. */
public final class CellAdapter extends BaseListAdapter {
    /**
     * Fixed for the adapter's lifetime; both onCreateViewHolder and onBindViewHolder branch on it
     * rather than on per-position view types, so one adapter never mixes row kinds.
     */
    public final int viewType;

    public CellAdapter(int i) {
        // The diff callback and the row kind are chosen by different tests: 0 gives callback 15
        // with preview rows, 1 gives callback 23 with pie chart rows, and 2 gives callback 15 with
        // pie chart rows.
        super(i != 1 ? new ItemDiffCallback(15) : new ItemDiffCallback(23));
        this.viewType = i;
    }

    /**
     * The view type argument is ignored; the row kind comes from the viewType field, so every
     * holder an adapter creates is the same class.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        int type = this.viewType;
        if (type == 0) {
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
            int bindingNone = PreviewBinding.NONE;
            // Inflated with attachToParent false, as RecyclerView attaches the row itself; the
            // result is cast to the binding class for the discounts cell layout.
            PreviewBinding previewBinding = (PreviewBinding) androidx.databinding.p_2.g(inflater, R.layout.home_fragment_discounts_cell, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(previewBinding, "inflate(...)");
            return new ItemViewHolder(previewBinding);
        } else {
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
            int bindingNone = SummaryBaseBinding.NONE;
            SummaryBaseBinding summaryBaseBinding = (SummaryBaseBinding) androidx.databinding.p_2.g(inflater, R.layout.reports_fragment_pie_chart_cell, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(summaryBaseBinding, "inflate(...)");
            return new SubscriptionItemHolder(summaryBaseBinding);
        }
    }

    /**
     * Casts holder and item by viewType, so a holder or item of the other kind here fails with
     * ClassCastException.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        int type = this.viewType;
        if (type != 0) {
            SubscriptionItemHolder subscriptionItemHolder = (SubscriptionItemHolder) baseViewHolder;
            Object item = getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            PieChartItem pieChartItem = (PieChartItem) item;
            SummaryBaseBinding summaryBaseBinding = subscriptionItemHolder.binding;
            // Selected state on a TextView is what marquee scrolling needs, letting long text in
            // these two views scroll when the layout enables it.
            summaryBaseBinding.amountView.setSelected(true);
            summaryBaseBinding.statusView.setSelected(true);
            // Icon choice follows the type's ordinal; an ordinal outside 0 to 4 matches no case
            // and leaves whatever image the recycled view last showed.
            int ordinal = pieChartItem.getType().ordinal();
            ImageView imageView = summaryBaseBinding.iconView;
            switch (ordinal) {
                case 0: {
                    if (pieChartItem.getIcon() != null) {
                        Integer icon = pieChartItem.getIcon();
                        // The outer check already excludes null, so this accepts any non-zero
                        // resource id; an id of 0 is treated as no icon and falls through to the
                        // custom image lookup.
                        if (icon == null || icon.intValue() != 0) {
                            imageView.setImageResource(pieChartItem.getIcon().intValue());
                            imageView.setColorFilter(null);
                            break;
                        }
                    }
                    // Leaving the labelled block with break lightIcon skips the light-image lookup
                    // and continues at the dark-variant check below; every other path here ends
                    // the switch.
                    String iconCustomName = pieChartItem.getIconCustomName();
                    lightIcon:
                    if (iconCustomName != null && !StringUtils.isBlank(iconCustomName)) {
                        String iconCustomNameDark = pieChartItem.getIconCustomNameDark();
                        if (iconCustomNameDark != null && !StringUtils.isBlank(iconCustomNameDark)) {
                            Context context = imageView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // In dark mode the dark variant is used instead
                            if (ViewBindingsKt.isDarkMode(context)) {
                                break lightIcon;
                            }
                        }
                        // The light image is looked up first in files/images, then in
                        // cache/images; e.g. name "a.png" tries filesDir/images/a.png before
                        // cacheDir/images/a.png.
                        File file = new File(new File(imageView.getContext().getFilesDir(), "images"), pieChartItem.getIconCustomName());
                        File file2 = new File(new File(imageView.getContext().getCacheDir(), "images"), pieChartItem.getIconCustomName());
                        if (file.exists()) {
                            imageView.setImageURI(Uri.fromFile(file));
                            imageView.setColorFilter(null);
                            break;
                        } else if (file2.exists()) {
                            imageView.setImageURI(Uri.fromFile(file2));
                            imageView.setColorFilter(null);
                            break;
                        } else {
                            // The heart fallback is tinted with colorFont, while loaded images
                            // clear the filter so their own colours show.
                            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_favorite_black_24dp));
                            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.colorFont));
                            break;
                        }
                    }
                    // Reached when the custom name is blank or when dark mode chose the dark
                    // variant; e.g. icon 0, custom "a.png", dark "b.png" in dark mode looks only
                    // for cacheDir/images/b.png.
                    String iconCustomNameDark = pieChartItem.getIconCustomNameDark();
                    if (iconCustomNameDark != null && !StringUtils.isBlank(iconCustomNameDark)) {
                        Context context = imageView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        if (ViewBindingsKt.isDarkMode(context)) {
                            // The dark variant is looked up only in the cache directory, not in
                            // files/images as the light image is.
                            File file3 = new File(new File(imageView.getContext().getCacheDir(), "images"), pieChartItem.getIconCustomNameDark());
                            if (file3.exists()) {
                                imageView.setImageURI(Uri.fromFile(file3));
                                imageView.setColorFilter(null);
                                break;
                            } else {
                                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_favorite_black_24dp));
                                imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.colorFont));
                                break;
                            }
                        }
                    }
                    // Reached when there is no usable icon id, no custom name and no dark variant
                    // used, or when only a dark name is set but dark mode is off.
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_favorite_black_24dp));
                    imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.colorFont));
                    break;
                }
                case 1:
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_baseline_payment_black_24dp));
                    imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.colorFont));
                    break;
                case 2:
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_baseline_label_black_24dp));
                    imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.colorFont));
                    break;
                case 3:
                    // Same non-zero resource test as the first case, but the fallback here is the
                    // flag drawable instead of the heart.
                    if (pieChartItem.getIcon() != null) {
                        Integer icon = pieChartItem.getIcon();
                        if (icon == null || icon.intValue() != 0) {
                            imageView.setImageResource(pieChartItem.getIcon().intValue());
                            imageView.setColorFilter(null);
                            break;
                        }
                    }
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_baseline_flag_black_24dp));
                    imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.colorFont));
                    break;
                case 4:
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_baseline_toll_black_24dp));
                    imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.colorFont));
                    break;
            }
            // amountView gets the display name and statusView the percentage text; the money value
            // itself goes to pieChartCellAmount below.
            summaryBaseBinding.amountView.setText(pieChartItem.getDisplayName());
            summaryBaseBinding.statusView.setText(pieChartItem.getPercentage());
            TextView textView = summaryBaseBinding.pieChartCellAmount;
            Intrinsics.checkNotNullExpressionValue(textView, "pieChartCellAmount");
            ViewBindingsKt.setPlainAmount(textView, pieChartItem.getAmount(), pieChartItem.getCurrency());
            TextView textView2 = summaryBaseBinding.pieChartCellCycle;
            Intrinsics.checkNotNullExpressionValue(textView2, "pieChartCellCycle");
            ViewBindingsKt.setBillingPeriodTag(textView2, pieChartItem.getTotalPeriod());
            // Applies the binding's pending changes now so the row holds its new content before
            // RecyclerView measures and draws it.
            summaryBaseBinding.executePendingBindings();
            return;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PresetPlanWithRelations presetPlanWithRelations = (PresetPlanWithRelations) item;
        long presetPlanId = presetPlanWithRelations.getPresetPlan().getPresetPlanId();
        PreviewBinding previewBinding = itemViewHolder.binding;
        // A plan id of -1 selects the single-image layout; any other id shows the subscription
        // icon with its region flag.
        if (presetPlanId != -1) {
            // Visibility 8 is GONE and 0 is VISIBLE; both branches set all three images because
            // recycled holders keep the visibility from the item they showed before.
            previewBinding.imageSecond.setVisibility(8);
            ImageView imageView2 = previewBinding.imageFirst;
            imageView2.setVisibility(0);
            ImageView imageView3 = previewBinding.imageThird;
            imageView3.setVisibility(0);
            // The icon size and initials font size are passed to the helper as resource names, not
            // as resolved values.
            ViewBindingsKt.setIconImage(imageView2, presetPlanWithRelations.getPresetRegion().getPresetSubscription().getIcon(), "home_fragment_icon_cell_icon_width", "home_fragment_icon_cell_icon_height", "icon_initials_font_size_medium");
            ViewBindingsKt.setRegionFlag(imageView3, presetPlanWithRelations.getPresetRegion().getPresetRegion().getRegion());
        } else {
            previewBinding.imageSecond.setVisibility(0);
            previewBinding.imageFirst.setVisibility(8);
            previewBinding.imageThird.setVisibility(8);
        }
        // Flushes the binding immediately, as in the pie chart branch, so visibility and image
        // changes are in place before layout.
        previewBinding.executePendingBindings();
    }
}
