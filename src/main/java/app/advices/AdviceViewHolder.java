/*
 * Fills one recycled list row, laid out by SubscriptionDetailsBinding, with the content of a
 * single AdviceItem. The holder keeps the binding and a CancellationHandler for its whole life.
 * bindAdvice is the only entry point: it switches on the ordinal of the advice's InsightType and
 * picks one of eight layouts. Each layout sets the header icon and title, then shows or hides the
 * optional sections of the shared layout. It fills in data only when every field it reads is
 * non-null, and it wires click listeners that carry this holder, the advice or a plan, and an
 * integer code. At the end, pending bindings are flushed so the row draws its final state.
 */
package app.advices;

import android.content.Context;
import android.graphics.Typeface;
import android.text.BidiFormatter;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.garsanor.subx.R;
import com.garsanor.subx.SubXApp;
import com.garsanor.subx.vo.AdviceItem;
import com.garsanor.subx.vo.BillGenerator;
import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.InsightType;
import com.garsanor.subx.vo.PresetPlan;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithIcon;
import com.garsanor.subx.vo.RecurrenceInterval;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionIncomeMapper;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import app.databinding.SubscriptionDetailsBinding;
import androidx.core.content.res.ResourcesCompat;
import util.DateUtils;
import app.html.HtmlUtils;
import app.locale.LocaleUtils;
import app.recycler.BaseViewHolder;
import text.StringUtils;
import util.StringFormatter;
import app.ui.common.FontTypefaceSpan;
import app.ui.common.ViewBindingsKt;
import app.ui2.SubscriptionMode;

/**
 * View holder for one advice row. It keeps no per-item state of its own, so what the row shows
 * comes from the latest bindAdvice call. Each branch sets the visibility of the optional sections
 * itself, because a recycled row still holds whatever the previous advice left in its views.
 */
public final class AdviceViewHolder extends BaseViewHolder {
    /**
     * Kept for the holder's lifetime so bindAdvice can reach every view of the row by name. It is
     * public and final, so the listeners that receive this holder can reach the same views.
     */
    public final SubscriptionDetailsBinding binding;
    /**
     * Stored as given and never read inside this class. The listeners built in bindAdvice receive
     * this holder and can reach it through this public field.
     */
    public final CancellationHandler callback;

    /**
     * The binding is dereferenced before anything else, so a null binding fails at once. The
     * callback is stored without a null check.
     */
    public AdviceViewHolder(SubscriptionDetailsBinding binding, CancellationHandler callback) {
        // Java requires the super call to come first, so binding.e is handed to BaseViewHolder
        // before either field of this class is assigned.
        super(binding.e);
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * Switches on advice.getType().ordinal(), so the case numbers follow the declaration order of
     * the InsightType constants. Reordering or inserting a constant changes which branch runs for
     * it. The advice must be non-null, and getType() must not return null, or ordinal() throws. An
     * ordinal with no case gets only the two selected flags and the final flush.
     */
    public final void bindAdvice(AdviceItem advice) {
        // A short local alias for the binding field. Every view below is reached through it, and
        // it never changes during one call.
        SubscriptionDetailsBinding sDB = this.binding;
        // The selected state is set on every bind, whatever the type. A TextView only scrolls a
        // marquee while it is selected, which matters if the layout ellipsizes these two views
        // that way.
        sDB.adviceCellTitle.setSelected(true);
        sDB.adviceCellAlertSubtitle.setSelected(true);
        InsightType type = advice.getType();
        // Each case below handles one ordinal in full and ends with break. Branches never fall
        // through into each other.
        switch (type.ordinal()) {
            // Ordinal 0 uses the ADVICES_NEGATIVE_BALANCE title. The header and the visibility of
            // the sections are set whether or not data is present. The alert card and the summary
            // are touched only when the date, balance and currency all exist.
            case 0: {
                // The header tint is set again in every branch, with the negative color here and
                // colorPrimaryDarkAlt from ordinal 3 on. A recycled row therefore never shows the
                // previous item's tint.
                sDB.adviceCellIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellIcon.getContext(), R.drawable.ic_e911_emergency_black_24dp));
                sDB.adviceCellIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellIcon.getContext(), R.color.colorNegativeValueAlt));
                sDB.adviceCellTitle.setText(sDB.adviceCellTitle.getContext().getString(R.string.ADVICES_NEGATIVE_BALANCE));
                // 0 is View.VISIBLE and 8 is View.GONE. GONE removes a view from layout, so the
                // hidden plan and region sections take no space in this row.
                sDB.adviceCellDescriptionIcon.setVisibility(0);
                sDB.adviceCellDescription.setVisibility(0);
                sDB.adviceCellDetailIcon.setVisibility(8);
                sDB.adviceCellDetail.setVisibility(8);
                sDB.adviceCellPresetIcon.setVisibility(8);
                sDB.adviceCellMessage.setVisibility(8);
                sDB.adviceCellSubCurrentLayout.setVisibility(8);
                sDB.adviceCellSubDivider.setVisibility(8);
                sDB.adviceCellSubArrow.setVisibility(8);
                sDB.adviceCellSubOptimalLayout.setVisibility(8);
                sDB.adviceCellSubDescA.setVisibility(8);
                sDB.adviceCellSubDescB.setVisibility(8);
                sDB.adviceCellSubCurrentRegion.setVisibility(8);
                sDB.adviceCellSubOptimalRegion.setVisibility(8);
                sDB.adviceCellSubRegionDivider.setVisibility(8);
                sDB.adviceCellSubPlanLayout.setVisibility(8);
                sDB.adviceCellSubPlanDivider.setVisibility(8);
                sDB.adviceCellSubPlanArrow.setVisibility(8);
                sDB.adviceCellSubPlanALayout.setVisibility(8);
                sDB.adviceCellSubPlanBLayout.setVisibility(8);
                sDB.adviceCellSubPlanCLayout.setVisibility(8);
                sDB.adviceCellSubDescC.setVisibility(8);

                // All three values are read below, for the month and year text, the amount and the
                // currency. When any one is missing, the block is skipped as a whole and the
                // card's visibility and text are left as they were.
                if (advice.getDate() != null && advice.getBalance() != null && advice.getCurrency() != null) {
                    sDB.adviceCellAlertCard.setVisibility(0);
                    sDB.adviceCellAlertIcon.setVisibility(8);
                    Context appContext = SubXApp.appContext;
                    Locale locale = LocaleUtils.getLocale();
                    // The "MMMM" pattern gives the full month name in the locale that
                    // LocaleUtils.getLocale() returns. The same formatter is reused for the
                    // message, the summary and the alert subtitle.
                    DateFormat monthFormat = new SimpleDateFormat("MMMM", locale);
                    // The year is turned into text with String.valueOf further down, so it never
                    // gets the grouping separators that a locale number format could insert.
                    int year = advice.getDate().get(1);
                    Context context = sDB.adviceCellDescription.getContext();
                    String monthName = monthFormat.format(advice.getDate().getTime());
                    // The month name is lowercased with the app locale first, so
                    // StringUtils.capitalize always starts from the same casing whatever the
                    // formatter returned. The locale is passed because case mapping depends on it.
                    String lowerMonthName = monthName.toLowerCase(LocaleUtils.getLocale());
                    // The capitalized month and the year fill the two placeholders of
                    // ADVICES_NEGATIVE_BALANCE_MESSAGE. Only this message uses the capitalized
                    // form.
                    String message = context.getString(R.string.ADVICES_NEGATIVE_BALANCE_MESSAGE, StringUtils.capitalize(lowerMonthName, LocaleUtils.getLocale()), String.valueOf(year));
                    // The formatted message is parsed as HTML by HtmlUtils.fromHtml, so markup in
                    // the string resource shows as styling instead of literal tags.
                    sDB.adviceCellDescription.setText(HtmlUtils.fromHtml(message, 63));
                    // The summary gets the raw formatter output, not the capitalized month used in
                    // the message, inside BILLS_CALENDAR_HEADER with the same year string. The
                    // alert subtitle below repeats the same text.
                    sDB.adviceCellSummary.setText(sDB.adviceCellSummary.getContext().getString(R.string.BILLS_CALENDAR_HEADER, monthFormat.format(advice.getDate().getTime()), String.valueOf(year)));
                    // The card's action is told apart only by the integer code given to
                    // ActionClickListener. This branch uses 0, and the other alert cards in this
                    // method use 1, 2 and 3.
                    sDB.adviceCellAlertCard.setOnClickListener(new ActionClickListener(this, 0));
                    // The stroke and ripple colors are set on every bind. Ordinal 5 restyles the
                    // same card with the primary colors, so a recycled card would otherwise keep
                    // the wrong palette.
                    sDB.adviceCellAlertCard.setStrokeColor(ContextCompat.getColor(sDB.adviceCellAlertCard.getContext(), R.color.colorValidationError));
                    sDB.adviceCellAlertCard.setRippleColor(ContextCompat.getColorStateList(sDB.adviceCellAlertCard.getContext(), R.color.colorValidationErrorFaded));
                    sDB.adviceCellAlertAmount.setTextColor(ContextCompat.getColor(sDB.adviceCellAlertAmount.getContext(), R.color.colorNegativeValueAlt));
                    sDB.adviceCellAlertTitle.setText(sDB.adviceCellAlertTitle.getContext().getString(R.string.REPORTS_BALANCE));
                    sDB.adviceCellAlertSubtitle.setText(sDB.adviceCellAlertSubtitle.getContext().getString(R.string.BILLS_CALENDAR_HEADER, monthFormat.format(advice.getDate().getTime()), String.valueOf(year)));
                    // The amount text comes from ViewBindingsKt.setCurrencyAmount using the
                    // balance and the currency. Only its text color is set directly in this
                    // branch.
                    ViewBindingsKt.setCurrencyAmount(sDB.adviceCellAlertAmount, advice.getBalance(), advice.getCurrency());
                    // The action label reads menu_bills. The click itself is handled by the
                    // listener wired above, not by this text.
                    sDB.adviceCellAlertAction.setText(sDB.adviceCellAlertAction.getContext().getString(R.string.menu_bills));
                }
                break;
            }
            // Ordinal 1 uses the ADVICES_HIGH_SPENDING title. Its section visibility matches
            // ordinal 0, but the alert data depends on one number only.
            case 1: {
                sDB.adviceCellIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellIcon.getContext(), R.drawable.ic_e911_emergency_black_24dp));
                sDB.adviceCellIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellIcon.getContext(), R.color.colorNegativeValueAlt));
                sDB.adviceCellTitle.setText(sDB.adviceCellTitle.getContext().getString(R.string.ADVICES_HIGH_SPENDING));
                sDB.adviceCellDescriptionIcon.setVisibility(0);
                sDB.adviceCellDescription.setVisibility(0);
                sDB.adviceCellDetailIcon.setVisibility(8);
                sDB.adviceCellDetail.setVisibility(8);
                sDB.adviceCellPresetIcon.setVisibility(8);
                sDB.adviceCellMessage.setVisibility(8);
                sDB.adviceCellSubCurrentLayout.setVisibility(8);
                sDB.adviceCellSubDivider.setVisibility(8);
                sDB.adviceCellSubArrow.setVisibility(8);
                sDB.adviceCellSubOptimalLayout.setVisibility(8);
                sDB.adviceCellSubDescA.setVisibility(8);
                sDB.adviceCellSubDescB.setVisibility(8);
                sDB.adviceCellSubCurrentRegion.setVisibility(8);
                sDB.adviceCellSubOptimalRegion.setVisibility(8);
                sDB.adviceCellSubRegionDivider.setVisibility(8);
                sDB.adviceCellSubPlanLayout.setVisibility(8);
                sDB.adviceCellSubPlanDivider.setVisibility(8);
                sDB.adviceCellSubPlanArrow.setVisibility(8);
                sDB.adviceCellSubPlanALayout.setVisibility(8);
                sDB.adviceCellSubPlanBLayout.setVisibility(8);
                sDB.adviceCellSubPlanCLayout.setVisibility(8);
                sDB.adviceCellSubDescC.setVisibility(8);

                // The comparison is strict: an average of 100.5 fills the card, while 100.0 or a
                // null average leaves it untouched. The null check must come first, because
                // unboxing a null Double in the comparison would throw.
                if (advice.getAvgSpending() != null && advice.getAvgSpending() > 100.0) {
                    sDB.adviceCellAlertCard.setVisibility(0);
                    // Unlike ordinal 0, this card shows its leading icon and sets it to ic_balance
                    // below.
                    sDB.adviceCellAlertIcon.setVisibility(0);
                    sDB.adviceCellDescription.setText(sDB.adviceCellDescription.getContext().getString(R.string.ADVICES_HIGH_SPENDING_MESSAGE));
                    Context appContext = SubXApp.appContext;
                    // The average is formatted once, and the same string goes into both the alert
                    // amount and the summary, so the two can never show different values.
                    String spendingText = DateUtils.formatNumber(LocaleUtils.getLocale(), advice.getAvgSpending(), 1, false, false, 56);
                    // Code 1 tells this card's action apart from the other alert cards.
                    sDB.adviceCellAlertCard.setOnClickListener(new ActionClickListener(this, 1));
                    sDB.adviceCellAlertCard.setStrokeColor(ContextCompat.getColor(sDB.adviceCellAlertCard.getContext(), R.color.colorValidationError));
                    sDB.adviceCellAlertCard.setRippleColor(ContextCompat.getColorStateList(sDB.adviceCellAlertCard.getContext(), R.color.colorValidationErrorFaded));
                    sDB.adviceCellAlertAmount.setTextColor(ContextCompat.getColor(sDB.adviceCellAlertAmount.getContext(), R.color.colorNegativeValueAlt));
                    sDB.adviceCellAlertTitle.setText(sDB.adviceCellAlertTitle.getContext().getString(R.string.ADVICES_SPENDING_BAR_TITLE));
                    sDB.adviceCellAlertIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellAlertIcon.getContext(), R.drawable.ic_balance_black_24dp));
                    // The subtitle is the fixed REGION_SCORE_HIGH string. It does not vary with
                    // the size of the average.
                    sDB.adviceCellAlertSubtitle.setText(sDB.adviceCellAlertSubtitle.getContext().getString(R.string.REGION_SCORE_HIGH));
                    sDB.adviceCellAlertAmount.setText(spendingText);
                    sDB.adviceCellAlertAction.setText(sDB.adviceCellAlertAction.getContext().getString(R.string.menu_reports));
                    sDB.adviceCellSummary.setText(spendingText);
                }
                break;
            }
            // Ordinal 2 uses the ADVICES_LOW_SCORE title. Unlike ordinals 0 and 1, the detail icon
            // and the detail text get their visibility only inside the guard below, together with
            // the alert card and its icon.
            case 2: {
                sDB.adviceCellIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellIcon.getContext(), R.drawable.ic_e911_emergency_black_24dp));
                sDB.adviceCellIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellIcon.getContext(), R.color.colorNegativeValueAlt));
                sDB.adviceCellTitle.setText(sDB.adviceCellTitle.getContext().getString(R.string.ADVICES_LOW_SCORE));
                sDB.adviceCellDescriptionIcon.setVisibility(0);
                sDB.adviceCellDescription.setVisibility(0);
                sDB.adviceCellPresetIcon.setVisibility(8);
                sDB.adviceCellMessage.setVisibility(8);
                sDB.adviceCellSubCurrentLayout.setVisibility(8);
                sDB.adviceCellSubDivider.setVisibility(8);
                sDB.adviceCellSubArrow.setVisibility(8);
                sDB.adviceCellSubOptimalLayout.setVisibility(8);
                sDB.adviceCellSubDescA.setVisibility(8);
                sDB.adviceCellSubDescB.setVisibility(8);
                sDB.adviceCellSubCurrentRegion.setVisibility(8);
                sDB.adviceCellSubOptimalRegion.setVisibility(8);
                sDB.adviceCellSubRegionDivider.setVisibility(8);
                sDB.adviceCellSubPlanLayout.setVisibility(8);
                sDB.adviceCellSubPlanDivider.setVisibility(8);
                sDB.adviceCellSubPlanArrow.setVisibility(8);
                sDB.adviceCellSubPlanALayout.setVisibility(8);
                sDB.adviceCellSubPlanBLayout.setVisibility(8);
                sDB.adviceCellSubPlanCLayout.setVisibility(8);
                sDB.adviceCellSubDescC.setVisibility(8);

                // Four values are needed: the income need and currency for the detail text, the
                // period for its cycle tag, and the region score for the summary and the alert
                // amount.
                if (advice.getIncomeNeed() != null && advice.getCurrency() != null && advice.getPeriod() != null
                        && advice.getRegionScore() != null) {
                    sDB.adviceCellDetailIcon.setVisibility(0);
                    sDB.adviceCellDetail.setVisibility(0);
                    sDB.adviceCellAlertCard.setVisibility(0);
                    sDB.adviceCellAlertIcon.setVisibility(0);
                    sDB.adviceCellDescription.setText(sDB.adviceCellDescription.getContext().getString(R.string.ADVICES_LOW_SCORE_MESSAGE));
                    sDB.adviceCellSummary.setText(advice.getRegionScore() + "/100");
                    // The detail row gets the money icon and the colorFont tint on every bind that
                    // passes the guard. This replaces whatever a previous item left in these
                    // views.
                    sDB.adviceCellDetailIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellDetailIcon.getContext(), R.drawable.ic_money_black_24dp));
                    sDB.adviceCellDetailIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellDetailIcon.getContext(), R.color.colorFont));
                    // The period maps to its short abbreviation resource. DAILY, WEEKLY, QUARTERLY
                    // and YEARLY have their own plurals. MONTHLY, any other constant and null all
                    // fall back to the monthly one.
                    RecurrenceInterval period = advice.getPeriod();
                    String shortPeriodAbbr;
                    if (period == null) {
                        // Quantity 1 selects the singular form of the plural, so the tag reads as
                        // a single period rather than a count.
                        shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellDetail, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                    } else {
                        switch (period) {
                            case DAILY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellDetail, R.plurals.CYCLE_PERIOD_DAILY_ABBR, 1);
                                break;
                            case WEEKLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellDetail, R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, 1);
                                break;
                            case QUARTERLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellDetail, R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, 1);
                                break;
                            case YEARLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellDetail, R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                                break;
                            case MONTHLY:
                            default:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellDetail, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                                break;
                        }
                    }
                    Context appContext = SubXApp.appContext;
                    // The income need is formatted as a currency amount in the advice's currency
                    // with the app locale. The result is the first argument of
                    // ADVICES_LOW_SCORE_DESC.
                    String incomeNeedText = DateUtils.formatCurrency(LocaleUtils.getLocale(), advice.getIncomeNeed(), advice.getCurrency(), false, false, false, 56);
                    // BINDING_CYCLE_TAG is formatted with quantity 1 and two arguments: the
                    // abbreviation and an empty string. The resulting tag becomes the second
                    // argument of the description.
                    String cycleTag = sDB.adviceCellDetail.getContext().getResources().getQuantityString(R.plurals.BINDING_CYCLE_TAG, 1, shortPeriodAbbr, "");
                    String text = sDB.adviceCellDetail.getContext().getString(R.string.ADVICES_LOW_SCORE_DESC, incomeNeedText, cycleTag);
                    // The color, the lato_regular typeface and the text size are reset here, so
                    // the detail view looks the same whatever an earlier bind set on it.
                    // setTextSize(float) takes scaled pixels, so this is 14sp.
                    sDB.adviceCellDetail.setTextColor(ContextCompat.getColor(sDB.adviceCellDetail.getContext(), R.color.colorFont));
                    sDB.adviceCellDetail.setTypeface(ResourcesCompat.getFont(sDB.adviceCellDetail.getContext(), R.font.lato_regular));
                    sDB.adviceCellDetail.setTextSize(14.0f);
                    // The description is parsed as HTML, so tags in ADVICES_LOW_SCORE_DESC style
                    // the amount and the tag inside it.
                    sDB.adviceCellDetail.setText(HtmlUtils.fromHtml(text, 63));
                    // Code 2 is the third of the alert-card action codes. It reuses the
                    // validation-error stroke and ripple of ordinals 0 and 1.
                    sDB.adviceCellAlertCard.setOnClickListener(new ActionClickListener(this, 2));
                    sDB.adviceCellAlertCard.setStrokeColor(ContextCompat.getColor(sDB.adviceCellAlertCard.getContext(), R.color.colorValidationError));
                    sDB.adviceCellAlertCard.setRippleColor(ContextCompat.getColorStateList(sDB.adviceCellAlertCard.getContext(), R.color.colorValidationErrorFaded));
                    sDB.adviceCellAlertAmount.setTextColor(ContextCompat.getColor(sDB.adviceCellAlertAmount.getContext(), R.color.colorNegativeValueAlt));
                    sDB.adviceCellAlertTitle.setText(sDB.adviceCellAlertTitle.getContext().getString(R.string.PRO_REGION_SCORE));
                    sDB.adviceCellAlertIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellAlertIcon.getContext(), R.drawable.ic_baseline_speed_black_24dp));
                    sDB.adviceCellAlertSubtitle.setText(sDB.adviceCellAlertSubtitle.getContext().getString(R.string.REGION_SCORE_LOW));
                    sDB.adviceCellAlertAmount.setText(advice.getRegionScore() + "/100");
                    // The action label and the alert title both read PRO_REGION_SCORE.
                    sDB.adviceCellAlertAction.setText(sDB.adviceCellAlertAction.getContext().getString(R.string.PRO_REGION_SCORE));
                }
                break;
            }
            // Ordinal 3 uses the ADVICES_BETTER_PLAN title. It hides the description and the alert
            // card, and shows the current-versus-optimal comparison with its two description
            // lines. The region flags stay hidden; ordinal 4 is the branch that shows them.
            case 3: {
                sDB.adviceCellIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellIcon.getContext(), R.drawable.ic_insights_black_24dp));
                sDB.adviceCellIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellIcon.getContext(), R.color.colorPrimaryDarkAlt));
                sDB.adviceCellTitle.setText(sDB.adviceCellTitle.getContext().getString(R.string.ADVICES_BETTER_PLAN));
                sDB.adviceCellDescriptionIcon.setVisibility(8);
                sDB.adviceCellDescription.setVisibility(8);
                sDB.adviceCellDetailIcon.setVisibility(8);
                sDB.adviceCellDetail.setVisibility(8);
                sDB.adviceCellAlertCard.setVisibility(8);
                sDB.adviceCellAlertIcon.setVisibility(8);
                sDB.adviceCellPresetIcon.setVisibility(0);
                sDB.adviceCellMessage.setVisibility(0);
                sDB.adviceCellSubCurrentLayout.setVisibility(0);
                sDB.adviceCellSubDivider.setVisibility(0);
                sDB.adviceCellSubArrow.setVisibility(0);
                sDB.adviceCellSubOptimalLayout.setVisibility(0);
                sDB.adviceCellSubDescA.setVisibility(0);
                sDB.adviceCellSubDescB.setVisibility(0);
                sDB.adviceCellSubCurrentRegion.setVisibility(8);
                sDB.adviceCellSubOptimalRegion.setVisibility(8);
                sDB.adviceCellSubRegionDivider.setVisibility(8);
                sDB.adviceCellSubPlanLayout.setVisibility(8);
                sDB.adviceCellSubPlanDivider.setVisibility(8);
                sDB.adviceCellSubPlanArrow.setVisibility(8);
                sDB.adviceCellSubPlanALayout.setVisibility(8);
                sDB.adviceCellSubPlanBLayout.setVisibility(8);
                sDB.adviceCellSubPlanCLayout.setVisibility(8);
                sDB.adviceCellSubDescC.setVisibility(8);

                // Selected for marquee scrolling, like the title. Plan names can be longer than
                // the comparison columns.
                sDB.adviceCellSubCurrentPlan.setSelected(true);
                sDB.adviceCellSubOptimalPlan.setSelected(true);

                // All six values are required. Currency, period and amountSaved feed the savings
                // line; percentLess feeds the percentage line; the two plans feed the columns and
                // the header. If any is missing, only the visibility set above applies.
                if (advice.getCurrency() != null && advice.getPeriod() != null && advice.getCurrentPlan() != null
                        && advice.getOptimalPlan() != null && advice.getPercentLess() != null && advice.getAmountSaved() != null) {
                    // When the preset subscription has an icon, it is drawn into the preset icon
                    // view with the named size and font dimension resources. Otherwise the
                    // description icon is shown instead and the preset image is cleared, so an
                    // earlier item's logo does not remain.
                    if (advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getIcon() != null) {
                        ViewBindingsKt.setIconImage(sDB.adviceCellPresetIcon, advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                    } else {
                        sDB.adviceCellDescriptionIcon.setVisibility(0);
                        sDB.adviceCellPresetIcon.setImageDrawable(null);
                    }
                    Context appContext = SubXApp.appContext;
                    // BidiFormatter.unicodeWrap adds directional marks when the name's direction
                    // differs from the locale's. A right-to-left name inside a left-to-right
                    // layout, or the reverse, then keeps its order. The same wrapped name feeds
                    // the message on the next line.
                    sDB.adviceCellSummary.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                    String message = sDB.adviceCellMessage.getContext().getString(R.string.ADVICES_BETTER_PLAN_MESSAGE, BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                    sDB.adviceCellMessage.setText(HtmlUtils.fromHtml(message, 63));
                    sDB.adviceCellSubCurrentTitle.setText(sDB.adviceCellSubCurrentTitle.getContext().getString(R.string.ADVICES_CURRENT_PLAN));
                    // The current plan's name is wrapped the same way before it goes into the
                    // current column, which is selected for marquee above.
                    sDB.adviceCellSubCurrentPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetPlan().getName()));
                    PresetPlan currentPresetPlan = advice.getCurrentPlan().getPresetPlan();
                    Currency currentCurrency = advice.getCurrentPlan().getCurrency();
                    // The plan and the currency of the current plan's relation are paired into a
                    // PresetPlanWithCurrency, which is what setPresetPlanAmount renders. The
                    // optimal column builds its own pair, so each column shows its plan in its own
                    // currency.
                    PresetPlanWithCurrency currentPlanWithCurrency = new PresetPlanWithCurrency(currentPresetPlan, currentCurrency);
                    ViewBindingsKt.setPresetPlanAmount(sDB.adviceCellSubCurrentAmount, currentPlanWithCurrency);
                    // The billing cycle tag comes from the preset plan's own billing cycle, not
                    // from advice.getPeriod(). The period is used only for the savings line below.
                    ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubCurrentCycle, advice.getCurrentPlan().getPresetPlan().getBillingCycle());
                    sDB.adviceCellSubOptimalTitle.setText(sDB.adviceCellSubOptimalTitle.getContext().getString(R.string.ADVICES_OPTIMAL_PLAN));
                    sDB.adviceCellSubOptimalPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getOptimalPlan().getPresetPlan().getName()));
                    PresetPlan optimalPresetPlan = advice.getOptimalPlan().getPresetPlan();
                    Currency optimalCurrency = advice.getOptimalPlan().getCurrency();
                    PresetPlanWithCurrency optimalPlanWithCurrency = new PresetPlanWithCurrency(optimalPresetPlan, optimalCurrency);
                    ViewBindingsKt.setPresetPlanAmount(sDB.adviceCellSubOptimalAmount, optimalPlanWithCurrency);
                    ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubOptimalCycle, advice.getOptimalPlan().getPresetPlan().getBillingCycle());

                    String descAStart = sDB.adviceCellSubDescA.getContext().getString(R.string.ADVICES_BETTER_PLAN_DESC_A_SPAN_1);
                    // intValue() drops any fraction before formatting, so a percentLess of 37.9 is
                    // shown as 37. With zero fraction digits, no decimals appear.
                    String percentText = DateUtils.formatNumber(LocaleUtils.getLocale(), advice.getPercentLess().intValue(), 0, false, false, 60);
                    String descAEnd = sDB.adviceCellSubDescA.getContext().getString(R.string.ADVICES_BETTER_PLAN_DESC_A_SPAN_3);
                    // The line is start text + percentage + end text. The span offsets below
                    // depend on this exact order, so adding text between the parts would shift the
                    // styling.
                    SpannableString descA = new SpannableString(StringFormatter.concat(descAStart, percentText, descAEnd));
                    int length = descAStart.length();
                    // StyleSpan(1) is Typeface.BOLD, and flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For an 8-character start and "37", the
                    // bold span covers [8,10), only the number.
                    descA.setSpan(new StyleSpan(1), length, percentText.length() + length, 33);
                    ForegroundColorSpan positiveColorSpan = new ForegroundColorSpan(ContextCompat.getColor(sDB.adviceCellSubDescA.getContext(), R.color.colorPositiveValue));
                    // The same [start, start + percent length) range also gets colorPositiveValue,
                    // so the percentage is bold and colored while the surrounding words stay
                    // plain.
                    descA.setSpan(positiveColorSpan, length, percentText.length() + length, 33);
                    sDB.adviceCellSubDescA.setText(descA);

                    // The saved amount is formatted in the advice's currency. The padded copy
                    // below carries a trailing space, which sits inside the bold span and
                    // separates the amount from the cycle tag.
                    String savedText = DateUtils.formatCurrency(LocaleUtils.getLocale(), advice.getAmountSaved(), advice.getCurrency(), false, false, false, 56);
                    // This is the same period-to-abbreviation mapping as in ordinal 2, resolved
                    // against the second description view.
                    RecurrenceInterval period = advice.getPeriod();
                    String shortPeriodAbbr;
                    if (period == null) {
                        shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                    } else {
                        switch (period) {
                            case DAILY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_DAILY_ABBR, 1);
                                break;
                            case WEEKLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, 1);
                                break;
                            case QUARTERLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, 1);
                                break;
                            case YEARLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                                break;
                            case MONTHLY:
                            default:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                                break;
                        }
                    }
                    String quantityString = sDB.adviceCellSubDescB.getContext().getResources().getQuantityString(R.plurals.BINDING_CYCLE_TAG, 1, shortPeriodAbbr, "");
                    String descBStart = sDB.adviceCellSubDescB.getContext().getString(R.string.ADVICES_BETTER_PLAN_DESC_B_SPAN_1);
                    String savedWithSpace = savedText.concat(" ");
                    String descBEnd = sDB.adviceCellSubDescB.getContext().getString(R.string.ADVICES_BETTER_PLAN_DESC_B_SPAN_4);
                    // The line is start + amount-with-space + cycle tag + end. For a 10-character
                    // start, a 6-character padded amount and a 4-character tag, the amount spans
                    // [10,16), the tag spans [16,20), and the end text is left unstyled.
                    SpannableString descB = new SpannableString(descBStart + savedWithSpace + quantityString + descBEnd);
                    int amountStart = descBStart.length();
                    int amountEnd = savedWithSpace.length() + amountStart;
                    // The amount range gets bold and colorPositiveValue, the same styling as the
                    // percentage in the first line.
                    descB.setSpan(new StyleSpan(1), amountStart, amountEnd, 33);
                    ForegroundColorSpan savedColorSpan = new ForegroundColorSpan(ContextCompat.getColor(sDB.adviceCellSubDescB.getContext(), R.color.colorPositiveValue));
                    descB.setSpan(savedColorSpan, amountStart, amountEnd, 33);
                    // The lato_light typeface is loaded through the detail view's context but
                    // applied to this line's tag range. FontTypefaceSpan carries it, since a plain
                    // span cannot take a Typeface object here.
                    Typeface typeface = ResourcesCompat.getFont(sDB.adviceCellDetail.getContext(), R.font.lato_light);
                    FontTypefaceSpan fontTypefaceSpan = new FontTypefaceSpan(typeface);
                    descB.setSpan(fontTypefaceSpan, amountEnd, quantityString.length() + amountEnd, 33);
                    // AbsoluteSizeSpan(16, true) sets the tag to 16 density-independent pixels,
                    // because the true flag means dip. The size stays fixed no matter what text
                    // size the view itself uses.
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
                    descB.setSpan(absoluteSizeSpan, amountEnd, quantityString.length() + amountEnd, 33);
                    sDB.adviceCellSubDescB.setText(descB);

                    // The two columns get separate AdviceClickListener instances with the codes 3
                    // and 4. The current column passes the advice before the holder, the optimal
                    // one passes the holder first.
                    sDB.adviceCellSubCurrentLayout.setOnClickListener(new AdviceClickListener(advice, this, 3));
                    // The status is taken from the advice's current subscription when both it and
                    // its Subscription exist; otherwise it stays null.
                    BillGenerator currentSub = advice.getCurrentSub();
                    Subscription subscription;
                    SubscriptionStatus status;
                    if (currentSub != null && (subscription = currentSub.getSubscription()) != null) {
                        status = subscription.getStatus();
                    } else {
                        status = null;
                    }
                    // Only ACTIVE gives the COMMON_STRING_CANCEL label. Any other status,
                    // including the null case, shows SUB_STATUS_CANCELLED.
                    sDB.adviceCellSubCurrentAction.setText(status == SubscriptionStatus.ACTIVE ? sDB.adviceCellSubCurrentAction.getContext().getString(R.string.COMMON_STRING_CANCEL) : sDB.adviceCellSubCurrentAction.getContext().getString(R.string.SUB_STATUS_CANCELLED));
                    sDB.adviceCellSubOptimalLayout.setOnClickListener(new AdviceClickListener(this, advice, 4));
                }
                break;
            }
            // Ordinal 4 uses the ADVICES_BETTER_REGION title. It mirrors ordinal 3 but also shows
            // the two region flags and their divider. It uses the region strings and the listener
            // codes 5 and 6.
            case 4: {
                sDB.adviceCellIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellIcon.getContext(), R.drawable.ic_insights_black_24dp));
                sDB.adviceCellIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellIcon.getContext(), R.color.colorPrimaryDarkAlt));
                sDB.adviceCellTitle.setText(sDB.adviceCellTitle.getContext().getString(R.string.ADVICES_BETTER_REGION));
                sDB.adviceCellDescriptionIcon.setVisibility(8);
                sDB.adviceCellDescription.setVisibility(8);
                sDB.adviceCellDetailIcon.setVisibility(8);
                sDB.adviceCellDetail.setVisibility(8);
                sDB.adviceCellAlertCard.setVisibility(8);
                sDB.adviceCellAlertIcon.setVisibility(8);
                sDB.adviceCellPresetIcon.setVisibility(0);
                sDB.adviceCellMessage.setVisibility(0);
                sDB.adviceCellSubCurrentLayout.setVisibility(0);
                sDB.adviceCellSubDivider.setVisibility(0);
                sDB.adviceCellSubArrow.setVisibility(0);
                sDB.adviceCellSubOptimalLayout.setVisibility(0);
                sDB.adviceCellSubDescA.setVisibility(0);
                sDB.adviceCellSubDescB.setVisibility(0);
                sDB.adviceCellSubCurrentRegion.setVisibility(0);
                sDB.adviceCellSubOptimalRegion.setVisibility(0);
                sDB.adviceCellSubRegionDivider.setVisibility(0);
                sDB.adviceCellSubPlanLayout.setVisibility(8);
                sDB.adviceCellSubPlanDivider.setVisibility(8);
                sDB.adviceCellSubPlanArrow.setVisibility(8);
                sDB.adviceCellSubPlanALayout.setVisibility(8);
                sDB.adviceCellSubPlanBLayout.setVisibility(8);
                sDB.adviceCellSubPlanCLayout.setVisibility(8);
                sDB.adviceCellSubDescC.setVisibility(8);

                sDB.adviceCellSubCurrentPlan.setSelected(true);
                sDB.adviceCellSubOptimalPlan.setSelected(true);

                // The same six values are required as in ordinal 3. Without them the region flags
                // keep whatever drawing a previous bind gave them, although they are made visible
                // above.
                if (advice.getCurrency() != null && advice.getPeriod() != null && advice.getCurrentPlan() != null
                        && advice.getOptimalPlan() != null && advice.getPercentLess() != null && advice.getAmountSaved() != null) {
                    if (advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getIcon() != null) {
                        ViewBindingsKt.setIconImage(sDB.adviceCellPresetIcon, advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                    } else {
                        sDB.adviceCellDescriptionIcon.setVisibility(0);
                        sDB.adviceCellPresetIcon.setImageDrawable(null);
                    }
                    Context appContext = SubXApp.appContext;
                    // The summary and the message both use the wrapped name of the current plan's
                    // preset subscription, as in ordinal 3, with ADVICES_BETTER_REGION_MESSAGE as
                    // the template.
                    sDB.adviceCellSummary.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                    String message = sDB.adviceCellMessage.getContext().getString(R.string.ADVICES_BETTER_REGION_MESSAGE, BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                    sDB.adviceCellMessage.setText(HtmlUtils.fromHtml(message, 63));
                    sDB.adviceCellSubCurrentTitle.setText(sDB.adviceCellSubCurrentTitle.getContext().getString(R.string.ADVICES_CURRENT_REGION_PLAN));
                    // Each column shows the flag of its own plan's region, read through
                    // getPresetRegion().getPresetRegion().getRegion(). This lets the two columns
                    // differ by region even when their plan names match.
                    ViewBindingsKt.setRegionFlag(sDB.adviceCellSubCurrentRegion, advice.getCurrentPlan().getPresetRegion().getPresetRegion().getRegion());
                    sDB.adviceCellSubCurrentPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetPlan().getName()));
                    PresetPlan currentPresetPlan = advice.getCurrentPlan().getPresetPlan();
                    Currency currentCurrency = advice.getCurrentPlan().getCurrency();
                    PresetPlanWithCurrency currentPlanWithCurrency = new PresetPlanWithCurrency(currentPresetPlan, currentCurrency);
                    ViewBindingsKt.setPresetPlanAmount(sDB.adviceCellSubCurrentAmount, currentPlanWithCurrency);
                    ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubCurrentCycle, advice.getCurrentPlan().getPresetPlan().getBillingCycle());
                    sDB.adviceCellSubOptimalTitle.setText(sDB.adviceCellSubOptimalTitle.getContext().getString(R.string.ADVICES_OPTIMAL_REGION_PLAN));
                    ViewBindingsKt.setRegionFlag(sDB.adviceCellSubOptimalRegion, advice.getOptimalPlan().getPresetRegion().getPresetRegion().getRegion());
                    sDB.adviceCellSubOptimalPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getOptimalPlan().getPresetPlan().getName()));
                    PresetPlan optimalPresetPlan = advice.getOptimalPlan().getPresetPlan();
                    Currency optimalCurrency = advice.getOptimalPlan().getCurrency();
                    PresetPlanWithCurrency optimalPlanWithCurrency = new PresetPlanWithCurrency(optimalPresetPlan, optimalCurrency);
                    ViewBindingsKt.setPresetPlanAmount(sDB.adviceCellSubOptimalAmount, optimalPlanWithCurrency);
                    ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubOptimalCycle, advice.getOptimalPlan().getPresetPlan().getBillingCycle());

                    String descAStart = sDB.adviceCellSubDescA.getContext().getString(R.string.ADVICES_BETTER_REGION_DESC_A_SPAN_1);
                    // This percentage follows the same truncation and span layout as in ordinal 3.
                    // Only the surrounding string resources differ.
                    String percentText = DateUtils.formatNumber(LocaleUtils.getLocale(), advice.getPercentLess().intValue(), 0, false, false, 60);
                    String descAEnd = sDB.adviceCellSubDescA.getContext().getString(R.string.ADVICES_BETTER_REGION_DESC_A_SPAN_3);
                    SpannableString descA = new SpannableString(StringFormatter.concat(descAStart, percentText, descAEnd));
                    int length = descAStart.length();
                    descA.setSpan(new StyleSpan(1), length, percentText.length() + length, 33);
                    ForegroundColorSpan positiveColorSpan = new ForegroundColorSpan(ContextCompat.getColor(sDB.adviceCellSubDescA.getContext(), R.color.colorPositiveValue));
                    descA.setSpan(positiveColorSpan, length, percentText.length() + length, 33);
                    sDB.adviceCellSubDescA.setText(descA);

                    String savedText = DateUtils.formatCurrency(LocaleUtils.getLocale(), advice.getAmountSaved(), advice.getCurrency(), false, false, false, 56);
                    RecurrenceInterval period = advice.getPeriod();
                    String shortPeriodAbbr;
                    if (period == null) {
                        shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                    } else {
                        switch (period) {
                            case DAILY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_DAILY_ABBR, 1);
                                break;
                            case WEEKLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, 1);
                                break;
                            case QUARTERLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, 1);
                                break;
                            case YEARLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                                break;
                            case MONTHLY:
                            default:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescB, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                                break;
                        }
                    }
                    String quantityString = sDB.adviceCellSubDescB.getContext().getResources().getQuantityString(R.plurals.BINDING_CYCLE_TAG, 1, shortPeriodAbbr, "");
                    String descBStart = sDB.adviceCellSubDescB.getContext().getString(R.string.ADVICES_BETTER_REGION_DESC_B_SPAN_1);
                    String savedWithSpace = savedText.concat(" ");
                    String descBEnd = sDB.adviceCellSubDescB.getContext().getString(R.string.ADVICES_BETTER_REGION_DESC_B_SPAN_4);
                    // Same layout as the savings line of ordinal 3: the amount range is bold and
                    // positive-colored, and the cycle tag range is light and 16dip.
                    SpannableString descB = new SpannableString(descBStart + savedWithSpace + quantityString + descBEnd);
                    int amountStart = descBStart.length();
                    int amountEnd = savedWithSpace.length() + amountStart;
                    descB.setSpan(new StyleSpan(1), amountStart, amountEnd, 33);
                    ForegroundColorSpan savedColorSpan = new ForegroundColorSpan(ContextCompat.getColor(sDB.adviceCellSubDescB.getContext(), R.color.colorPositiveValue));
                    descB.setSpan(savedColorSpan, amountStart, amountEnd, 33);
                    Typeface typeface = ResourcesCompat.getFont(sDB.adviceCellDetail.getContext(), R.font.lato_light);
                    FontTypefaceSpan fontTypefaceSpan = new FontTypefaceSpan(typeface);
                    descB.setSpan(fontTypefaceSpan, amountEnd, quantityString.length() + amountEnd, 33);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
                    descB.setSpan(absoluteSizeSpan, amountEnd, quantityString.length() + amountEnd, 33);
                    sDB.adviceCellSubDescB.setText(descB);

                    // Codes 5 and 6 keep this branch's column taps apart from ordinal 3's codes 3
                    // and 4, though the views are the same.
                    sDB.adviceCellSubCurrentLayout.setOnClickListener(new AdviceClickListener(advice, this, 5));
                    BillGenerator currentSub = advice.getCurrentSub();
                    Subscription subscription;
                    SubscriptionStatus status;
                    if (currentSub != null && (subscription = currentSub.getSubscription()) != null) {
                        status = subscription.getStatus();
                    } else {
                        status = null;
                    }
                    sDB.adviceCellSubCurrentAction.setText(status == SubscriptionStatus.ACTIVE ? sDB.adviceCellSubCurrentAction.getContext().getString(R.string.COMMON_STRING_CANCEL) : sDB.adviceCellSubCurrentAction.getContext().getString(R.string.SUB_STATUS_CANCELLED));
                    sDB.adviceCellSubOptimalLayout.setOnClickListener(new AdviceClickListener(this, advice, 6));
                }
                break;
            }
            // Ordinal 5 uses the ADVICES_MANY_PAYMENTS title. The description block is visible.
            // The plan and region sections are hidden, and the detail views and alert card are set
            // only when the counts qualify.
            case 5: {
                sDB.adviceCellIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellIcon.getContext(), R.drawable.ic_insights_black_24dp));
                sDB.adviceCellIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellIcon.getContext(), R.color.colorPrimaryDarkAlt));
                sDB.adviceCellTitle.setText(sDB.adviceCellTitle.getContext().getString(R.string.ADVICES_MANY_PAYMENTS));
                sDB.adviceCellDescriptionIcon.setVisibility(0);
                sDB.adviceCellDescription.setVisibility(0);
                sDB.adviceCellPresetIcon.setVisibility(8);
                sDB.adviceCellMessage.setVisibility(8);
                sDB.adviceCellSubCurrentLayout.setVisibility(8);
                sDB.adviceCellSubDivider.setVisibility(8);
                sDB.adviceCellSubArrow.setVisibility(8);
                sDB.adviceCellSubOptimalLayout.setVisibility(8);
                sDB.adviceCellSubDescA.setVisibility(8);
                sDB.adviceCellSubDescB.setVisibility(8);
                sDB.adviceCellSubCurrentRegion.setVisibility(8);
                sDB.adviceCellSubOptimalRegion.setVisibility(8);
                sDB.adviceCellSubRegionDivider.setVisibility(8);
                sDB.adviceCellSubPlanLayout.setVisibility(8);
                sDB.adviceCellSubPlanDivider.setVisibility(8);
                sDB.adviceCellSubPlanArrow.setVisibility(8);
                sDB.adviceCellSubPlanALayout.setVisibility(8);
                sDB.adviceCellSubPlanBLayout.setVisibility(8);
                sDB.adviceCellSubPlanCLayout.setVisibility(8);
                sDB.adviceCellSubDescC.setVisibility(8);

                // Both counts must be present, and the local one must be strictly greater. With 4
                // against 2 the card is filled; with 3 against 3 nothing below runs.
                if (advice.getLocalAvgPaymentMethodsInUse() != null && advice.getGlobalAvgPaymentMethodsInUse() != null
                        && advice.getLocalAvgPaymentMethodsInUse().intValue() > advice.getGlobalAvgPaymentMethodsInUse().intValue()) {
                    sDB.adviceCellDetailIcon.setVisibility(8);
                    sDB.adviceCellDetail.setVisibility(8);
                    sDB.adviceCellAlertCard.setVisibility(0);
                    sDB.adviceCellAlertIcon.setVisibility(8);
                    // The summary and the alert amount both show the local count as plain text
                    // through toString, with no locale number formatting.
                    sDB.adviceCellSummary.setText(advice.getLocalAvgPaymentMethodsInUse().toString());
                    String descStart = sDB.adviceCellDescription.getContext().getString(R.string.ADVICES_MANY_PAYMENTS_DESC_SPAN_1);
                    String descMiddle = sDB.adviceCellDescription.getContext().getString(R.string.ADVICES_MANY_PAYMENTS_DESC_SPAN_3);
                    String descEnd = sDB.adviceCellDescription.getContext().getString(R.string.ADVICES_MANY_PAYMENTS_DESC_SPAN_5);
                    Integer localAvgPaymentMethodsInUse = advice.getLocalAvgPaymentMethodsInUse();
                    Integer globalAvgPaymentMethodsInUse = advice.getGlobalAvgPaymentMethodsInUse();
                    // The text is start + local count + middle + global count + end. Each count is
                    // turned into text with its toString, which is also what the offsets below
                    // measure.
                    SpannableString description = new SpannableString(descStart + localAvgPaymentMethodsInUse + descMiddle + globalAvgPaymentMethodsInUse + descEnd);
                    // The local count begins right after the start text. With a 12-character start
                    // and a count of 4, the bold and color span is [12,13).
                    int localStart = descStart.length();
                    int localEnd = advice.getLocalAvgPaymentMethodsInUse().toString().length() + localStart;
                    description.setSpan(new StyleSpan(1), localStart, localEnd, 33);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(sDB.adviceCellDescription.getContext(), R.color.colorPrimaryDarkAlt));
                    description.setSpan(foregroundColorSpan, localStart, localEnd, 33);
                    // The global count begins after the local count and the middle text.
                    // Continuing the example, a 20-character middle puts it at 33, so a global
                    // count of 2 is bold over [33,34).
                    int globalStart = descMiddle.length() + localEnd;
                    // The global count is only bolded. Only the local count also gets
                    // colorPrimaryDarkAlt.
                    description.setSpan(new StyleSpan(1), globalStart, advice.getGlobalAvgPaymentMethodsInUse().toString().length() + globalStart, 33);
                    sDB.adviceCellDescription.setText(description);
                    // Code 3 is the last alert-card action code. This card uses the primary
                    // stroke, ripple and amount colors instead of the validation-error set that
                    // ordinals 0 to 2 use.
                    sDB.adviceCellAlertCard.setOnClickListener(new ActionClickListener(this, 3));
                    sDB.adviceCellAlertCard.setStrokeColor(ContextCompat.getColor(sDB.adviceCellAlertCard.getContext(), R.color.colorPrimaryDarkAlt));
                    sDB.adviceCellAlertCard.setRippleColor(ContextCompat.getColorStateList(sDB.adviceCellAlertCard.getContext(), R.color.colorPrimaryDarkFadedAlt));
                    sDB.adviceCellAlertAmount.setTextColor(ContextCompat.getColor(sDB.adviceCellAlertAmount.getContext(), R.color.colorPrimaryDarkAlt));
                    sDB.adviceCellAlertTitle.setText(sDB.adviceCellAlertTitle.getContext().getString(R.string.ADVICES_TOO_MANY_PM_LABEL));
                    sDB.adviceCellAlertSubtitle.setText(sDB.adviceCellAlertSubtitle.getContext().getString(R.string.ADVICES_TOO_MANY_PM_VALUE));
                    sDB.adviceCellAlertAmount.setText(advice.getLocalAvgPaymentMethodsInUse().toString());
                    sDB.adviceCellAlertAction.setText(sDB.adviceCellAlertAction.getContext().getString(R.string.menu_subs));
                }
                break;
            }
            // Ordinal 6 uses the ADVICES_OTHER_SERVICES title. It shows the message and a list
            // made of the current plan and up to three alternatives.
            case 6: {
                sDB.adviceCellIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellIcon.getContext(), R.drawable.ic_insights_black_24dp));
                sDB.adviceCellIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellIcon.getContext(), R.color.colorPrimaryDarkAlt));
                sDB.adviceCellTitle.setText(sDB.adviceCellTitle.getContext().getString(R.string.ADVICES_OTHER_SERVICES));
                sDB.adviceCellDescriptionIcon.setVisibility(8);
                sDB.adviceCellDescription.setVisibility(8);
                sDB.adviceCellDetailIcon.setVisibility(8);
                sDB.adviceCellDetail.setVisibility(8);
                sDB.adviceCellAlertCard.setVisibility(8);
                sDB.adviceCellAlertIcon.setVisibility(8);
                sDB.adviceCellPresetIcon.setVisibility(8);
                sDB.adviceCellMessage.setVisibility(0);
                sDB.adviceCellSubCurrentLayout.setVisibility(8);
                sDB.adviceCellSubDivider.setVisibility(8);
                sDB.adviceCellSubArrow.setVisibility(8);
                sDB.adviceCellSubOptimalLayout.setVisibility(8);
                sDB.adviceCellSubDescA.setVisibility(8);
                sDB.adviceCellSubDescB.setVisibility(8);
                sDB.adviceCellSubCurrentRegion.setVisibility(8);
                sDB.adviceCellSubOptimalRegion.setVisibility(8);
                sDB.adviceCellSubRegionDivider.setVisibility(8);
                sDB.adviceCellSubPlanLayout.setVisibility(0);
                sDB.adviceCellSubPlanDivider.setVisibility(0);
                sDB.adviceCellSubPlanArrow.setVisibility(0);
                // Each alternative row is shown only when its plan exists. This is decided before
                // the guard, so missing plans B and C hide their rows even if the data block below
                // is skipped.
                sDB.adviceCellSubPlanALayout.setVisibility(advice.getPlanA() != null ? 0 : 8);
                sDB.adviceCellSubPlanBLayout.setVisibility(advice.getPlanB() != null ? 0 : 8);
                sDB.adviceCellSubPlanCLayout.setVisibility(advice.getPlanC() != null ? 0 : 8);
                sDB.adviceCellSubDescC.setVisibility(8);

                // All four plan-name texts are selected so long names can marquee. Ordinal 7
                // selects only the A, B and C ones.
                sDB.adviceCellSubPlanPlan.setSelected(true);
                sDB.adviceCellSubPlanAPlan.setSelected(true);
                sDB.adviceCellSubPlanBPlan.setSelected(true);
                sDB.adviceCellSubPlanCPlan.setSelected(true);

                // The data block needs the currency, the period, the current plan and at least
                // plan A. Plans B and C are optional and checked one by one further down.
                if (advice.getCurrency() != null && advice.getPeriod() != null && advice.getCurrentPlan() != null
                        && advice.getPlanA() != null) {
                    Context appContext = SubXApp.appContext;
                    sDB.adviceCellSummary.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                    // The description icon is shown and the preset image is cleared. The preset
                    // icon view is GONE in this branch anyway, and the current plan's logo appears
                    // in the list row instead.
                    sDB.adviceCellDescriptionIcon.setVisibility(0);
                    sDB.adviceCellPresetIcon.setImageDrawable(null);
                    String message = sDB.adviceCellMessage.getContext().getString(R.string.ADVICES_OTHER_SERVICES_MESSAGE, BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                    sDB.adviceCellMessage.setText(HtmlUtils.fromHtml(message, 63));
                    // The first list row describes the current plan: its icon, the wrapped
                    // subscription and plan names, the amount in its relation's currency and its
                    // billing cycle tag.
                    ViewBindingsKt.setIconImage(sDB.adviceCellSubPlanIcon, advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                    sDB.adviceCellSubPlanName.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                    sDB.adviceCellSubPlanPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getCurrentPlan().getPresetPlan().getName()));
                    PresetPlan presetPlan = advice.getCurrentPlan().getPresetPlan();
                    Currency currency = advice.getCurrentPlan().getCurrency();
                    PresetPlanWithCurrency presetPlanWithCurrency = new PresetPlanWithCurrency(presetPlan, currency);
                    ViewBindingsKt.setPresetPlanAmount(sDB.adviceCellSubPlanAmount, presetPlanWithCurrency);
                    ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubPlanCycle, advice.getCurrentPlan().getPresetPlan().getBillingCycle());

                    // Plan A gets the same row layout. Its action reads
                    // SUBSCRIPTIONS_SUB_CELL_ADD, and its tap goes through AdviceClickListener
                    // with code 7.
                    ViewBindingsKt.setIconImage(sDB.adviceCellSubPlanAIcon, advice.getPlanA().getPresetRegion().getPresetSubscription().getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                    sDB.adviceCellSubPlanAName.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getPlanA().getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                    sDB.adviceCellSubPlanAPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getPlanA().getPresetPlan().getName()));
                    PresetPlan presetPlanA = advice.getPlanA().getPresetPlan();
                    Currency currencyA = advice.getPlanA().getCurrency();
                    PresetPlanWithCurrency presetPlanWithCurrencyA = new PresetPlanWithCurrency(presetPlanA, currencyA);
                    ViewBindingsKt.setPresetPlanAmount(sDB.adviceCellSubPlanAAmount, presetPlanWithCurrencyA);
                    ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubPlanACycle, advice.getPlanA().getPresetPlan().getBillingCycle());
                    sDB.adviceCellSubPlanAAction.setText(sDB.adviceCellSubPlanAAction.getContext().getString(R.string.SUBSCRIPTIONS_SUB_CELL_ADD));
                    sDB.adviceCellSubPlanALayout.setOnClickListener(new AdviceClickListener(this, advice, 7));

                    // Plan B is filled only when present. Its listener is an ItemClickListener
                    // that carries the plan itself and code 1. Plan C below uses code 0.
                    PresetPlanWithRelations planB = advice.getPlanB();
                    if (planB != null) {
                        ViewBindingsKt.setIconImage(sDB.adviceCellSubPlanBIcon, planB.getPresetRegion().getPresetSubscription().getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                        sDB.adviceCellSubPlanBName.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(planB.getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                        sDB.adviceCellSubPlanBPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(planB.getPresetPlan().getName()));
                        PresetPlan presetPlanB = planB.getPresetPlan();
                        Currency currencyB = planB.getCurrency();
                        PresetPlanWithCurrency presetPlanWithCurrencyB = new PresetPlanWithCurrency(presetPlanB, currencyB);
                        ViewBindingsKt.setPresetPlanAmount(sDB.adviceCellSubPlanBAmount, presetPlanWithCurrencyB);
                        ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubPlanBCycle, planB.getPresetPlan().getBillingCycle());
                        sDB.adviceCellSubPlanBAction.setText(sDB.adviceCellSubPlanBAction.getContext().getString(R.string.SUBSCRIPTIONS_SUB_CELL_ADD));
                        sDB.adviceCellSubPlanBLayout.setOnClickListener(new ItemClickListener(this, planB, 1));
                    }
                    PresetPlanWithRelations planC = advice.getPlanC();
                    if (planC != null) {
                        ViewBindingsKt.setIconImage(sDB.adviceCellSubPlanCIcon, planC.getPresetRegion().getPresetSubscription().getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                        sDB.adviceCellSubPlanCName.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(planC.getPresetRegion().getPresetSubscription().getPresetSubscription().getName()));
                        sDB.adviceCellSubPlanCPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(planC.getPresetPlan().getName()));
                        PresetPlan presetPlanC = planC.getPresetPlan();
                        Currency currencyC = planC.getCurrency();
                        PresetPlanWithCurrency presetPlanWithCurrencyC = new PresetPlanWithCurrency(presetPlanC, currencyC);
                        ViewBindingsKt.setPresetPlanAmount(sDB.adviceCellSubPlanCAmount, presetPlanWithCurrencyC);
                        ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubPlanCCycle, planC.getPresetPlan().getBillingCycle());
                        sDB.adviceCellSubPlanCAction.setText(sDB.adviceCellSubPlanCAction.getContext().getString(R.string.SUBSCRIPTIONS_SUB_CELL_ADD));
                        sDB.adviceCellSubPlanCLayout.setOnClickListener(new ItemClickListener(this, planC, 0));
                    }
                    // The current plan row's tap uses AdviceClickListener code 0. Its action label
                    // follows the same rule as elsewhere: cancel only when the current
                    // subscription is ACTIVE.
                    sDB.adviceCellSubPlanLayout.setOnClickListener(new AdviceClickListener(advice, this, 0));
                    BillGenerator currentSub = advice.getCurrentSub();
                    Subscription subscription;
                    SubscriptionStatus status;
                    if (currentSub != null && (subscription = currentSub.getSubscription()) != null) {
                        status = subscription.getStatus();
                    } else {
                        status = null;
                    }
                    sDB.adviceCellSubPlanAction.setText(status == SubscriptionStatus.ACTIVE ? sDB.adviceCellSubPlanAction.getContext().getString(R.string.COMMON_STRING_CANCEL) : sDB.adviceCellSubPlanAction.getContext().getString(R.string.SUB_STATUS_CANCELLED));
                }
                break;
            }
            // Ordinal 7 uses the ADVICES_MANY_SERVICES title. It shows the message, up to three of
            // the user's subscriptions and the summary line, while the description icon stays
            // visible without its text.
            case 7: {
                sDB.adviceCellIcon.setImageDrawable(ContextCompat.getDrawable(sDB.adviceCellIcon.getContext(), R.drawable.ic_insights_black_24dp));
                sDB.adviceCellIcon.setColorFilter(ContextCompat.getColor(sDB.adviceCellIcon.getContext(), R.color.colorPrimaryDarkAlt));
                sDB.adviceCellTitle.setText(sDB.adviceCellTitle.getContext().getString(R.string.ADVICES_MANY_SERVICES));
                sDB.adviceCellDescriptionIcon.setVisibility(0);
                sDB.adviceCellDescription.setVisibility(8);
                sDB.adviceCellDetailIcon.setVisibility(8);
                sDB.adviceCellDetail.setVisibility(8);
                sDB.adviceCellAlertCard.setVisibility(8);
                sDB.adviceCellAlertIcon.setVisibility(8);
                sDB.adviceCellPresetIcon.setVisibility(8);
                sDB.adviceCellMessage.setVisibility(0);
                sDB.adviceCellSubCurrentLayout.setVisibility(8);
                sDB.adviceCellSubDivider.setVisibility(8);
                sDB.adviceCellSubArrow.setVisibility(8);
                sDB.adviceCellSubOptimalLayout.setVisibility(8);
                sDB.adviceCellSubDescA.setVisibility(8);
                sDB.adviceCellSubDescB.setVisibility(8);
                sDB.adviceCellSubCurrentRegion.setVisibility(8);
                sDB.adviceCellSubOptimalRegion.setVisibility(8);
                sDB.adviceCellSubRegionDivider.setVisibility(8);
                sDB.adviceCellSubPlanLayout.setVisibility(8);
                sDB.adviceCellSubPlanDivider.setVisibility(8);
                sDB.adviceCellSubPlanArrow.setVisibility(8);
                // The row visibility comes from the nullness of subA, subB and subC, decided
                // outside the guard as in ordinal 6.
                sDB.adviceCellSubPlanALayout.setVisibility(advice.getSubA() != null ? 0 : 8);
                sDB.adviceCellSubPlanBLayout.setVisibility(advice.getSubB() != null ? 0 : 8);
                sDB.adviceCellSubPlanCLayout.setVisibility(advice.getSubC() != null ? 0 : 8);
                sDB.adviceCellSubDescC.setVisibility(0);

                sDB.adviceCellSubPlanAPlan.setSelected(true);
                sDB.adviceCellSubPlanBPlan.setSelected(true);
                sDB.adviceCellSubPlanCPlan.setSelected(true);

                // SubA and subB are both required, plus the currency, the period, amountSaved and
                // amountCancellations for the summary line. SubC is optional.
                if (advice.getCurrency() != null && advice.getPeriod() != null && advice.getSubA() != null && advice.getSubB() != null
                        && advice.getAmountSaved() != null && advice.getAmountCancellations() != null) {
                    sDB.adviceCellMessage.setText(sDB.adviceCellMessage.getContext().getString(R.string.ADVICES_MANY_SERVICES_MESSAGE));

                    // The category of the first subscription, else of the second one.
                    String categoryName = null;
                    PresetPlanWithRelations preset = advice.getSubA().getPreset();
                    PresetRegionWithPresetSubscription presetRegion;
                    PresetSubscriptionWithIcon presetSubscriptionWithIcon;
                    PresetSubscription presetSubscription;
                    Category category;
                    // The chain preset, region, preset subscription, category is walked one link
                    // at a time. Any null link skips the block and leaves categoryName null.
                    if (preset != null && (presetRegion = preset.getPresetRegion()) != null
                            && (presetSubscriptionWithIcon = presetRegion.getPresetSubscription()) != null
                            && (presetSubscription = presetSubscriptionWithIcon.getPresetSubscription()) != null
                            && (category = presetSubscription.getCategory()) != null) {
                        Context context = sDB.adviceCellSummary.getContext();
                        // category.getName takes the summary view's context, so the name is
                        // resolved with that view's context.
                        categoryName = category.getName(context);
                    }
                    // A null name, whether from a broken chain or from getName itself, triggers
                    // the same walk on subB. If subB's chain also breaks, the empty string clears
                    // the summary so the previous item's text does not remain.
                    if (categoryName == null) {
                        PresetPlanWithRelations presetB = advice.getSubB().getPreset();
                        if (presetB != null && (presetRegion = presetB.getPresetRegion()) != null
                                && (presetSubscriptionWithIcon = presetRegion.getPresetSubscription()) != null
                                && (presetSubscription = presetSubscriptionWithIcon.getPresetSubscription()) != null
                                && (category = presetSubscription.getCategory()) != null) {
                            Context context = sDB.adviceCellSummary.getContext();
                            categoryName = category.getName(context);
                        } else {
                            categoryName = "";
                        }
                    }
                    sDB.adviceCellSummary.setText(categoryName);

                    ViewBindingsKt.setIconImage(sDB.adviceCellSubPlanAIcon, advice.getSubA().getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                    Context appContext = SubXApp.appContext;
                    sDB.adviceCellSubPlanAName.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getSubA().getSubscription().getName()));
                    // An empty plan falls back to the preset plan's name.
                    String plan = advice.getSubA().getSubscription().getPlan();
                    // getPlan() must be non-null here because length() is called on it. An empty
                    // string is turned into null so that it joins the missing-plan path below.
                    if (plan.length() == 0) {
                        plan = null;
                    }
                    if (plan == null) {
                        PresetPlanWithRelations presetA = advice.getSubA().getPreset();
                        PresetPlan presetPlan;
                        // The preset's plan name is used when the preset and its plan exist.
                        // Otherwise plan becomes null, and it is then replaced by "" so the later
                        // unicodeWrap and setText always receive a non-null string.
                        if (presetA != null && (presetPlan = presetA.getPresetPlan()) != null) {
                            plan = presetPlan.getName();
                        } else {
                            plan = null;
                        }
                        if (plan == null) {
                            plan = "";
                        }
                    }
                    sDB.adviceCellSubPlanAPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(plan));
                    // SubscriptionIncomeMapper converts the subscription into the type that
                    // setSubscriptionAmount takes. The mode is EXPENSES, and the same mode is
                    // reused for rows B and C.
                    SubscriptionIncomeWithRelations subscriptionIncome = SubscriptionIncomeMapper.toSubscriptionIncome(advice.getSubA());
                    SubscriptionMode mode = SubscriptionMode.EXPENSES;
                    ViewBindingsKt.setSubscriptionAmount(sDB.adviceCellSubPlanAAmount, subscriptionIncome, mode, true);
                    ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubPlanACycle, advice.getSubA().getSubscription().getBillingCycle());
                    // Here the status is read from subA's own subscription, not from
                    // advice.getCurrentSub() as in ordinals 3, 4 and 6. ACTIVE shows the cancel
                    // label; anything else shows SUB_STATUS_CANCELLED.
                    SubscriptionStatus status = advice.getSubA().getSubscription().getStatus();
                    SubscriptionStatus active = SubscriptionStatus.ACTIVE;
                    sDB.adviceCellSubPlanAAction.setText(status == active ? sDB.adviceCellSubPlanAAction.getContext().getString(R.string.COMMON_STRING_CANCEL) : sDB.adviceCellSubPlanAAction.getContext().getString(R.string.SUB_STATUS_CANCELLED));
                    // Row A uses AdviceClickListener code 1 and row B uses code 2. Row C uses a
                    // ClickListener that carries subC itself with code 0.
                    sDB.adviceCellSubPlanALayout.setOnClickListener(new AdviceClickListener(this, advice, 1));

                    ViewBindingsKt.setIconImage(sDB.adviceCellSubPlanBIcon, advice.getSubB().getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                    sDB.adviceCellSubPlanBName.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(advice.getSubB().getSubscription().getName()));
                    // Row B repeats row A's plan fallback: a non-null plan string is required, an
                    // empty one falls back to the preset plan's name, and a missing preset gives
                    // "".
                    String planB = advice.getSubB().getSubscription().getPlan();
                    if (planB.length() == 0) {
                        planB = null;
                    }
                    if (planB == null) {
                        PresetPlanWithRelations presetB = advice.getSubB().getPreset();
                        PresetPlan presetPlan;
                        if (presetB != null && (presetPlan = presetB.getPresetPlan()) != null) {
                            planB = presetPlan.getName();
                        } else {
                            planB = null;
                        }
                        if (planB == null) {
                            planB = "";
                        }
                    }
                    sDB.adviceCellSubPlanBPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(planB));
                    ViewBindingsKt.setSubscriptionAmount(sDB.adviceCellSubPlanBAmount, SubscriptionIncomeMapper.toSubscriptionIncome(advice.getSubB()), mode, true);
                    ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubPlanBCycle, advice.getSubB().getSubscription().getBillingCycle());
                    sDB.adviceCellSubPlanBAction.setText(advice.getSubB().getSubscription().getStatus() == active ? sDB.adviceCellSubPlanBAction.getContext().getString(R.string.COMMON_STRING_CANCEL) : sDB.adviceCellSubPlanBAction.getContext().getString(R.string.SUB_STATUS_CANCELLED));
                    sDB.adviceCellSubPlanBLayout.setOnClickListener(new AdviceClickListener(this, advice, 2));

                    // SubC is optional. When it is null its row is already GONE, and none of its
                    // views or its listener are touched.
                    BillGenerator subC = advice.getSubC();
                    if (subC != null) {
                        ViewBindingsKt.setIconImage(sDB.adviceCellSubPlanCIcon, subC.getIcon(), "advice_preset_image_height_width", "advice_preset_image_height_width", "icon_initials_font_size_medium");
                        sDB.adviceCellSubPlanCName.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(subC.getSubscription().getName()));
                        String planC = subC.getSubscription().getPlan();
                        if (planC.length() == 0) {
                            planC = null;
                        }
                        if (planC == null) {
                            PresetPlanWithRelations presetC = subC.getPreset();
                            PresetPlan presetPlan;
                            if (presetC != null && (presetPlan = presetC.getPresetPlan()) != null) {
                                planC = presetPlan.getName();
                            } else {
                                planC = null;
                            }
                            if (planC == null) {
                                planC = "";
                            }
                        }
                        sDB.adviceCellSubPlanCPlan.setText(BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(planC));
                        ViewBindingsKt.setSubscriptionAmount(sDB.adviceCellSubPlanCAmount, SubscriptionIncomeMapper.toSubscriptionIncome(subC), mode, true);
                        ViewBindingsKt.setBillingCycleTag(sDB.adviceCellSubPlanCCycle, subC.getSubscription().getBillingCycle());
                        sDB.adviceCellSubPlanCAction.setText(subC.getSubscription().getStatus() == active ? sDB.adviceCellSubPlanCAction.getContext().getString(R.string.COMMON_STRING_CANCEL) : sDB.adviceCellSubPlanCAction.getContext().getString(R.string.SUB_STATUS_CANCELLED));
                        sDB.adviceCellSubPlanCLayout.setOnClickListener(new ClickListener(0, this, subC));
                    }

                    // The saved amount goes into the third description line, formatted in the
                    // advice's currency, followed by the cycle tag of the advice's period.
                    String savedText = DateUtils.formatCurrency(LocaleUtils.getLocale(), advice.getAmountSaved(), advice.getCurrency(), false, false, false, 56);
                    RecurrenceInterval period = advice.getPeriod();
                    String shortPeriodAbbr;
                    if (period == null) {
                        shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescC, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                    } else {
                        switch (period) {
                            case DAILY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescC, R.plurals.CYCLE_PERIOD_DAILY_ABBR, 1);
                                break;
                            case WEEKLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescC, R.plurals.CYCLE_PERIOD_WEEKLY_ABBR, 1);
                                break;
                            case QUARTERLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescC, R.plurals.CYCLE_PERIOD_QUARTERLY_ABBR, 1);
                                break;
                            case YEARLY:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescC, R.plurals.CYCLE_PERIOD_YEARLY_ABBR, 1);
                                break;
                            case MONTHLY:
                            default:
                                shortPeriodAbbr = StringFormatter.getQuantityString(sDB.adviceCellSubDescC, R.plurals.CYCLE_PERIOD_MONTHLY_ABBR, 1);
                                break;
                        }
                    }
                    String quantityString = sDB.adviceCellSubDescC.getContext().getResources().getQuantityString(R.plurals.BINDING_CYCLE_TAG, 1, shortPeriodAbbr, "");
                    String descStart = sDB.adviceCellSubDescC.getContext().getString(R.string.ADVICES_MANY_SERVICES_DESC_C_SPAN_1);
                    String savedWithSpace = savedText.concat(" ");
                    String descMiddle = sDB.adviceCellSubDescC.getContext().getString(R.string.ADVICES_MANY_SERVICES_DESC_C_SPAN_4);
                    String cancellationsText = advice.getAmountCancellations().toString();
                    String descEnd = sDB.adviceCellSubDescC.getContext().getString(R.string.ADVICES_MANY_SERVICES_DESC_C_SPAN_6);
                    // The text is start + amount-with-space + cycle tag + middle + cancellation
                    // count + end. Each offset below is the running sum of the earlier parts'
                    // lengths, so the order of these parts must stay in step with the span math.
                    SpannableString descC = new SpannableString(descStart + savedWithSpace + quantityString + descMiddle + cancellationsText + descEnd);
                    // With a 9-character start and a 7-character padded amount, the bold and
                    // positive-colored range is [9,16).
                    int amountStart = descStart.length();
                    int amountEnd = savedWithSpace.length() + amountStart;
                    descC.setSpan(new StyleSpan(1), amountStart, amountEnd, 33);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(sDB.adviceCellSubDescC.getContext(), R.color.colorPositiveValue));
                    descC.setSpan(foregroundColorSpan, amountStart, amountEnd, 33);
                    Typeface typeface = ResourcesCompat.getFont(sDB.adviceCellSubDescC.getContext(), R.font.lato_light);
                    FontTypefaceSpan fontTypefaceSpan = new FontTypefaceSpan(typeface);
                    // cycleEnd marks where the tag stops. A 3-character tag gives 19, and the
                    // light typeface and 16dip size cover [16,19).
                    int cycleEnd = quantityString.length() + amountEnd;
                    descC.setSpan(fontTypefaceSpan, amountEnd, cycleEnd, 33);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
                    descC.setSpan(absoluteSizeSpan, amountEnd, cycleEnd, 33);
                    // The count starts after the middle text. A 12-character middle gives 31, so a
                    // count of 2 is bolded over [31,32) and keeps the view's normal color.
                    int cancellationsStart = descMiddle.length() + cycleEnd;
                    descC.setSpan(new StyleSpan(1), cancellationsStart, cancellationsText.length() + cancellationsStart, 33);
                    sDB.adviceCellSubDescC.setText(descC);
                }
                break;
            }
            // An ordinal with no case leaves every view as the previous bind set it, apart from
            // the selected flags set before the switch.
            default:
                break;
        }
        // Flushes any pending binding updates now instead of on the next frame, so the row is
        // measured and drawn with this advice's content inside the bind call.
        sDB.executePendingBindings();
    }
}
