/*
 * Binds discounted preset plans into expandable RecyclerView rows. onCreateViewHolder wraps each
 * inflated cell binding in an ExpandableRowHolder that carries the shared DrawerController.
 * onBindViewHolder then fills the cell: a new badge from update times, the icon, names, region
 * flag and dates, a claim link chosen by fallback, and a description that either calls the plan
 * free or states the saving as a rounded percent. Expanded rows are kept as adapter indexes in
 * expandedPositions. After each list swap, onCurrentListChanged remaps those indexes by plan ID
 * and then asks the controller to update fold state. onAttachedToRecyclerView loads
 * titleYTranslation and registers a TitleTranslationListener on the RecyclerView.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.advices.ClickDispatcher;
import app.advices.ItemDiffCallback;
import app.advices.TitleTranslationListener;
import app.collections.CollectionUtils;
import androidx.core.content.ContextCompat;
import app.databinding.DiscountsCellBinding;
import util.DateUtils;
import app.locale.LocaleUtils;
import app.math.MathUtils;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import util.StringFormatter;
import app.html.HtmlUtils;
import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.BillingCycleMode;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;

import java.text.DateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class DiscountsAdapter extends BaseListAdapter {

    /**
     * Every row holder this adapter creates gets this same controller, and it is told to refresh
     * fold state after each list change.
     */
    public final DrawerController listener;
    /**
     * This class never reads the value itself; it only hands it to each new row holder.
     */
    public final Long lastSeenTime;
    /**
     * Holds adapter indexes, not plan IDs, so onCurrentListChanged must remap it whenever the list
     * is replaced, or the wrong rows would show as expanded.
     */
    public final HashSet<Integer> expandedPositions;
    public final long animationDuration = 300L;
    /**
     * Stays 0 until onAttachedToRecyclerView reads the dimension resource.
     */
    public float titleYTranslation;

    public DiscountsAdapter(
            DrawerController listener,
            Long lastSeenTime
    ) {
        super(new ItemDiffCallback(4));
        this.listener = listener;
        this.lastSeenTime = lastSeenTime;
        expandedPositions = new HashSet<>();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Resources res = recyclerView.getContext().getResources();
        // Read before the listener is registered, so the value is ready when child attach events
        // start arriving.
        titleYTranslation = res.getDimension(R.dimen.price_increases_title_y_translation);
        TitleTranslationListener titleTranslationListener = new TitleTranslationListener(
                recyclerView,
                this,
                1
        );
        // Each attach to a RecyclerView adds one more listener.
        recyclerView.addOnChildAttachStateChangeListener(titleTranslationListener);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(
                parent.getContext()
        );
        // attachToParent is false because RecyclerView adds the item view to itself when it lays
        // out the row.
        final DiscountsCellBinding binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.discounts_fragment_cell,
                parent,
                false,
                null
        );
        return new ExpandableRowHolder(
                binding,
                listener,
                lastSeenTime
        );
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        final PresetPlanWithRelations item = (PresetPlanWithRelations) getItem(position);
        final ExpandableRowHolder viewHolder = (ExpandableRowHolder) holder;
        // A null item stops the bind with a NullPointerException instead of leaving the previous
        // row's content in a recycled holder.
        Objects.requireNonNull(item);
        final DiscountsCellBinding binding = (DiscountsCellBinding) viewHolder.binding;
        // Selecting these text views lets them scroll long text when the layout gives them marquee
        // ellipsizing.
        binding.discountsCellName.setSelected(true);
        final TextView discountView = binding.discountsCellDiscount;
        discountView.setSelected(true);
        final TextView newPlanView = binding.discountsCellNewPlan;
        newPlanView.setSelected(true);

        // marks plans updated since the user last looked at the list
        final ImageView newBadge = binding.discountsCellNewBadge;
        // The badge shows only when this value is non-null and strictly older than the plan's
        // update time. For example, with this value at 900 and an update time of 1000 the badge is
        // VISIBLE, while equal times hide it.
        final Long lastSeen = viewHolder.rowId;
        if (lastSeen != null) {
            final Long lastUpdateDiscount = item.getPresetPlan().getLastUpdateDiscount();
            // When the plan has a discount-specific update time, it wins over the general plan
            // update time.
            final long lastUpdate = lastUpdateDiscount != null
                    ? lastUpdateDiscount.longValue()
                    : item.getPresetPlan().getLastUpdate();
            if (lastUpdate > lastSeen) {
                newBadge.setVisibility(View.VISIBLE);
            } else {
                newBadge.setVisibility(View.GONE);
            }
        } else {
            newBadge.setVisibility(View.GONE);
        }

        ViewBindingsKt.setIcon(
                binding.discountsCellIcon,
                item.getPresetRegion().getPresetSubscription().getIcon(),
                "subscriptions_fragment_sub_cell_icon_width",
                "subscriptions_fragment_sub_cell_icon_height",
                "icon_initials_font_size_large"
        );
        binding.discountsCellName.setText(
                item.getPresetRegion().getPresetSubscription().getPresetSubscription().getName()
        );
        ViewBindingsKt.setRegionFlag(
                binding.discountsCellRegion,
                item.getPresetRegion().getPresetRegion().getRegion()
        );
        binding.discountsCellPlan.setText(item.getPresetPlan().getName());
        final String validFrom = DateFormat.getDateInstance(DateFormat.SHORT, LocaleUtils.getLocale())
                .format(item.getPresetPlan().getValidFromDate().getTime());
        binding.discountsCellDate.setText(validFrom);

        // the most specific subscribe link available
        String discountUrl = item.getPresetPlan().getDiscountUrl();
        // The fallback runs from the plan's discount link, to the plan's subscribe link, to the
        // region's link, and last to the subscription's link; the first non-null one is used.
        if (discountUrl == null) {
            discountUrl = item.getPresetPlan().getSubscribeUrl();
            if (discountUrl == null) {
                discountUrl = item.getPresetRegion().getPresetRegion().getSubscribeUrl();
                if (discountUrl == null) {
                    discountUrl = item.getPresetRegion().getPresetSubscription().getPresetSubscription()
                            .getSubscribeUrl();
                }
            }
        }
        // The header click handler is set even when all four links are null; in that case only the
        // claim label and its icon are hidden.
        binding.discountsCellHeader.setOnClickListener(new ClickDispatcher(2, discountUrl, viewHolder));
        binding.discountsCellClaim.setVisibility(discountUrl != null ? View.VISIBLE : View.GONE);
        binding.discountsCellClaimIcon.setVisibility(discountUrl != null ? View.VISIBLE : View.GONE);

        ViewBindingsKt.setDiscount(discountView, item.getPresetPlan().getDiscount(), item.getCurrency());
        newPlanView.setText(item.getPresetPlan().getName());
        ViewBindingsKt.setAmount(
                binding.discountsCellNewAmount,
                new PresetPlanWithCurrency(item.getPresetPlan(), item.getCurrency())
        );
        ViewBindingsKt.setBillingCycle(binding.discountsCellNewCycle, item.getPresetPlan().getBillingCycle());

        final TextView startDateView = binding.discountsCellStartDate;
        // Uses the same short, locale-aware date as the date cell above. The message goes through
        // HtmlUtils so markup in the string resource is shown as styling.
        final String startDateMessage = startDateView.getContext().getString(
                R.string.DRAWER_PRICE_INCREASES_START_DATE_MSG,
                DateFormat.getDateInstance(DateFormat.SHORT, LocaleUtils.getLocale())
                        .format(item.getPresetPlan().getValidFromDate().getTime())
        );
        startDateView.setText(HtmlUtils.fromHtml(startDateMessage, 63));

        final Discount discount = item.getPresetPlan().getDiscount();
        // Both description branches read this discount, so a plan without one fails here with a
        // NullPointerException.
        Objects.requireNonNull(discount);
        // This is an exact double comparison: only a value of exactly 0.0 gets the free wording.
        final boolean isFree = discount.getDiscountValue() == 0.0;
        final TextView descriptionView = binding.discountsCellDescription;
        if (isFree) {
            final String span1 = descriptionView.getContext().getString(R.string.DRAWER_DISCOUNTS_DESC_SPAN_1_FREE);
            final String span2 = descriptionView.getContext().getString(R.string.DRAWER_DISCOUNTS_DESC_SPAN_2_FREE);
            final String span3 = descriptionView.getContext().getString(R.string.DRAWER_DISCOUNTS_DESC_SPAN_3_FREE);
            final SpannableString text = new SpannableString(StringFormatter.concat(span1, span2, span3));
            // The bold and colour spans cover only the middle piece. The offsets assume concat
            // joins the three pieces in order with nothing between them. For example, a
            // 10-character first piece and a 4-character middle give the range 10 to 14.
            text.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    span1.length(),
                    span1.length() + span2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            text.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(descriptionView.getContext(), R.color.colorPositiveValue)),
                    span1.length(),
                    span1.length() + span2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            descriptionView.setText(text);
        } else {
            final String span1 = descriptionView.getContext().getString(R.string.DRAWER_DISCOUNTS_DESC_SPAN_1_SAVE);
            // saving in percent of the regular price per billing unit
            final int percent = discount.getDiscountType() == BillingCycleMode.BILLED_FIRST_CYCLE
                    ? MathUtils.roundToInt(Math.abs(1 - discount.getDiscountValue()
                            / discount.getDiscountCycleMinimumUnit()
                            / (item.getPresetPlan().getAmount() / item.getPresetPlan().getBillingCycleMinimumUnit())) * 100)
                    : MathUtils.roundToInt(Math.abs(1 - discount.getDiscountValue()
                            * discount.getDiscountPeriod()
                            / discount.getDiscountCycleMinimumUnit()
                            / (item.getPresetPlan().getAmount() / item.getPresetPlan().getBillingCycleMinimumUnit())) * 100);
            final String percentText = DateUtils.formatNumber(LocaleUtils.getLocale(), percent, 0, false, false, 60);
            final String span3 = descriptionView.getContext().getString(R.string.DRAWER_DISCOUNTS_DESC_SPAN_3_SAVE);
            final SpannableString text = new SpannableString(StringFormatter.concat(span1, percentText, span3));
            // The highlight length comes from percentText, because the formatted number's width
            // varies with the value and the locale.
            text.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    span1.length(),
                    span1.length() + percentText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            text.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(descriptionView.getContext(), R.color.colorPositiveValue)),
                    span1.length(),
                    span1.length() + percentText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            descriptionView.setText(text);
        }
        binding.e();
        // A new listener is built on every bind, because a recycled holder shows a different item
        // than the one it was created for.
        binding.discountsCellExpandableLayout.setOnExpandListener(new ExpandAnimationCallback(this, item, holder, 0));
    }

    @Override
    public final void onCurrentListChanged(
            List previousList,
            List currentList
    ) {
        // For example, if index 2 was expanded and held plan 7, and plan 7 now sits at index 0,
        // the set becomes {0}.
        if (!expandedPositions.isEmpty()) {
            // move expanded positions to the new indexes of the same plans
            List<Integer> positions = CollectionUtils.toList(expandedPositions);
            // The set is copied into a list first because it is cleared and refilled inside the
            // loop.
            expandedPositions.clear();
            for (int i : positions) {
                // An index beyond the previous list's bounds is dropped silently.
                if (i >= 0 && i <= previousList.size() - 1) {
                    long id = ((PresetPlanWithRelations) previousList.get(i)).getPresetPlan().getPresetPlanId();
                    int newIndex = -1;
                    int currentIndex = 0;
                    // This linear scan takes the first match, so if two items share a plan ID, the
                    // earlier index gets the expansion.
                    for (Object item : currentList) {
                        final long itemId = ((PresetPlanWithRelations) item).getPresetPlan().getPresetPlanId();
                        if (itemId == id) {
                            newIndex = currentIndex;
                            break;
                        }
                        else {
                            currentIndex++;
                        }
                    }
                    // A plan that is no longer in the new list loses its expanded state.
                    if (newIndex != -1) {
                        expandedPositions.add(newIndex);
                    }
                }
            }
        }
        // This runs on every list change, even when no row was expanded.
        listener.updateFoldState();
    }
}
