/*
 * Supplies the rows of an upcoming-bills home-screen widget list, in a regular and a small
 * variant. onDataSetChanged reads every subscription and income through repositories obtained at
 * construction and converts them to one common type. It hands them to loadItems, which expands
 * them into dated bills and keeps the 20 earliest from today on, plus a trailing "more"
 * placeholder. getViewAt turns each stored entry into RemoteViews: it refreshes the locale and a
 * remote-config flag on every call, picks a light or dark layout from a stored night-mode
 * preference, and attaches a fill-in intent carrying the item ids or the "more" marker. Icons come
 * from bundled drawables, image files in app storage, or cached preset images, falling back to a
 * receipt icon.
 */
package app.upcoming.widget

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.text.BidiFormatter
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import app.di.AppInjector
import app.locale.LocaleUtils
import app.repository.IncomeRepository
import app.repository.SubscriptionQueries
import app.ui.common.createThemedContext
import util.DateUtils.compareDays
import app.util.formatAmount as formatCurrencyAmount
import com.garsanor.subx.R
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingEventType
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IconType
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.toIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionIncomeMapper.toSubscriptionIncome
import com.garsanor.subx.vo.SubscriptionIncomeMapperKt.toSubscriptionIncome
import com.garsanor.subx.vo.toSubscriptionWithRelations
import com.garsanor.subx.widget.UpcomingListAppWidgetService
import com.garsanor.subx.widget.UpcomingListAppWidgetSmallService
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import androidx.core.content.ContextCompat
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpcomingListFactory : RemoteViewsService.RemoteViewsFactory {
    // 0 for the regular widget, 1 for the small widget
    private val variant: Int
    /**
     * Held as the base type. setItemIcon casts it back to the concrete service class that variant
     * implies, so the pairing the constructors set up between variant and service type must be
     * kept.
     */
    private val service: RemoteViewsService
    private val context: Context

    /**
     * Each constructor fixes variant from the service type it receives, and no other code changes
     * it. The layout, visibility and icon-lookup branches therefore stay the same for the
     * factory's whole life.
     */
    constructor(service: UpcomingListAppWidgetService, context: Context) {
        variant = 0
        this.service = service
        this.context = context
    }

    constructor(service: UpcomingListAppWidgetSmallService, context: Context) {
        variant = 1
        this.service = service
        this.context = context
    }

    /**
     * Assigned from the app component in the init block, which runs before either constructor
     * body. Both are therefore set before the host can call onDataSetChanged.
     */
    lateinit var subscriptionRepository: SubscriptionQueries
    lateinit var incomeRepository: IncomeRepository
    /**
     * Rows shown by the widget: real bills in date order, then one placeholder whose subscription
     * id is -1, which getViewAt renders as the "more" row. The list is empty, with no placeholder,
     * when there are no upcoming bills.
     */
    private val items = arrayListOf<BillWithSubscription>()
    /**
     * Overwritten from remote config at the start of every getViewAt and read by setItemIcon to
     * decide whether preset icons may be shown.
     */
    private var showPresetIcons = true
    /**
     * Null until the first updateLocale call. formatAmount asserts it is non-null, so amount
     * formatting must only happen after updateLocale, as getViewAt does.
     */
    private var locale: Locale? = null

    init {
        initRepositories()
    }

    override fun onCreate() {}

    /**
     * Incomes go first in the combined list. Because loadItems adds bills in input order and then
     * sorts them with a stable sort, an income bill precedes a subscription bill that has the
     * identical date.
     */
    override fun onDataSetChanged() {
        val fullSubscriptions = subscriptionRepository.dao.getAllSubscriptions() as List<BillGenerator>
        val subscriptionItems = fullSubscriptions.map { toSubscriptionIncome(it) }
        val fullIncomes = incomeRepository.incomeDao.getAllIncomesSortedByName()
        val incomeItems = fullIncomes.map { toSubscriptionIncome(it) }
        loadItems(ArrayList(incomeItems + subscriptionItems))
    }

    override fun onDestroy() {}

    /**
     * Includes the trailing "more" placeholder, so a list with any bills reports one more row than
     * it has bills.
     */
    override fun getCount() = items.size

    /**
     * The locale and the preset-icon flag are re-read for every row, so a language or config
     * change shows up on the next redraw without recreating the factory. appContext is
     * reconfigured to the app locale so the "more" strings follow it.
     */
    override fun getViewAt(position: Int): RemoteViews {
        updateLocale()
        fetchRemoteConfig()
        val appContext = createLocalizedContext(context)

        // loadingView is the Kotlin property form of getLoadingView(). A position past the end,
        // for example after items shrank between getCount and this call, gets a loading row
        // instead of throwing.
        val entry = items.getOrNull(index = position) ?: return loadingView

        val rv = RemoteViews(
            context.packageName,
            getItemLayout(context)
        )
        // An id of -1 marks the placeholder appended by loadItems; every other entry is a real
        // bill.
        if (entry.sub.id != -1L) {
            // Pinned to Locale.US with a two-digit day, month and year, so the BILL_DATE extra has
            // the same shape whatever the user's language.
            val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yy", Locale.US)
            // Fill-in intent for the pending intent template set on the collection view.
            val fillInIntent = Intent()

            fillInIntent
                .putExtra(
                    "com.garsanor.subx.widget.ITEM_TYPE",
                    "com.garsanor.subx.widget.ITEM_DETAILS"
                )
            // The non-null assertions assume an entry of SUBSCRIPTION type carries its
            // subscription relation and any other type carries its income relation; a missing
            // relation throws here.
            if (entry.sub.type == ItemType2.SUBSCRIPTION) {
                fillInIntent.putExtra(
                    "com.garsanor.subx.widget.SUBSCRIPTION_ID",
                    entry.sub.subscription!!.subscriptionId
                )
            } else {
                fillInIntent.putExtra(
                    "com.garsanor.subx.widget.INCOME_ID",
                    entry.sub.income!!.incomeId
                )
            }
            fillInIntent
                .putExtra(
                    "com.garsanor.subx.widget.BILL_DATE",
                    dateFormat.format(entry.bill.date.time)
                )
            // Row views can be reused, so every view is set explicitly to GONE or VISIBLE on both
            // paths. The small layout has a single more_layout container and no name view, which
            // is why its list is shorter.
            if (variant == 0) {
                rv.setViewVisibility(R.id.upcoming_list_widget_item_more_icon_left, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_more_text, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_more_icon_right, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_date_layout, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_icon, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_name, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_amount, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_bar, View.VISIBLE)
            } else {
                rv.setViewVisibility(R.id.upcoming_list_widget_item_more_layout, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_date_layout, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_icon, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_amount, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_bar, View.VISIBLE)
            }
            rv.setTextViewText(
                R.id.upcoming_list_widget_item_day,
                entry.bill.date[Calendar.DAY_OF_MONTH].toString()
            )
            rv.setTextViewText(
                R.id.upcoming_list_widget_item_month,
                formatMonth(entry.bill.date)
            )
            val now = Calendar.getInstance()
            now.set(Calendar.HOUR_OF_DAY, 0)
            now.set(Calendar.MINUTE, 0)
            now.set(Calendar.SECOND, 0)
            now.set(Calendar.MILLISECOND, 0)
            // Only the year field is compared, so the year label appears just for bills that fall
            // in a different calendar year from today.
            if (entry.bill.date[Calendar.YEAR] == now[Calendar.YEAR]) {
                rv.setViewVisibility(R.id.upcoming_list_widget_item_year, View.GONE)
            } else {
                rv.setViewVisibility(R.id.upcoming_list_widget_item_year, View.VISIBLE)
                rv.setTextViewText(
                    R.id.upcoming_list_widget_item_year,
                    entry.bill.date[Calendar.YEAR].toString()
                )
            }
            setItemIcon(rv, context, entry)
            // The name exists only in the regular layout. unicodeWrap isolates its text direction
            // so a right-to-left name does not reorder the text around it.
            if (variant == 0) {
                rv.setTextViewText(
                    R.id.upcoming_list_widget_item_name,
                    BidiFormatter.getInstance(locale).unicodeWrap(entry.sub.getName())
                )
            }
            // Real rows always have an amount because loadItems drops bills whose amount is null.
            // formatAmount would give an empty string otherwise.
            rv.setTextViewText(
                R.id.upcoming_list_widget_item_amount,
                formatAmount(entry)
            )
            rv.setOnClickFillInIntent(R.id.upcoming_list_widget_item_layout, fillInIntent)
        } else {
            val fillInIntent = Intent()
            fillInIntent
                .putExtra(
                    "com.garsanor.subx.widget.ITEM_TYPE",
                    "com.garsanor.subx.widget.ITEM_MORE"
                )
            // The two variants use different string resources for the "more" label, and only the
            // regular one shows the arrow icons on both sides of the text.
            if (variant == 0) {
                rv.setViewVisibility(R.id.upcoming_list_widget_item_date_layout, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_icon, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_name, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_amount, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_bar, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_more_icon_left, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_more_text, View.VISIBLE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_more_icon_right, View.VISIBLE)
                rv.setTextViewText(
                    R.id.upcoming_list_widget_item_more_text,
                    appContext.getString(R.string.HOME_UPCOMING_MORE)
                )
            } else {
                rv.setViewVisibility(R.id.upcoming_list_widget_item_date_layout, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_icon, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_amount, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_bar, View.GONE)
                rv.setViewVisibility(R.id.upcoming_list_widget_item_more_layout, View.VISIBLE)
                rv.setTextViewText(
                    R.id.upcoming_list_widget_item_more_text,
                    appContext.getString(R.string.MAIN_ACTIVITY_MORE)
                )
            }
            rv.setOnClickFillInIntent(R.id.upcoming_list_widget_item_layout, fillInIntent)
        }
        return rv
    }

    /**
     * Follows the same variant and dark-mode choice as getItemLayout, so placeholder rows match
     * the theme of the real rows.
     */
    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, getLoadingLayout(context))
    }

    override fun getViewTypeCount() = 2

    override fun getItemId(position: Int) = position.toLong()

    override fun hasStableIds() = true

    /**
     * Variant 0 picks the regular layouts, and any other value picks the small ones. Each is then
     * split by isDarkMode.
     */
    fun getItemLayout(context: Context): Int {
        return when (variant) {
            0 -> if (isDarkMode(context)) {
                R.layout.upcoming_list_widget_item_dark
            } else {
                R.layout.upcoming_list_widget_item
            }
            else -> if (isDarkMode(context)) {
                R.layout.upcoming_list_widget_small_item_dark
            } else {
                R.layout.upcoming_list_widget_small_item
            }
        }
    }

    fun getLoadingLayout(context: Context): Int {
        return when (variant) {
            0 -> if (isDarkMode(context)) {
                R.layout.upcoming_list_widget_item_loading_dark
            } else {
                R.layout.upcoming_list_widget_item_loading
            }
            else -> if (isDarkMode(context)) {
                R.layout.upcoming_list_widget_small_item_loading_dark
            } else {
                R.layout.upcoming_list_widget_small_item_loading
            }
        }
    }

    /**
     * The year calendar starts at the current moment and advances one year per pass. Each pass
     * asks every item for its bills in that year and keeps those that have an amount and fall
     * today or later. Example: if this year yields 12 bills, a second pass adds next year's; if
     * that brings the total to 30, the loop stops, all 30 are sorted and the first 20 are kept.
     * Items that never produce future bills keep the loop running until the year passes 2099.
     */
    fun loadItems(subs: ArrayList<SubscriptionIncomeWithRelations>) {
        if (subs.isNotEmpty()) {
            val today = Calendar.getInstance()
            val year = Calendar.getInstance()
            val upcoming = arrayListOf<BillWithSubscription>()
            // Collect bills year by year until there are 20 of them or the year 2099 is passed
            do {
                for (sub in subs) {
                    val bills = if (sub.type == ItemType2.SUBSCRIPTION) {
                        // The assertion assumes the conversion succeeds for the item's own type,
                        // mirroring the income branch below.
                        sub.toSubscriptionWithRelations()!!.getBillsInThisYear(year, false)
                    } else {
                        sub.toIncomeWithRelations()!!.getBillsInThisYear(year, false)
                    }
                    if (!bills.isNullOrEmpty()) {
                        upcoming.addAll(
                            bills.filter { it.amount != null && compareDays(it.date, today) >= 0 }
                                .map { BillWithSubscription(it, sub) }
                        )
                    }
                }
                year.add(Calendar.YEAR, 1)
            } while (upcoming.size < 20 && year[Calendar.YEAR] <= 2099)
            if (upcoming.isNotEmpty()) {
                if (upcoming.size > 1) {
                    // Sorting happens before the cut to 20, so bills collected in a later pass can
                    // never displace earlier-dated ones.
                    upcoming.sortWith(compareBy { it.bill.date })
                }
                items.clear()
                items.addAll(upcoming.take(20))
                // Placeholder entry with id -1 shown as the "more" row
                val moreBill = Bill(
                    today,
                    -1,
                    null,
                    null,
                    BillingEventType.REGULAR_BILL,
                    -1L,
                    null,
                    null,
                    null
                )
                // The placeholder's id of -1 is what getViewAt tests. Its bill and currency only
                // fill required constructor arguments, and the "more" branch of getViewAt reads
                // nothing else from them.
                val moreSub = SubscriptionIncomeWithRelations(
                    -1L,
                    ItemType2.SUBSCRIPTION,
                    null,
                    null,
                    null,
                    Currency(-1L, "", "", "", emptyList()),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                // Appended after sorting and trimming, so the placeholder is always the last row.
                items.add(BillWithSubscription(moreBill, moreSub))
            } else {
                items.clear()
            }
        } else {
            items.clear()
        }
    }

    /**
     * An explicit app setting of NO or YES wins. Any other stored value, including the default
     * when the key is absent, defers to the shared helper of the same name.
     */
    fun isDarkMode(context: Context): Boolean {
        return when (getNightModeSetting(context)) {
            AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.MODE_NIGHT_YES -> true
            else -> app.ui.common.isDarkMode(context)
        }
    }

    private fun initRepositories() {
        val appComponent = AppInjector.appComponent
        subscriptionRepository = appComponent.subscriptionRepositoryProvider.get() as SubscriptionQueries
        incomeRepository = appComponent.incomeRepositoryProvider.get() as IncomeRepository
    }

    /**
     * Dark and light variants of the fallback receipt icon, chosen by the same night-mode rule as
     * the layouts.
     */
    private fun getReceiptIconRes(context: Context): Int {
        return if (isDarkMode(context)) {
            R.drawable.ic_baseline_receipt_long_widget_dark_24dp
        } else {
            R.drawable.ic_baseline_receipt_long_widget_24dp
        }
    }

    /**
     * Relies on updateLocale having run earlier in the same getViewAt call. An entry with a null
     * amount yields an empty string rather than a formatted zero.
     */
    private fun formatAmount(entry: BillWithSubscription): String {
        return entry.bill.amount?.let {
            formatCurrencyAmount(
                locale!!,
                it,
                entry.sub.currency,
                true
            )
        }.orEmpty()
    }

    @Suppress("DEPRECATION")
    private fun createLocalizedContext(context: Context): ContextWrapper {
        val userLocale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
        val newConfig = Configuration(context.resources.configuration)
        newConfig.setLocale(userLocale)
        val newContext = context.createConfigurationContext(newConfig)
        return ContextWrapper(newContext)
    }

    /**
     * Unsupported locales fall back to Locale.US. A supported locale keeps its region when that
     * region is supported, and is otherwise mapped by LocaleUtils.toSupportedLocale.
     */
    private fun updateLocale() {
        val currentLocale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
        val appContext = LocaleUtils.appContext
        locale = if (LocaleUtils.isSupported(currentLocale)) {
            currentLocale.takeIf { LocaleUtils.hasSupportedRegion(it) } ?: LocaleUtils.toSupportedLocale(currentLocale)
        } else {
            Locale.US
        }
    }

    /**
     * Reads only the currently activated remote-config value and starts no fetch. Until a config
     * is activated, the value is whatever default the library returns for the key.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        showPresetIcons = remoteConfig["show_preset_icons"].asBoolean()
    }

    /**
     * The short month name is cut to three characters and upper-cased in the same locale; for
     * example, March in English becomes "MAR". Locale.US is used for the upper-casing only when
     * locale is still null.
     */
    private fun formatMonth(c: Calendar): String {
        val month_date = SimpleDateFormat("MMM", locale)
        val month_name = month_date.format(c.time).take(3)
        return month_name.uppercase(locale ?: Locale.US)
    }

    @Suppress("DiscouragedApi")
    private fun setItemIcon(views: RemoteViews, context: Context, entry: BillWithSubscription) {
        val icon = entry.sub.icon
        if (icon == null) {
            views.setImageViewResource(R.id.upcoming_list_widget_item_icon, getReceiptIconRes(context))
        } else {
            var iconIdentifier = 0
            // Because && binds tighter than ||, a COMMON icon qualifies regardless of the flag,
            // while a PRESET icon also needs showPresetIcons. getIdentifier returns 0 when no
            // drawable has that name, which sends the flow to the later branches.
            if ((icon.iconType == IconType.COMMON || icon.iconType == IconType.PRESET && showPresetIcons)
                && !icon.iconName.isNullOrEmpty() && icon.isIconEnabled) {
                iconIdentifier = if (variant == 0) {
                    (service as UpcomingListAppWidgetService).resources.getIdentifier(
                        icon.iconName, "drawable", context.packageName
                    )
                } else {
                    (service as UpcomingListAppWidgetSmallService).resources.getIdentifier(
                        icon.iconName, "drawable", context.packageName
                    )
                }
            }
            if (iconIdentifier != 0) {
                val iconCompat = createIcon(context, iconIdentifier)
                if (iconCompat != null) {
                    views.setImageViewIcon(R.id.upcoming_list_widget_item_icon, iconCompat)
                } else {
                    views.setImageViewResource(R.id.upcoming_list_widget_item_icon, getReceiptIconRes(context))
                }
            } else if (icon.iconType == IconType.CUSTOM && !icon.iconName.isNullOrEmpty()) {
                val filepath = File(context.filesDir, "images")
                val cachepath = File(context.cacheDir, "images")
                val img = File(filepath, icon.iconName)
                val cachedIcon = File(cachepath, icon.iconName)
                val bitmap =
                    if (img.exists())
                        BitmapFactory.decodeFile(img.absolutePath)
                    else
                        BitmapFactory.decodeFile(cachedIcon.absolutePath)
                if (bitmap != null) {
                    val iconCompat = Icon.createWithBitmap(bitmap)
                    views.setImageViewIcon(R.id.upcoming_list_widget_item_icon, iconCompat)
                } else {
                    views.setImageViewResource(R.id.upcoming_list_widget_item_icon, getReceiptIconRes(context))
                }
            } else if (icon.iconType == IconType.PRESET && !icon.iconStorageReference.isNullOrEmpty() &&
                !icon.iconName.isNullOrEmpty() && showPresetIcons && icon.isIconEnabled) {
                var imageName = icon.iconName
                if (!icon.iconStorageReferenceDark.isNullOrEmpty() && isDarkMode(context)) {
                    imageName += "_dark"
                }
                val cachepath = File(context.cacheDir, "images")

                val cachedIcon = File(cachepath, "$imageName.png")
                if (cachedIcon.exists()) {
                    val bitmap = BitmapFactory.decodeFile(cachedIcon.absolutePath)
                    if (bitmap != null) {
                        val iconCompat = Icon.createWithBitmap(bitmap)
                        views.setImageViewIcon(R.id.upcoming_list_widget_item_icon, iconCompat)
                    } else {
                        views.setImageViewResource(R.id.upcoming_list_widget_item_icon, getReceiptIconRes(context))
                    }
                } else {
                    views.setImageViewResource(R.id.upcoming_list_widget_item_icon, getReceiptIconRes(context))
                }
            } else {
                views.setImageViewResource(R.id.upcoming_list_widget_item_icon, getReceiptIconRes(context))
            }
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rendered onto a new bitmap
     * at its intrinsic size, floored to 1 pixel because drawables without a fixed size report a
     * non-positive width or height.
     */
    private fun Drawable.toBitmap(): Bitmap {
        if (this is BitmapDrawable) {
            return bitmap!!
        }

        val bitmap = Bitmap.createBitmap(
            if (intrinsicWidth > 0) intrinsicWidth else 1,
            if (intrinsicHeight > 0) intrinsicHeight else 1,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)

        return bitmap
    }

    /**
     * Inflates the drawable through a context themed for the current night mode, so theme
     * attributes referenced by the drawable resolve to the widget's light or dark colours before
     * it is rasterised.
     */
    private fun createIcon(context: Context, @DrawableRes res: Int): Icon? {
        val newContext = createThemedContext(context, isDarkMode(context))
        val contextThemeWrapper = ContextThemeWrapper(newContext, R.style.AppTheme_NoActionBar2)
        val drawable = ContextCompat.getDrawable(contextThemeWrapper, res)
        return if (drawable != null) {
            Icon.createWithBitmap(drawable.toBitmap())
        } else {
            null
        }
    }

    /**
     * Returns the raw night-mode integer stored in the app's private preferences, or -2 when the
     * key is absent. isDarkMode compares it with the AppCompatDelegate constants.
     */
    private fun getNightModeSetting(context: Context) =
        context.getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE)
            .getInt("default_night_mode", -2)
}
