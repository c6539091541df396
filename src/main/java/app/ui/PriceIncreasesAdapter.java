/*
 * Shows price increase entries in a RecyclerView list, each as an expandable card comparing a
 * previous and a new preset plan. onCreateViewHolder builds a PurchaseRequestTask holder around an
 * inflated ExpandableServiceBinding, the last seen time and the controller, and onBindViewHolder
 * fills its views from one PriceIncreaseItem. Whenever the list changes, the set of expanded
 * positions is remapped onto the new list, and then the controller refreshes its fold state. A
 * title offset is read from resources when the adapter is attached to a RecyclerView.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.advices.ClickListener;
import app.advices.ItemDiffCallback;
import app.advices.TitleTranslationListener;
import app.databinding.ExpandableServiceBinding;
import util.DateUtils;
import app.locale.LocaleUtils;
import util.StringFormatter;
import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PriceIncreaseItem;
import com.garsanor.subx.vo.QualityLevel;

import kotlin.jvm.internal.Intrinsics;
import ma.n_2;

import java.text.DateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PriceIncreasesAdapter extends ListAdapter<PriceIncreaseItem, RecyclerView.ViewHolder> {
    /**
     * Passed unchanged to every holder created.
     */
    public final Long lastSeenTime;
    /**
     * Adapter positions of cards shown expanded; empty at start and rebuilt on each list change.
     */
    public final HashSet<Integer> expandedPositions;
    public final long animationDuration;
    public final PriceIncreasesController host;
    /**
     * Zero until onAttachedToRecyclerView reads the dimension.
     */
    public float titleYTranslation;

    public PriceIncreasesAdapter(PriceIncreasesController priceIncreasesController, Long lastSeenTime) {
        // ItemDiffCallback with kind 11 serves as the DiffUtil callback that compares old and new
        // items when a list is submitted.
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) new ItemDiffCallback(11));
        this.host = priceIncreasesController;
        this.lastSeenTime = lastSeenTime;
        this.expandedPositions = new HashSet();
        this.animationDuration = 300L;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The dimension is read before the TitleTranslationListener, which receives this adapter,
        // is registered, so the field already holds it when any later child attaches.
        this.titleYTranslation = recyclerView.getContext().getResources().getDimension(R.dimen.price_increases_title_y_translation);
        recyclerView.addOnChildAttachStateChangeListener(new TitleTranslationListener(recyclerView, this, 2));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PriceIncreaseItem item = (PriceIncreaseItem) getItem(position);
        // The cast holds because onCreateViewHolder only builds PurchaseRequestTask holders.
        PurchaseRequestTask viewHolder = (PurchaseRequestTask) holder;
        Intrinsics.checkNotNull(item);
        ExpandableServiceBinding binding = viewHolder.request;
        binding.hintText.setSelected(true);
        TextView footerText = binding.footerText;
        footerText.setSelected(true);
        TextView durationText = binding.durationText;
        durationText.setSelected(true);
        ImageView arrowIcon = binding.arrowIcon;
        // The arrow shows only when the holder has a planId and the plan's last price increase
        // time, or its last update time when that is null, is later than planId; with no increase
        // time, a last update of 2000 and a planId of 1500 it is visible, while 1500 against 1500
        // hides it.
        Long planId = viewHolder.planId;
        if (planId != null) {
            Long lastPriceIncrease = item.getPreviousPlan().getPresetPlan().getLastUpdatePriceIncrease();
            if ((lastPriceIncrease != null ? lastPriceIncrease.longValue()
                    : item.getPreviousPlan().getPresetPlan().getLastUpdate()) > planId.longValue()) {
                arrowIcon.setVisibility(0);
            } else {
                arrowIcon.setVisibility(View.GONE);
            }
        } else {
            arrowIcon.setVisibility(View.GONE);
        }
        ImageView priceIncreasesCellIcon = binding.priceIncreasesCellIcon;
        Intrinsics.checkNotNullExpressionValue(priceIncreasesCellIcon, "priceIncreasesCellIcon");
        ViewBindingsKt.setIconImage(priceIncreasesCellIcon, item.getPreviousPlan().getPresetRegion().getPresetSubscription().getIcon(),
                "subscriptions_fragment_sub_cell_icon_width",
                "subscriptions_fragment_sub_cell_icon_height",
                "icon_initials_font_size_large");
        binding.hintText.setText(item.getPreviousPlan().getPresetRegion().getPresetSubscription().getPresetSubscription().getName());
        ImageView priceIncreasesCellRegion = binding.priceIncreasesCellRegion;
        Intrinsics.checkNotNullExpressionValue(priceIncreasesCellRegion, "priceIncreasesCellRegion");
        ViewBindingsKt.setRegionFlag(priceIncreasesCellRegion, item.getPreviousPlan().getPresetRegion().getPresetRegion().getRegion());
        binding.statusText.setText(item.getPreviousPlan().getPresetPlan().getName());
        Context appContext = SubXApp.appContext;
        Locale currentLocale = LocaleUtils.getCurrentLocale();
        // The start date is formatted with the locale from LocaleUtils rather than the device
        // default, and the same format is computed again for the subtitle message.
        DateFormat dateInstance = DateFormat.getDateInstance(3, currentLocale);
        String format = dateInstance.format(item.getPriceIncreaseStartDate().getTime());
        binding.titleText.setText(format);
        // footerText and statusText both show the previous plan name, and durationText shows the
        // new plan name.
        footerText.setText(item.getPreviousPlan().getPresetPlan().getName());
        TextView priceIncreasesCellPreviousAmount = binding.priceIncreasesCellPreviousAmount;
        Intrinsics.checkNotNullExpressionValue(priceIncreasesCellPreviousAmount, "priceIncreasesCellPreviousAmount");
        // Each amount is wrapped in PresetPlanWithCurrency so each plan's price is paired with its
        // own currency.
        ViewBindingsKt.setPresetPlanAmount(priceIncreasesCellPreviousAmount, new PresetPlanWithCurrency(item.getPreviousPlan().getPresetPlan(), item.getPreviousPlan().getCurrency()));
        TextView priceIncreasesCellPreviousCycle = binding.priceIncreasesCellPreviousCycle;
        Intrinsics.checkNotNullExpressionValue(priceIncreasesCellPreviousCycle, "priceIncreasesCellPreviousCycle");
        ViewBindingsKt.setBillingCycleTag(priceIncreasesCellPreviousCycle, item.getPreviousPlan().getPresetPlan().getBillingCycle());
        durationText.setText(item.getNewPlan().getPresetPlan().getName());
        TextView priceIncreasesCellNewAmount = binding.priceIncreasesCellNewAmount;
        Intrinsics.checkNotNullExpressionValue(priceIncreasesCellNewAmount, "priceIncreasesCellNewAmount");
        ViewBindingsKt.setPresetPlanAmount(priceIncreasesCellNewAmount, new PresetPlanWithCurrency(item.getNewPlan().getPresetPlan(), item.getNewPlan().getCurrency()));
        TextView priceIncreasesCellNewCycle = binding.priceIncreasesCellNewCycle;
        Intrinsics.checkNotNullExpressionValue(priceIncreasesCellNewCycle, "priceIncreasesCellNewCycle");
        ViewBindingsKt.setBillingCycleTag(priceIncreasesCellNewCycle, item.getNewPlan().getPresetPlan().getBillingCycle());
        TextView titleTextView = binding.subtitleText;
        String string = titleTextView.getContext().getString(R.string.DRAWER_PRICE_INCREASES_START_DATE_MSG, DateFormat.getDateInstance(3, LocaleUtils.getCurrentLocale()).format(item.getPriceIncreaseStartDate().getTime()));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        titleTextView.setText(HtmlCompat.fromHtml(string, 63));
        // A negative percent variation selects the MORE strings and the negative colour; zero or a
        // positive value selects the LESS strings and the positive colour.
        String string2 = item.getPercentVariation() < 0 ? binding.priceText.getContext().getString(R.string.DRAWER_PRICE_INCREASES_INCREASE_DESC_SPAN_1_MORE) : binding.priceText.getContext().getString(R.string.DRAWER_PRICE_INCREASES_INCREASE_DESC_SPAN_1_LESS);
        Intrinsics.checkNotNull(string2);
        String formatPercentage = DateUtils.formatNumber(LocaleUtils.getCurrentLocale(), item.getPercentVariation(), 0, false, false, 60);
        String string3 = item.getPercentVariation() < 0 ? binding.priceText.getContext().getString(R.string.DRAWER_PRICE_INCREASES_INCREASE_DESC_SPAN_3_MORE) : binding.priceText.getContext().getString(R.string.DRAWER_PRICE_INCREASES_INCREASE_DESC_SPAN_3_LESS);
        Intrinsics.checkNotNull(string3);
        String text = StringFormatter.format(string2, formatPercentage, string3);
        SpannableString spannableString = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(1);
        // The styled and coloured span covers only the percentage, so it relies on the formatted
        // text beginning with string2 followed at once by formatPercentage; with a 12-character
        // string2 and a 3-character percentage the span runs from 12 to 15.
        spannableString.setSpan(styleSpan, string2.length(), string2.length() + formatPercentage.length(), 33);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(binding.priceText.getContext(), item.getPercentVariation() < 0 ? R.color.colorNegativeValueAlt : R.color.colorPositiveValue));
        spannableString.setSpan(foregroundColorSpan, string2.length(), string2.length() + formatPercentage.length(), 33);
        binding.priceText.setText(spannableString);
        // A missing score is treated as GOOD.
        QualityLevel score = item.getScore();
        if (score == null) {
            score = QualityLevel.GOOD;
        }
        View cardView = binding.cardView;
        View actionLayout = binding.actionLayout;
        ImageView actionIcon = binding.actionIcon;
        ImageView requestIcon = binding.requestIcon;
        TextView actionText = binding.actionText;
        // Ordinals 0, 1 and 2 apply GOOD, NORMAL and BAD text, colour, background and foreground;
        // there is no default branch, so any other ordinal leaves these views as a recycled holder
        // last had them.
        switch (score.ordinal()) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(actionText.getContext(), "getContext(...)");
                actionText.setText(QualityLevel.GOOD.getName(actionText.getContext()));
                actionText.setTextColor(ContextCompat.getColor(actionText.getContext(), R.color.colorPositiveValue));
                requestIcon.setColorFilter(ContextCompat.getColor(requestIcon.getContext(), R.color.colorPositiveValue));
                actionIcon.setColorFilter(ContextCompat.getColor(requestIcon.getContext(), R.color.colorPositiveValue));
                actionLayout.setBackground(ContextCompat.getDrawable(actionLayout.getContext(), R.drawable.price_history_score_good_background));
                cardView.setForeground(ContextCompat.getDrawable(cardView.getContext(), R.drawable.selectable_item_background_green));
                break;
            case 1:
                Intrinsics.checkNotNullExpressionValue(actionText.getContext(), "getContext(...)");
                actionText.setText(QualityLevel.NORMAL.getName(actionText.getContext()));
                actionText.setTextColor(ContextCompat.getColor(actionText.getContext(), R.color.colorPrimaryDarkAlt));
                requestIcon.setColorFilter(ContextCompat.getColor(requestIcon.getContext(), R.color.colorPrimaryDarkAlt));
                actionIcon.setColorFilter(ContextCompat.getColor(requestIcon.getContext(), R.color.colorPrimaryDarkAlt));
                actionLayout.setBackground(ContextCompat.getDrawable(actionLayout.getContext(), R.drawable.price_history_score_normal_background));
                cardView.setForeground(ContextCompat.getDrawable(cardView.getContext(), R.drawable.selectable_item_background));
                break;
            case 2:
                Intrinsics.checkNotNullExpressionValue(actionText.getContext(), "getContext(...)");
                actionText.setText(QualityLevel.BAD.getName(actionText.getContext()));
                actionText.setTextColor(ContextCompat.getColor(actionText.getContext(), R.color.colorNegativeValueAlt));
                requestIcon.setColorFilter(ContextCompat.getColor(requestIcon.getContext(), R.color.colorNegativeValueAlt));
                actionIcon.setColorFilter(ContextCompat.getColor(requestIcon.getContext(), R.color.colorNegativeValueAlt));
                actionLayout.setBackground(ContextCompat.getDrawable(actionLayout.getContext(), R.drawable.price_history_score_bad_background));
                cardView.setForeground(ContextCompat.getDrawable(cardView.getContext(), R.drawable.selectable_item_background_red));
                break;
        }
        // Listeners are rebuilt on every bind so they hold this item and this holder rather than
        // ones from an earlier binding.
        ClickListener clickListener = new ClickListener(11, viewHolder, item);
        binding.detailsLayout.setOnClickListener(clickListener);
        binding.e();
        ExpandAnimationCallback listener = new ExpandAnimationCallback(this, item, (app.recycler.BaseViewHolder) holder, 1);
        binding.expandable.setOnExpandListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        ExpandableServiceBinding binding = ExpandableServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        Long lastSeenTime = this.lastSeenTime;
        PriceIncreasesController controller = this.host;
        return new PurchaseRequestTask(binding, lastSeenTime, controller);
    }

    @Override
    public final void onCurrentListChanged(List<PriceIncreaseItem> previousList, List<PriceIncreaseItem> currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        HashSet<Integer> hashSet = this.expandedPositions;
        // Carry expanded positions over to the new list by matching item ids.
        if (!hashSet.isEmpty()) {
            // The positions are taken out of the set before it is cleared, since the set is
            // refilled during the loop.
            List expandedPositionsSnapshot = n_2.m2(hashSet);
            hashSet.clear();
            Iterator it = expandedPositionsSnapshot.iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                // Positions outside the previous list are dropped.
                if (intValue >= 0 && intValue <= previousList.size() - 1) {
                    String priceIncreaseId = ((PriceIncreaseItem) previousList.get(intValue)).getPriceIncreaseItemId();
                    Iterator it2 = currentList.iterator();
                    int i = 0;
                    // Finds the first index in the new list whose id equals the old item's id, or
                    // -1 when none does; with expanded {2}, where the old item at 2 now sits at
                    // index 0, the set becomes {0}, and an item missing from the new list loses
                    // its expanded state.
                    while (true) {
                        if (it2.hasNext()) {
                            if (!Intrinsics.areEqual(((PriceIncreaseItem) it2.next()).getPriceIncreaseItemId(), priceIncreaseId)) {
                                i++;
                                continue;
                            }
                        } else {
                            i = -1;
                        }
                        if (i != -1) {
                            hashSet.add(Integer.valueOf(i));
                        }
                        break;
                    }
                }
            }
        }
        // Runs on every list change, including when no position was expanded.
        this.host.updateFoldState();
    }


}
