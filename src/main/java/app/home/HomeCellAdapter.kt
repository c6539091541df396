/*
 * Binds the home screen's horizontal card lists: one adapter instance renders a single kind of
 * cell, chosen by the constructor's viewType, from advice items (0), news (1), preset services
 * (2), start tips (3) or upcoming bills (anything else). The same viewType picks the diff callback
 * argument, the holder built in onCreateViewHolder and the branch of onBindViewHolder, so all
 * three must agree or the casts there fail. Each bind casts the list item to the type its branch
 * expects, resets the visibility of the views it uses and installs a click listener that hands the
 * current item to the shared HomeCellCallback. A few id values of -1 or -2 mark placeholder cells
 * that get their own layout state instead of real data.
 */
package app.home

import android.graphics.Color
import android.graphics.Paint
import androidx.core.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.advices.ItemDiffCallback
import androidx.databinding.DataBindingUtil
import app.databinding.ConstraintCardBinding
import app.databinding.HomeNewsCellBinding
import app.databinding.HomeServicesCellBinding
import app.databinding.HomeStartCellBinding
import app.databinding.HomeUpcomingCellBinding
import app.locale.LocaleUtils
import app.ui.common.isDarkMode
import app.ui.common.setBillAmount
import app.ui.common.setCurrencyAmount
import app.ui.common.setIconImage
import app.util.daysBetween
import app.util.formatAmount
import com.garsanor.subx.R
import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.InsightType
import com.garsanor.subx.vo.NewsWithRelations
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.StartTip
import com.garsanor.subx.vo.StartTipState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Icon
import java.util.Locale

/**
 * A ListAdapter over Any, so the list's element type is checked only by the casts in
 * onBindViewHolder; submitting items of another class for this viewType throws a
 * ClassCastException at bind time. getItemViewType is not overridden, so every row of one instance
 * uses the same holder type.
 */
class HomeCellAdapter(callback: HomeCellCallback, val viewType: Int) :
    androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>(
        // each cell type has its own diff callback variant
        ItemDiffCallback(
            when (viewType) {
                /**
                 * The viewType is turned into the number passed to ItemDiffCallback: 1 gives 16, 2
                 * gives 17, 3 gives 19, 4 gives 14, and 0 or any other value gives 13.
                 */
                1 -> 16
                2 -> 17
                3 -> 19
                4 -> 14
                else -> 13
            }
        )
    ) {

    // Kept as a property so the click listeners made during binding can reach it through
    // this@HomeCellAdapter; the same instance is also passed to every holder built in
    // onCreateViewHolder.
    val callback: HomeCellCallback = callback

    // Dispatches on the adapter's own viewType rather than on holder.itemViewType, so one branch
    // serves every position; each branch first sets which views are shown, then fills them, then
    // forces data binding to apply.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {

            // Advice cells: a normal advice gets an icon, tint and headline chosen by its
            // InsightType, plus one detail line whose kind (value, info or secondary text) depends
            // on that type.
            0 -> (holder as AdviceViewHolder).apply {

                // The holder's views are plain fields here (element_container, iconImage and so
                // on), not a data binding, so nothing is applied later and executePendingBindings
                // is not called in this branch.
                val advice = getItem(position) as AdviceItem

                // The listener is replaced on every bind, so a recycled holder always reports the
                // advice now shown at this position, not the one it held before.
                element_container.setOnClickListener {
                    this@HomeCellAdapter.callback.onAdviceItemClickListener(this, advice)
                }

                // Two placeholder rows are recognised by a string id, not by type: "-1" becomes
                // the "more advice" cell and "-2" the "no advice" cell. Any other id, including an
                // empty one, is treated as a real insight.
                val isNoMoreCell = advice.adviceItemId == "-1"
                val isNoMoreInsights = advice.adviceItemId == "-2"

                // Both placeholder states hide all four detail views and show expand_more, then
                // leave the apply block early so the InsightType switch below never runs for them.
                if (isNoMoreCell) {
                    secondaryTextView.visibility = View.GONE
                    valueLayout.visibility = View.GONE
                    valueTextView.visibility = View.GONE
                    infoLayout.visibility = View.GONE
                    infoTextView.visibility = View.GONE
                    expand_more.visibility = View.VISIBLE
                    iconImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            iconImage.context,
                            R.drawable.ic_reviews_black_24dp
                        )
                    )
                    iconImage.setColorFilter(
                        ContextCompat.getColor(
                            iconImage.context,
                            R.color.colorFont
                        )
                    )
                    primaryTextView.text =
                        primaryTextView.context.getString(R.string.HOME_ADVICE_MORE)
                    return@apply
                } else if (isNoMoreInsights) {
                    secondaryTextView.visibility = View.GONE
                    valueLayout.visibility = View.GONE
                    valueTextView.visibility = View.GONE
                    infoLayout.visibility = View.GONE
                    infoTextView.visibility = View.GONE
                    expand_more.visibility = View.VISIBLE
                    iconImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            iconImage.context,
                            R.drawable.ic_reviews_black_24dp
                        )
                    )
                    iconImage.setColorFilter(
                        ContextCompat.getColor(
                            iconImage.context,
                            R.color.colorFont
                        )
                    )
                    primaryTextView.text =
                        primaryTextView.context.getString(R.string.HOME_ADVICE_NO_ADVICE)
                    return@apply
                } else {
                    // Real advice hides the expand arrow that a placeholder may have left visible
                    // on a recycled holder.
                    expand_more.visibility = View.GONE
                }


                // Each branch sets icon, tint and headline unconditionally, but changes visibility
                // of the detail views only when the fields that branch needs are all present.
                when (advice.type) {

                    // The first three insight types share the emergency icon with the negative
                    // tint; the four types after them use the insights icon with the primary tint.
                    InsightType.LOW_REGION_SCORE -> {

                        iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                iconImage.context,
                                R.drawable.ic_e911_emergency_black_24dp
                            )
                        )

                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                R.color.colorNegativeValueAlt
                            )
                        )

                        primaryTextView.text =
                            primaryTextView.context.getString(R.string.ADVICES_LOW_SCORE)


                        // All four fields must be non-null even though only regionScore is
                        // displayed.
                        if (advice.incomeNeed != null &&
                            advice.currency != null &&
                            advice.period != null &&
                            advice.regionScore != null
                        ) {

                            secondaryTextView.visibility = View.GONE
                            valueLayout.visibility = View.VISIBLE
                            valueTextView.visibility = View.VISIBLE
                            infoLayout.visibility = View.GONE
                            infoTextView.visibility = View.GONE

                            // Shown as a score out of a hundred, for example a regionScore of 73
                            // prints "73/100".
                            valueTextView.text = "${advice.regionScore}/100"

                        }

                    }

                    // The value line appears only when avgSpending is known and strictly above
                    // 100.00: 150.0 shows a value, while 100.0 or null leave the detail views as
                    // they were.
                    InsightType.HIGH_SPENDING -> {

                        iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                iconImage.context,
                                R.drawable.ic_e911_emergency_black_24dp
                            )
                        )

                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                R.color.colorNegativeValueAlt
                            )
                        )

                        primaryTextView.text =
                            primaryTextView.context.getString(R.string.ADVICES_HIGH_SPENDING)

                        if ((advice.avgSpending != null) && (advice.avgSpending > 100.00)) {

                            secondaryTextView.visibility = View.GONE
                            valueLayout.visibility = View.VISIBLE
                            valueTextView.visibility = View.VISIBLE
                            infoLayout.visibility = View.GONE
                            infoTextView.visibility = View.GONE

                            // The 1 passed to the formatter is its third argument alongside the
                            // current app locale; the formatter itself is not shown here.
                            valueTextView.text = formatting.NumberFormatter.format(
                                LocaleUtils.currentLocale(),
                                advice.avgSpending,
                                1
                            )

                        }

                    }

                    // The only advice type that shows both the secondary text (a month) and the
                    // value (the balance).
                    InsightType.NEGATIVE_BALANCE -> {

                        iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                iconImage.context,
                                R.drawable.ic_e911_emergency_black_24dp
                            )
                        )

                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                R.color.colorNegativeValueAlt
                            )
                        )

                        primaryTextView.text =
                            primaryTextView.context.getString(R.string.ADVICES_NEGATIVE_BALANCE)

                        // Needs date, balance and currency; date and currency are read again below
                        // without a null check, which the smart cast from this condition allows.
                        if (advice.date != null &&
                            advice.balance != null &&
                            advice.currency != null
                        ) {

                            secondaryTextView.visibility = View.VISIBLE
                            valueLayout.visibility = View.VISIBLE
                            valueTextView.visibility = View.VISIBLE
                            infoLayout.visibility = View.GONE
                            infoTextView.visibility = View.GONE

                            // "MMMM" yields the full month name in the app locale, for example a
                            // date in March prints "March" under English.
                            val sdf = SimpleDateFormat("MMMM", LocaleUtils.currentLocale())

                            secondaryTextView.text = sdf.format(advice.date.time)

                            // Delegates to the private TextView extension at the end of this file,
                            // which passes the amount and currency to the shared helper.
                            valueTextView.setCurrencyAmount(advice.balance, advice.currency)

                        }

                    }

                    // Better plan and better region bind identically apart from the headline; both
                    // show only the name of the currentPlan's subscription in the info line.
                    InsightType.BETTER_PLAN_AVAILABLE -> {

                        iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                iconImage.context,
                                R.drawable.ic_insights_black_24dp
                            )
                        )

                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                R.color.colorPrimaryDarkAlt
                            )
                        )

                        primaryTextView.text =
                            primaryTextView.context.getString(R.string.ADVICES_BETTER_PLAN)

                        // Six fields are required, though only currentPlan is read; if any is null
                        // the info line is not shown for this bind.
                        if (
                            advice.currency != null &&
                            advice.period != null &&
                            advice.currentPlan != null &&
                            advice.optimalPlan != null &&
                            advice.percentLess != null &&
                            advice.amountSaved != null
                        ) {

                            secondaryTextView.visibility = View.GONE
                            valueLayout.visibility = View.GONE
                            valueTextView.visibility = View.GONE
                            infoLayout.visibility = View.VISIBLE
                            infoTextView.visibility = View.VISIBLE

                            // The name comes from the nested preset chain of currentPlan: region,
                            // then subscription wrapper, then the preset subscription itself.
                            infoTextView.text =
                                advice.currentPlan.presetRegion.presetSubscription.presetSubscription.name

                        }

                    }

                    InsightType.BETTER_REGION_AVAILABLE -> {

                        iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                iconImage.context,
                                R.drawable.ic_insights_black_24dp
                            )
                        )

                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                R.color.colorPrimaryDarkAlt
                            )
                        )

                        primaryTextView.text =
                            primaryTextView.context.getString(R.string.ADVICES_BETTER_REGION)

                        if (
                            advice.currency != null &&
                            advice.period != null &&
                            advice.currentPlan != null &&
                            advice.optimalPlan != null &&
                            advice.percentLess != null &&
                            advice.amountSaved != null
                        ) {

                            secondaryTextView.visibility = View.GONE
                            valueLayout.visibility = View.GONE
                            valueTextView.visibility = View.GONE
                            infoLayout.visibility = View.VISIBLE
                            infoTextView.visibility = View.VISIBLE

                            infoTextView.text =
                                advice.currentPlan.presetRegion.presetSubscription.presetSubscription.name

                        }

                    }

                    // Shows the local average of payment methods in use, but only when it is
                    // strictly greater than the global average; equal averages show nothing new.
                    InsightType.TOO_MANY_PAYMENT_METHODS -> {

                        iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                iconImage.context,
                                R.drawable.ic_insights_black_24dp
                            )
                        )

                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                R.color.colorPrimaryDarkAlt
                            )
                        )

                        primaryTextView.text =
                            primaryTextView.context.getString(R.string.ADVICES_MANY_PAYMENTS)

                        if (
                            advice.localAvgPaymentMethodsInUse != null &&
                            advice.globalAvgPaymentMethodsInUse != null &&
                            advice.localAvgPaymentMethodsInUse > advice.globalAvgPaymentMethodsInUse
                        ) {

                            secondaryTextView.visibility = View.GONE
                            valueLayout.visibility = View.GONE
                            valueTextView.visibility = View.GONE
                            infoLayout.visibility = View.VISIBLE
                            infoTextView.visibility = View.VISIBLE

                            // The number is printed with toString, so no locale formatting is
                            // applied.
                            infoTextView.text =
                                advice.localAvgPaymentMethodsInUse.toString()

                        }

                    }

                    // The info line shows one category name: subA's if its whole preset chain and
                    // category are present, otherwise subB's, otherwise an empty string.
                    InsightType.TOO_MANY_SERVICES -> {

                        iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                iconImage.context,
                                R.drawable.ic_insights_black_24dp
                            )
                        )

                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                R.color.colorPrimaryDarkAlt
                            )
                        )

                        primaryTextView.text =
                            primaryTextView.context.getString(R.string.ADVICES_MANY_SERVICES)

                        // amountSaved and amountCancellations are required here, though the text
                        // below uses only subA and subB.
                        if (
                            advice.currency != null &&
                            advice.period != null &&
                            advice.subA != null &&
                            advice.subB != null &&
                            advice.amountSaved != null &&
                            advice.amountCancellations != null
                        ) {

                            secondaryTextView.visibility = View.GONE
                            valueLayout.visibility = View.GONE
                            valueTextView.visibility = View.GONE
                            infoLayout.visibility = View.VISIBLE
                            infoTextView.visibility = View.VISIBLE

                            val context = infoTextView.context

                            // Every link from preset down to category is optional, so a missing
                            // preset, region or category gives null rather than throwing.
                            val subAName =
                                advice.subA.preset?.presetRegion?.presetSubscription?.presetSubscription?.category?.getName(
                                    context
                                )

                            val subBName =
                                advice.subB.preset?.presetRegion?.presetSubscription?.presetSubscription?.category?.getName(
                                    context
                                )

                            // For example, if subA has no preset but subB's category names itself
                            // "Music", the text is "Music".
                            infoTextView.text =

                                (
                                        subAName
                                            ?: subBName
                                        ?: ""
                                        )

                        }

                    }

                    // Requires currentPlan and planA but shows only currentPlan's subscription
                    // name.
                    InsightType.OTHER_SERVICES_AVAILABLE -> {

                        iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                iconImage.context,
                                R.drawable.ic_insights_black_24dp
                            )
                        )

                        iconImage.setColorFilter(
                            ContextCompat.getColor(
                                iconImage.context,
                                R.color.colorPrimaryDarkAlt
                            )
                        )

                        primaryTextView.text =
                            primaryTextView.context.getString(R.string.ADVICES_OTHER_SERVICES)

                        // planA is required for the row to show details, yet is not read in this
                        // branch.
                        if (
                            advice.currency != null &&
                            advice.period != null &&
                            advice.currentPlan != null &&
                            advice.planA != null
                        ) {


                            secondaryTextView.visibility = View.GONE
                            valueLayout.visibility = View.GONE
                            valueTextView.visibility = View.GONE
                            infoLayout.visibility = View.VISIBLE
                            infoTextView.visibility = View.VISIBLE

                            infoTextView.text =
                                advice.currentPlan.presetRegion.presetSubscription.presetSubscription.name

                        }

                    }

                    // An advice with no type keeps the click listener and hidden expand arrow set
                    // above but changes no icon, headline or detail views.
                    null -> {}


                }

            }

            // News cells: the whole card forwards the root view and the news item to
            // onNewsClicked.
            1 -> (holder as CallbackCellViewHolder).apply {
                val item = getItem(position) as NewsWithRelations
                binding.container.setOnClickListener {
                    this@HomeCellAdapter.callback.onNewsClicked(binding.root, item)
                }
                // The news item's own icon wins; without one, the first related service's icon is
                // used, and with no services or an empty list the icon is null.
                val icon = item.icon ?: if (item.services?.isNotEmpty() == true) {
                    item.services.first().icon
                } else null
                // The three strings name the width, height and initials font size used when
                // drawing the icon; the call goes through the private ImageView extension below.
                binding.homeNewsCellIcon.setIconImage(
                    icon,
                    "subscriptions_fragment_sub_cell_icon_width",
                    "subscriptions_fragment_sub_cell_icon_height",
                    "icon_initials_font_size_large"

                )
                // The title is wrapped using the news item's own language rather than the app's,
                // so a right-to-left headline keeps its direction inside a left-to-right layout
                // and vice versa.
                val locale = Locale.forLanguageTag(item.news.newsLanguage)
                val korosIn =
                    BidiFormatter.getInstance(locale).unicodeWrap(
                        item.news.newsTitle,
                        LocaleUtils.textDirectionHeuristic(locale)
                    )
                binding.detailText.text = korosIn
                binding.subtitleText.text = item.news.newsSource

                // A medium-length date in the app's current locale, independent of the news
                // language used for the title.
                val dateFormatter =
                    SimpleDateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        LocaleUtils.currentLocale()
                    )
                val date = dateFormatter.format(item.news.newsDate.time)
                binding.titleText.text = date


                // Applies the binding changes now, so the recycled cell is measured with its new
                // text in this pass instead of on the next frame.
                binding.executePendingBindings()
            }

            // Preset service cells: tapping the icon card reports the preset and the icon view to
            // onSubscriptionSelected.
            2 -> (holder as ListCellViewHolder).apply {

                val item = getItem(position) as PresetSubscriptionWithRegionsAndPlans

                binding.iconCard.setOnClickListener {
                    this@HomeCellAdapter.callback.onSubscriptionSelected(item, binding.iconImage)
                }


                // A preset id of -1 marks the "create new" tile instead of a real service.
                val isCreateNew = item.presetSubscription.presetSubscriptionId == -1L

                // The create-new tile shows the badge and subtitle and hides the name, popularity,
                // close icon and arrow image; its icon tint is reset to the font color.
                if (isCreateNew) {
                    binding.badgeImage.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.closeIcon.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.arrowImage.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                    binding.iconImage.setColorFilter(
                        ContextCompat.getColor(
                            binding.iconImage.context,
                            R.color.colorFont
                        )
                    )

                } else {
                    // Every visibility is set in both branches, so a holder switching between a
                    // real service and the create-new tile never keeps the other state's views.
                    binding.closeIcon.visibility = View.VISIBLE
                    binding.detailText.visibility = View.VISIBLE
                    binding.arrowImage.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                    binding.badgeImage.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE


                    // The service icon is drawn into arrowImage, not iconImage; iconImage only
                    // receives a tint further down.
                    binding.arrowImage.setIconImage(
                        item.icon,
                        "home_fragment_icon_cell_icon_width",
                        "home_fragment_icon_cell_icon_height",
                        "icon_initials_font_size_medium"
                    )
                    binding.titleText.text = item.presetSubscription.name

                    // A null popularity shows an ellipsis; otherwise the number is printed with
                    // toString.
                    binding.detailText.text = (item.presetSubscription.popularity ?: "…").toString()

                    // With an icon, its initials color tints the close icon, popularity text and
                    // icon image together. Color.parseColor throws IllegalArgumentException for a
                    // string it cannot read.
                    if (item.icon != null) {
                        val isDarkMode: Boolean = binding.iconImage.context.isDarkMode()
                        if (isDarkMode) {
                            // In dark mode the dark color is used unless it is null or empty, in
                            // which case the light color is the fallback; in light mode the light
                            // color is always used.
                            if (item.icon.iconInitialsColorDark.isNullOrEmpty()) {
                                binding.closeIcon.setColorFilter(Color.parseColor(item.icon.iconInitialsColor))
                                binding.detailText.setTextColor(Color.parseColor(item.icon.iconInitialsColor))
                                binding.iconImage.setColorFilter(Color.parseColor(item.icon.iconInitialsColor))
                            } else {
                                binding.closeIcon.setColorFilter(Color.parseColor(item.icon.iconInitialsColorDark))
                                binding.detailText.setTextColor(Color.parseColor(item.icon.iconInitialsColorDark))
                                binding.iconImage.setColorFilter(Color.parseColor(item.icon.iconInitialsColorDark))
                            }
                        } else {
                            binding.closeIcon.setColorFilter(Color.parseColor(item.icon.iconInitialsColor))
                            binding.detailText.setTextColor(Color.parseColor(item.icon.iconInitialsColor))
                            binding.iconImage.setColorFilter(Color.parseColor(item.icon.iconInitialsColor))
                        }
                    } else {
                        // With no icon all three views fall back to the theme's font color, which
                        // also clears a tint a recycled holder may carry from another service.
                        binding.closeIcon.setColorFilter(
                            ContextCompat.getColor(
                                binding.closeIcon.context,
                                R.color.colorFont
                            )
                        )
                        binding.detailText.setTextColor(
                            ContextCompat.getColor(
                                binding.detailText.context,
                                R.color.colorFont
                            )
                        )
                        binding.iconImage.setColorFilter(
                            ContextCompat.getColor(
                                binding.iconImage.context,
                                R.color.colorFont
                            )
                        )
                    }
                }

                // Forces data binding to apply pending changes before the frame is drawn.
                binding.executePendingBindings()

            }

            // Start tip cells: each tip has a fixed icon and title string, and the whole row
            // reports the tip state and root view to onStartTipClicked.
            3 -> (holder as SettingsItemViewHolder).apply {

                val item = getItem(position) as StartTipState
                binding.container.setOnClickListener {
                    this@HomeCellAdapter.callback.onStartTipClicked(item, binding.root)
                }

                // Each branch listed here sets both the second icon and the label; a tip value
                // with no branch would leave both as they were on a recycled holder.
                when (item.startTip) {

                    StartTip.DEFAULT_REGION_CURRENCY -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_baseline_flag_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_DEFAULT_REGION_CURRENCY_TITLE)
                    }

                    StartTip.LABELS -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_baseline_label_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_LABELS_TITLE)
                    }

                    StartTip.SUBSCRIPTIONS -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_favorite_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_SUBSCRIPTIONS_TITLE)
                    }

                    StartTip.INCOME -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_money_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_INCOME_TITLE)
                    }

                    StartTip.REPORTS -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_leaderboard_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_REPORTS_TITLE)
                    }

                    StartTip.PAYMENT_METHODS -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_baseline_payment_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_PAYMENT_METHODS_TITLE)
                    }

                    StartTip.NOTIFICATIONS -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_notifications_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_NOTIFICATIONS_TITLE)
                    }

                    StartTip.PAYMENTS -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_baseline_receipt_long_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_PAYMENTS_TITLE)
                    }

                    StartTip.WIDGET -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_widget_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_WIDGET_TITLE)
                    }

                    StartTip.SCREEN_LOCK -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_vpn_key_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_SCREEN_LOCK_TITLE)
                    }

                    StartTip.SUBX_PRO -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_premium_badge_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_SUBX_PRO_TITLE)
                    }

                    StartTip.CANCEL_SUBSCRIPTION -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_cancel_presentation_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.HOME_START_CANCEL_SUBSCRIPTION_TITLE)
                    }

                    StartTip.REQUEST_MORE_SERVICES -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_add_business_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.SERVICES_SERVICES_REQUEST_TITLE)
                    }

                    StartTip.RATE_SUBX -> {
                        binding.iconSecond.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.iconSecond.context,
                                R.drawable.ic_baseline_star_black_24dp
                            )
                        )
                        binding.label.text =
                            binding.label.context.getString(R.string.ADVICES_RATE_SUBX)
                    }

                }


                // A completed tip is drawn at half opacity, struck through and marked with the
                // first icon; an open tip reverses all three.
                if (item.completed) {
                    binding.iconSecond.alpha = 0.5f
                    binding.label.alpha = 0.5f
                    binding.label.paintFlags =
                        binding.label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.iconFirst.visibility = View.VISIBLE
                } else {
                    binding.iconSecond.alpha = 1f
                    binding.label.alpha = 1f
                    // Clearing the flag with and-inv removes only the strike-through and keeps the
                    // label's other paint flags; without it a recycled row that showed a completed
                    // tip would stay struck through.
                    binding.label.paintFlags = binding.label.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.iconFirst.visibility = View.GONE
                }

                // Pushes the label and icon changes through data binding at once.
                binding.executePendingBindings()
            }

            else -> (holder as HomeCallbackHolder).apply {
                // Upcoming bill cells: the whole card forwards the holder and the bill to
                // onUpcomingBillClicked.
                val item = getItem(position) as BillWithSubscription
                binding.cardRoot.setOnClickListener {
                    this@HomeCellAdapter.callback.onUpcomingBillClicked(this, item.bill)
                }
                // A subscription id of -1 marks the placeholder card, which shows only the first
                // and third icons and second text; a real bill shows icon, name, amount and due
                // text.
                val isCreateNew = item.sub.id == -1L
                if (!isCreateNew) {
                    binding.thirdIcon.visibility = View.GONE
                    binding.secondText.visibility = View.GONE
                    binding.firstIcon.visibility = View.GONE
                    binding.secondIcon.visibility = View.VISIBLE
                    binding.firstText.visibility = View.VISIBLE
                    binding.secondLayout.visibility = View.VISIBLE
                    binding.thirdText.visibility = View.VISIBLE
                    binding.fourthText.visibility = View.VISIBLE

                    binding.secondIcon.setIconImage(
                        item.sub.icon,
                        "home_fragment_icon_cell_icon_width",
                        "home_fragment_icon_cell_icon_height",
                        "icon_initials_font_size_medium"
                    )
                    binding.firstText.text = item.sub.getName()
                    binding.thirdText.setBillAmount(
                        item
                    )
                    // Both calendars are cut to midnight so the difference counts calendar days;
                    // for example a bill at 23:00 today compared with now at 08:00 gives 0, not a
                    // fraction.
                    val today = Calendar.getInstance()
                    today.apply {
                        this[Calendar.HOUR_OF_DAY] = 0
                        this[Calendar.MINUTE] = 0
                        this[Calendar.SECOND] = 0
                        this[Calendar.MILLISECOND] = 0
                    }
                    // Cloned so that zeroing the time does not change the Calendar held by the
                    // bill, which the diff callback and the click listener still use.
                    val billDate = item.bill.date.clone() as Calendar
                    billDate.apply {
                        this[Calendar.HOUR_OF_DAY] = 0
                        this[Calendar.MINUTE] = 0
                        this[Calendar.SECOND] = 0
                        this[Calendar.MILLISECOND] = 0
                    }
                    // Goes through the private extension below, which forwards both calendars to
                    // the shared daysBetween and widens the result to Long.
                    val days = billDate.daysBetween(today)
                    // 0 shows "today" and 1 "tomorrow"; any other count, for example 5, picks the
                    // plural form for 5 and inserts "5". Negative counts also reach the plural
                    // branch with their sign.
                    binding.fourthText.text = when (days) {
                        0L -> binding.fourthText.context.getString(R.string.BILLS_TODAY)
                        1L -> binding.fourthText.context.getString(R.string.BILLS_TOMORROW)
                        else -> binding.fourthText.context.getResources().getQuantityString(
                            R.plurals.BINDING_IN_X_DAYS,
                            days.toInt(),
                            days.toString()
                        )
                    }

                } else {
                    binding.thirdIcon.visibility = View.VISIBLE
                    binding.secondText.visibility = View.VISIBLE
                    binding.firstIcon.visibility = View.VISIBLE
                    binding.secondIcon.visibility = View.GONE
                    binding.firstText.visibility = View.GONE
                    binding.secondLayout.visibility = View.GONE
                    binding.thirdText.visibility = View.GONE
                    binding.fourthText.visibility = View.GONE

                }
                // Applies the pending binding changes for whichever state was chosen above.
                binding.executePendingBindings()
            }
        }
    }

    // The viewType argument from RecyclerView is not read; this.viewType alone picks the holder,
    // matching the dispatch in onBindViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            // The advice cell is inflated with a plain LayoutInflater, unlike the other four,
            // which go through DataBindingUtil to obtain generated bindings.
            0 -> AdviceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.home_fragment_advice_cell, parent, false),
                callback
            )

            // Each binding is inflated with attachToRoot false, as RecyclerView attaches the item
            // view itself.
            1 -> CallbackCellViewHolder(
                DataBindingUtil.inflate<HomeNewsCellBinding>(
                    LayoutInflater.from(parent.context), R.layout.home_fragment_news_cell,
                    parent,
                    false
                ), callback
            )

            2 -> ListCellViewHolder(
                DataBindingUtil.inflate<HomeServicesCellBinding>(
                    LayoutInflater.from(parent.context), R.layout.home_fragment_services_cell,
                    parent,
                    false
                ), callback
            )

            3 -> SettingsItemViewHolder(
                DataBindingUtil.inflate<HomeStartCellBinding>(
                    LayoutInflater.from(parent.context), R.layout.home_fragment_start_cell,
                    parent,
                    false
                ), callback
            )

            else -> HomeCallbackHolder(
                DataBindingUtil.inflate<HomeUpcomingCellBinding>(
                    LayoutInflater.from(parent.context), R.layout.home_fragment_upcoming_cell,
                    parent,
                    false
                ), callback
            )
        }
}

// The view helpers of app.ui.common in the receiver form the cells call them in.
private fun TextView.setCurrencyAmount(amount: Double, currency: Currency) =
    app.ui.common.setCurrencyAmount(this, amount, currency)

/**
 * Lets bind code call setBillAmount on a TextView; the bill with its subscription is passed on
 * whole to the shared helper.
 */
private fun TextView.setBillAmount(bill: BillWithSubscription) = app.ui.common.setBillAmount(this, bill)

/**
 * Receiver form of the shared icon helper; the three dimension names may be null and are passed
 * through unchanged.
 */
private fun ImageView.setIconImage(icon: Icon?, widthDimen: String?, heightDimen: String?, textSizeDimen: String?) =
    app.ui.common.setIconImage(this, icon, widthDimen, heightDimen, textSizeDimen)

/**
 * Receiver form used by the service cells to choose between the dark and light initials colors.
 */
private fun Context.isDarkMode(): Boolean = app.ui.common.isDarkMode(this)

/** Signed whole calendar days from [other] to this date. */
private fun Calendar.daysBetween(other: Calendar): Long = app.util.daysBetween(this, other).toLong()

/** The news cell's icon view, under the id name the news cells are bound by. */
private val ConstraintCardBinding.homeNewsCellIcon: ImageView
    get() = iconView
