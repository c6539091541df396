/*
 * Binds a RecyclerView list of Any items as one of seven row kinds: preset regions, labels,
 * payment methods, price increases, preset services, intervals and Payment items. The constructor
 * that is used fixes viewType, callback and sometimes extra. onCreateViewHolder casts those values
 * to the holder type for that viewType and builds each holder with them. onBindViewHolder casts
 * every item from getItem to the matching model and rebuilds the row. Holders are recycled, so
 * each bind resets listeners, visibilities and alphas instead of trusting the previous state.
 * Label and payment-method adapters also use extra as an edit marker, set through editingName or
 * editedItem.
 */
package app.ui

import android.content.res.ColorStateList
import app.ui.common.replaceTextWatcher
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.advices.ClickHandler
import app.advices.ClickListener
import app.advices.ItemDiffCallback
import app.databinding.SubscriptionItemBinding
import app.databinding.AddIntervalCellBinding
import app.databinding.SubscriptionCardBinding2
import app.databinding.ManageLabelCellBinding
import app.databinding.ManagePaymentMethodBinding
import app.databinding.ServicesCellBinding
import app.home.HomeDataCallback
import app.home.HomeFragmentCallback
import app.home.HomeFragmentSupplier
import app.home.HomeIncreasesViewHolder
import app.locale.LocaleUtils.currentLocale
import app.services.PresetItem
import app.services.PresetItemHost
import app.services.ServicesViewModel
import app.ui.common.loadIconImage as loadDrawableByName
import app.ui.common.setIconImage as loadIcon
import app.ui.common.setRegionFlag as loadRegionFlag
import app.ui2.DelegatingCallback
import app.ui2.ItemDiffCallback as EntryDiffCallback
import app.ui2.IntervalActionListener
import app.ui2.ListenerAdapter as IntervalItemHelper
import app.ui2.CallbackViewHolder as IntervalViewHolder
import app.ui2.ListState
import app.ui2.PaymentActionListener
import app.ui2.PaymentViewHolder
import app.ui2.ViewModelHolder
import util.StringFormatter.formatNumber
import com.garsanor.subx.R
import com.garsanor.subx.vo.Category
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.SubscriptionIncomePrice as Payment
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.PriceIncreaseItem
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import java.util.WeakHashMap
import java.lang.ref.WeakReference

// One adapter serves several lists; viewType, fixed by the constructor, picks which one.
class MultiTypeListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Label rows use viewType 1. This constructor leaves extra null, so no row counts as being
     * edited until editingName or editedItem is set.
     */
    internal constructor(callback: LabelPanelHelper) : super(ItemDiffCallback(5)) {
        this.viewType = 1
        this.callback = callback
    }

    /**
     * Payment-method rows use viewType 2. extra also starts null here, and the bind for this type
     * compares it with each item's name.
     */
    constructor(callback: PaymentMethodsViewHelper) : super(ItemDiffCallback(7)) {
        this.viewType = 2
        this.callback = callback
    }

    /**
     * Price-increase rows use viewType 3. extra keeps the supplier, which onCreateViewHolder casts
     * to a function returning Long? and passes to every HomeIncreasesViewHolder.
     */
    constructor(callback: HomeFragmentCallback, extra: HomeFragmentSupplier) : super(ItemDiffCallback(18)) {
        this.viewType = 3
        this.callback = callback
        this.extra = extra
    }

    /**
     * Region rows use viewType 0. The preset subscription given as callback is passed to every
     * holder, so all rows of this adapter belong to that one subscription.
     */
    constructor(callback: PresetSubscriptionWithRegionsAndPlans, extra: AddDiscountNotificationRouter) : super(ItemDiffCallback(8)) {
        this.viewType = 0
        this.callback = callback
        this.extra = extra
    }

    /**
     * Interval rows use viewType 5. extra may be null, and each row's currency is then bound as
     * null.
     */
    constructor(callback: ViewModelHolder, extra: IntervalItemHelper?) : super(EntryDiffCallback(5)) {
        this.viewType = 5
        this.callback = callback
        this.extra = extra
    }

    /**
     * viewType 6 has no branch of its own: onCreateViewHolder and onBindViewHolder both reach it
     * through their else branches.
     */
    constructor(callback: DelegatingCallback, extra: Currency) : super(EntryDiffCallback(6)) {
        this.viewType = 6
        this.callback = callback
        this.extra = extra
    }

    /**
     * Preset service rows use viewType 4. The Long? extra is passed to each PresetItem holder when
     * it is created.
     */
    constructor(callback: PresetItemHost, extra: Long?) : super(ItemDiffCallback(28)) {
        this.viewType = 4
        this.callback = callback
        this.extra = extra
    }

    /**
     * Binds a Payment row for the else branch of onBindViewHolder. The id, status and item passed
     * to the icon listeners all come from getItem(position).
     */
    private fun bindPaymentMethod(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PaymentViewHolder
        val item = getItem(position) as Payment
        holder.binding.also { binding ->
            binding.item = item
            binding.currency = holder.currency
            // A row whose id is -1 gets a ripple foreground and a card click handler tagged 17.
            if (item.id == -1L) {
                binding.cardView.foreground =
                    ContextCompat.getDrawable(binding.cardView.context, R.drawable.selectable_item_background)
                binding.cardView.setOnClickListener(ClickHandler(
                    holder,
                    17
                ))
            } else {
                // Both are cleared for every other id, because a recycled holder may still carry
                // them from a -1 row.
                binding.cardView.setOnClickListener(null)
                binding.cardView.foreground = null
            }
            // New listeners are built on each bind and capture this item, so a recycled row never
            // acts on the item it showed before. The left icon is tagged 0 and the status icon 1.
            binding.leftIcon.setOnClickListener(PaymentActionListener(holder, item, 0))
            binding.statusIcon.setOnClickListener(PaymentActionListener(holder, item, 1))
            // PENDING shows the pending drawable, and every other status shows the paid drawable.
            if (item.status == PaymentStatus.PENDING) {
                binding.badgeIcon.setImageDrawable(ContextCompat.getDrawable(binding.badgeIcon.context, R.drawable.circle_background_status_pending))
            } else {
                binding.badgeIcon.setImageDrawable(ContextCompat.getDrawable(binding.badgeIcon.context, R.drawable.circle_background_status_paid))
            }

            // Applies the variables set above right away instead of on the next frame, so the row
            // is not drawn with its previous item.
            binding.executePendingBindings()
        }
    }

    /** Inflates one row's data binding from its layout. */
    private fun <T : ViewDataBinding> inflateCell(layout: Int, inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): T =
        DataBindingUtil.inflate(inflater, layout, parent, attach)

    /**
     * Set once by the constructor. Every row of one adapter shares the same layout, holder type
     * and bind branch.
     */
    val viewType: Int
    /**
     * Stored as Any? and cast in onCreateViewHolder to the type its branch expects, so the
     * constructor used decides which casts succeed.
     */
    val callback: Any?
    var extra: Any? = null

    /** The text watcher currently added to each name field by this adapter. */
    private val nameWatchers = WeakHashMap<View, WeakReference<TextWatcher>>()

    /** The name of the label row being edited (held in extra), null when none is. */
    var editingName: Any?
        get() = extra
        set(value) {
            // Writes straight to extra, so editedItem reads the same value. On adapters of other
            // view types this replaces the constructor argument that onCreateViewHolder reads.
            extra = value
        }

    /** The same edit marker, as the cancel handlers clear it. */
    var editedItem: Any?
        get() = extra
        set(value) {
            // Shares its backing field with editingName. Only rows bound after a change show the
            // new value.
            extra = value
        }

    /**
     * For label and payment-method lists the item view cache size is set to zero. Off-screen views
     * then cannot return without a bind, so every row shown again goes through onBindViewHolder
     * and picks up the current edit mode and marker. Other view types keep the default cache.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (viewType) {
            1 -> {
                recyclerView.setItemViewCacheSize(0)
            }
            2 -> {
                recyclerView.setItemViewCacheSize(0)
            }
        }
    }

    /**
     * Inflates this adapter's layout and wraps it in its holder type. The viewType parameter is
     * never read; this.viewType chooses the branch. callback and extra are read once into locals,
     * so each holder is built with the values present when it was created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val callback = callback
        val extra = extra
        when (this.viewType) {
            0 -> {
                return PresetSubscriptionViewHolder(
                    inflateCell<SubscriptionItemBinding>(R.layout.add_discount_notification_regions_cell,
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), callback as PresetSubscriptionWithRegionsAndPlans, extra as AddDiscountNotificationRouter
                )
            }
            1 -> {
                return CallbackViewHolder(
                    inflateCell<ManageLabelCellBinding>(R.layout.manage_label_cell,
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), callback as LabelPanelHelper
                )
            }
            2 -> {
                return NavigationHolder(
                    inflateCell<ManagePaymentMethodBinding>(R.layout.manage_payment_method_cell,
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), callback as PaymentMethodsViewHelper
                )
            }
            3 -> {
                // This is the only branch that inflates a plain View rather than a data binding.
                // The holder takes its views from that View.
                return HomeIncreasesViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.home_fragment_increases_cell, parent, false),
                    callback as HomeDataCallback, extra as () -> Long?
                )
            }
            4 -> {
                return PresetItem(
                    inflateCell<ServicesCellBinding>(R.layout.services_services_cell,
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), callback as PresetItemHost, extra as Long?
                )
            }
            5 -> {
                return IntervalViewHolder(
                    inflateCell<AddIntervalCellBinding>(R.layout.add_interval_cell,
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), callback as ViewModelHolder, extra as IntervalItemHelper?
                )
            }
            else -> {
                // Reached for viewType 6 and any other value. Rows built here are bound by
                // bindPaymentMethod.
                return PaymentViewHolder(
                    inflateCell<SubscriptionCardBinding2>(R.layout.add_payment_cell,
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), callback as ListState, extra as Currency
                )
            }
        }
    }

    /**
     * Rebinds one row according to this adapter's viewType. The holder and getItem(position) are
     * cast to the types used for that branch, so a list holding another model type fails the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holder as PresetSubscriptionViewHolder
                val item = getItem(position) as PresetRegionWithPlans
                holder.binding.also { binding ->
                    binding.subscription = holder.presetSubscription
                    // setCategory gets the region item. subscription and fragmentHolder come from
                    // values fixed on the holder at creation, so only this call changes from row
                    // to row.
                    binding.setCategory(item)
                    binding.fragmentHolder = holder.navigationCallback
                    // A selected TextView can run a marquee, which scrolls a long title if the
                    // layout sets marquee ellipsizing.
                    binding.title.isSelected = true
                    binding.executePendingBindings()
                }
            }
            1 -> {
                val holder = holder as CallbackViewHolder
                val item = getItem(position) as Label
                // One new StateHolder is made for each bind and wraps this adapter. The left,
                // confirm and right icon listeners below all receive this same instance.
                val checkedChangeCallback = StateHolder(this)
                holder.binding.also { binding ->
                    binding.label = item
                    // Called with null before the new label is bound and before
                    // executePendingBindings writes its text. The watcher this adapter tracked for
                    // the field in nameWatchers is replaced first.
                    replaceTextWatcher(nameWatchers, binding.nameEditText, null)
                    // The mode comes from the host's view model at bind time, so changing edit
                    // mode only shows after the rows are bound again.
                    binding.mode = holder.callback.host.viewModel.editMode
                    binding.executePendingBindings()

                    // Resets state that the branches below may change, such as the card listener
                    // and the badge disabled at 0.5 alpha. Without this a recycled row would keep
                    // them.
                    binding.cardView.setOnClickListener(null)
                    binding.badgeIcon.alpha = 1f
                    binding.badgeIcon.isEnabled = true
                    // The add button listener is tagged 7 and captures the holder and this
                    // binding.
                    binding.addButton.setOnClickListener(ClickListener(
                        7,
                        holder,
                        binding
                    ))

                    // Listeners are rebuilt on every bind with this binding, holder and, for the
                    // badge, this item, so none acts on a row's previous label.
                    binding.badgeIcon.setOnClickListener(ActionClickListener(
                        0,
                        binding,
                        item,
                        holder
                    ))
                    binding.leftIcon.setOnClickListener(ActionClickListener(
                        checkedChangeCallback,
                        binding,
                        holder
                    ))

                    // The confirm and right icons take the same StateHolder as the left icon, so
                    // all three work through one instance per bind.
                    binding.confirmIcon.setOnClickListener(BillsClickAction(
                        binding,
                        checkedChangeCallback,
                        item,
                        holder,
                        0
                    ))
                    binding.rightIcon.setOnClickListener(BillsClickAction(
                        checkedChangeCallback,
                        item,
                        binding,
                        holder
                    ))
                    binding.actionIcon.setOnClickListener(ClickListener(
                        8,
                        holder,
                        item
                    ))

                    // Rows with labelId -1 skip the edit-mode layouts and go to the else branch at
                    // the end.
                    if (item.labelId != -1L) {
                        // branch on the position of the current edit mode
                        when (holder.callback.host.viewModel.editMode.ordinal) {
                            // In ordinal 1, only a row with labelId 0 and an empty name opens its
                            // name field for typing. Every other row stays in display form with
                            // its right and action icons dimmed and disabled.
                            1 -> {
                                if (item.labelId == 0L && item.name == "") {
                                    binding.cardView.setOnClickListener(null)
                                    binding.iconOne.alpha = 0.5f
                                    binding.subscriptionDetail.visibility = View.GONE
                                    binding.statusIcon.visibility = View.VISIBLE
                                    binding.rightIcon.visibility = View.GONE
                                    binding.actionIcon.visibility = View.GONE
                                    // Posted on the main looper 100 ms later, so the keyboard
                                    // request runs after this bind pass returns instead of inside
                                    // it.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        ShowKeyboardRunnable(
                                            binding,
                                            0
                                        ), 100L)
                                    // The badge is dimmed and disabled while the name is typed.
                                    // The reset before the when turns it back on at the next bind.
                                    binding.badgeIcon.alpha = 0.5f
                                    binding.badgeIcon.isEnabled = false
                                    // The watcher, tagged 2, is recorded in nameWatchers so the
                                    // next bind of this field can replace it. The editor action
                                    // handler is tagged 0.
                                    replaceTextWatcher(nameWatchers, binding.nameEditText, ButtonStateTextWatcher(
                                        binding,
                                        2
                                    ))
                                    binding.nameEditText.setOnEditorActionListener(EditorActionHandler(
                                        binding,
                                        0
                                    ))
                                } else {
                                    // Other rows in ordinal 1 show their detail and hide the
                                    // status icon. Their right and action icons are dimmed and
                                    // disabled.
                                    binding.iconOne.alpha = 1f
                                    binding.subscriptionDetail.visibility = View.VISIBLE
                                    binding.statusIcon.visibility = View.GONE
                                    binding.rightIcon.alpha = 0.5f
                                    binding.rightIcon.isEnabled = false
                                    binding.actionIcon.alpha = 0.5f
                                    binding.actionIcon.isEnabled = false
                                }
                            }

                            // In ordinal 2 every row dims and disables its right and action icons.
                            // Only the row whose name equals extra opens for editing. For example,
                            // with editingName set to "Food", the label named "Food" shows its
                            // status, left and confirm icons and hides its detail, right and
                            // action icons.
                            2 -> {
                                binding.rightIcon.alpha = 0.5f
                                binding.rightIcon.isEnabled = false
                                binding.actionIcon.alpha = 0.5f
                                binding.actionIcon.isEnabled = false
                                if (extra == item.name) {
                                    binding.subscriptionDetail.visibility = View.GONE
                                    binding.statusIcon.visibility = View.VISIBLE
                                    binding.leftIcon.visibility = View.VISIBLE
                                    binding.confirmIcon.visibility = View.VISIBLE
                                    binding.rightIcon.visibility = View.GONE
                                    binding.actionIcon.visibility = View.GONE
                                    // Puts the cursor after the last character; a 4-character name
                                    // sets the selection to 4. A null text skips the call.
                                    binding.nameEditText.text?.let { text ->
                                        binding.nameEditText.setSelection(text.length)
                                    }
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        ShowKeyboardRunnable(
                                            binding,
                                            1
                                        ), 100L)
                                    // Tagged 0 here, against 2 for the row opened at 318. The
                                    // editor action handler is tagged 1 against 0 there.
                                    replaceTextWatcher(nameWatchers, binding.nameEditText, ButtonStateTextWatcher(
                                        binding,
                                        0
                                    ))
                                    binding.nameEditText.setOnEditorActionListener(EditorActionHandler(
                                        binding,
                                        1
                                    ))
                                } else {
                                    // Rows not being edited undo the edit layout, since a recycled
                                    // holder may have been the edited row.
                                    binding.subscriptionDetail.visibility = View.VISIBLE
                                    binding.statusIcon.visibility = View.GONE
                                    binding.leftIcon.visibility = View.GONE
                                    binding.confirmIcon.visibility = View.GONE
                                    binding.rightIcon.visibility = View.VISIBLE
                                    binding.actionIcon.visibility = View.VISIBLE
                                }
                            }

                            else -> {
                                binding.subscriptionDetail.visibility = View.VISIBLE
                                binding.statusIcon.visibility = View.GONE
                                binding.rightIcon.alpha = 1f
                                binding.rightIcon.isEnabled = true
                                binding.actionIcon.alpha = 1f
                                binding.actionIcon.isEnabled = true
                                binding.leftIcon.visibility = View.GONE
                                binding.confirmIcon.visibility = View.GONE
                                binding.rightIcon.visibility = View.VISIBLE
                                binding.actionIcon.visibility = View.VISIBLE
                                if (item.labelId == 0L) {
                                    binding.rightIcon.visibility = View.GONE
                                    binding.actionIcon.visibility = View.GONE
                                    binding.iconOne.alpha = 0.5f
                                } else {
                                    binding.rightIcon.visibility = View.VISIBLE
                                    binding.actionIcon.visibility = View.VISIBLE
                                    binding.iconOne.alpha = 1f
                                }
                            }
                        }
                    } else {
                        // A -1 row never shows the status icon. iconFirst is dimmed to 0.5 while
                        // the mode is CREATE or UPDATE and is 1 in any other mode.
                        binding.statusIcon.visibility = View.GONE
                        binding.iconFirst.alpha =
                            if (holder.callback.host.viewModel.editMode != EditMode.CREATE && holder.callback.host.viewModel.editMode != EditMode.UPDATE) {
                                1f
                            } else {
                                0.5f
                            }
                        // Only -1 rows get a card click, tagged 6. The reset at the start of the
                        // bind clears it for every other row.
                        binding.cardView.setOnClickListener(ClickHandler(
                            holder,
                            6
                        ))
                    }
                }
            }
            // Mirrors the label branch line for line, using PaymentMethod, paymentMethodId,
            // EditMode2 and the payment-method listener classes. The two branches stay alike only
            // if they are edited together.
            2 -> {
                val holder = holder as NavigationHolder
                val item = getItem(position) as PaymentMethod
                val checkedChangeCallback = StateHolder(this)
                holder.binding.also { binding ->
                    binding.item = item
                    // As with labels, the tracked watcher is replaced with null before the new
                    // item's text is bound.
                    replaceTextWatcher(nameWatchers, binding.nameEditText, null)
                    binding.mode = holder.navigationCallback.dataSource.viewModel.editMode
                    binding.executePendingBindings()

                    binding.cardView.setOnClickListener(null)
                    binding.badgeIcon.alpha = 1f
                    binding.badgeIcon.isEnabled = true
                    // The add button listener is tagged 9 here, against 7 for labels.
                    binding.addButton.setOnClickListener(ClickListener(
                        9,
                        holder,
                        binding
                    ))

                    binding.badgeIcon.setOnClickListener(ActionClickListener(
                        2,
                        binding,
                        item,
                        holder
                    ))
                    binding.leftIcon.setOnClickListener(ActionClickListener(
                        3,
                        checkedChangeCallback,
                        binding,
                        holder
                    ))

                    // The confirm and right icons use PaymentMethodEditClickListener and share the
                    // same StateHolder as the left icon.
                    binding.confirmIcon.setOnClickListener(PaymentMethodEditClickListener(
                        binding,
                        checkedChangeCallback,
                        item,
                        holder
                    ))
                    binding.rightIcon.setOnClickListener(PaymentMethodEditClickListener(
                        checkedChangeCallback,
                        item,
                        binding,
                        holder
                    ))
                    binding.actionIcon.setOnClickListener(ClickListener(
                        10,
                        holder,
                        item
                    ))

                    // Rows with paymentMethodId -1 take the else branch at the end.
                    if (item.paymentMethodId != -1L) {
                        // branch on the position of the current edit mode
                        when (holder.navigationCallback.dataSource.viewModel.editMode.ordinal) {
                            1 -> {
                                // Only an id of 0 with an empty name opens the field for typing in
                                // ordinal 1.
                                if (item.paymentMethodId == 0L && item.name == "") {
                                    binding.cardView.setOnClickListener(null)
                                    binding.iconOne.alpha = 0.5f
                                    binding.subscriptionDetail.visibility = View.GONE
                                    binding.statusIcon.visibility = View.VISIBLE
                                    binding.rightIcon.visibility = View.GONE
                                    binding.actionIcon.visibility = View.GONE
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        ShowKeyboardRunnable(
                                            binding,
                                            0
                                        ), 100L)
                                    binding.badgeIcon.alpha = 0.5f
                                    binding.badgeIcon.isEnabled = false
                                    // Uses EmptyTextWatcher tagged 2 and EditorActionListener
                                    // tagged 0, in place of the label branch's watcher and
                                    // handler.
                                    replaceTextWatcher(nameWatchers, binding.nameEditText, EmptyTextWatcher(
                                        binding,
                                        2
                                    ))
                                    binding.nameEditText.setOnEditorActionListener(EditorActionListener(
                                        binding,
                                        0
                                    ))
                                } else {
                                    binding.iconOne.alpha = 1f
                                    binding.subscriptionDetail.visibility = View.VISIBLE
                                    binding.statusIcon.visibility = View.GONE
                                    binding.rightIcon.alpha = 0.5f
                                    binding.rightIcon.isEnabled = false
                                    binding.actionIcon.alpha = 0.5f
                                    binding.actionIcon.isEnabled = false
                                }
                            }
                            2 -> {
                                binding.rightIcon.alpha = 0.5f
                                binding.rightIcon.isEnabled = false
                                binding.actionIcon.alpha = 0.5f
                                binding.actionIcon.isEnabled = false
                                // extra is the same marker the label adapter uses, read when this
                                // row is bound.
                                if (extra == item.name) {
                                    binding.subscriptionDetail.visibility = View.GONE
                                    binding.statusIcon.visibility = View.VISIBLE
                                    binding.leftIcon.visibility = View.VISIBLE
                                    binding.confirmIcon.visibility = View.VISIBLE
                                    binding.rightIcon.visibility = View.GONE
                                    binding.actionIcon.visibility = View.GONE
                                    binding.nameEditText.text?.let { text ->
                                        binding.nameEditText.setSelection(text.length)
                                    }
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        ShowKeyboardRunnable(
                                            binding,
                                            1
                                        ), 100L)
                                    replaceTextWatcher(nameWatchers, binding.nameEditText, EmptyTextWatcher(
                                        binding,
                                        0
                                    ))
                                    binding.nameEditText.setOnEditorActionListener(EditorActionListener(
                                        binding,
                                        1
                                    ))
                                } else {
                                    binding.subscriptionDetail.visibility = View.VISIBLE
                                    binding.statusIcon.visibility = View.GONE
                                    binding.leftIcon.visibility = View.GONE
                                    binding.confirmIcon.visibility = View.GONE
                                    binding.rightIcon.visibility = View.VISIBLE
                                    binding.actionIcon.visibility = View.VISIBLE
                                }
                            }
                            else -> {
                                binding.subscriptionDetail.visibility = View.VISIBLE
                                binding.statusIcon.visibility = View.GONE
                                binding.rightIcon.alpha = 1f
                                binding.rightIcon.isEnabled = true
                                binding.actionIcon.alpha = 1f
                                binding.actionIcon.isEnabled = true
                                binding.leftIcon.visibility = View.GONE
                                binding.confirmIcon.visibility = View.GONE
                                binding.rightIcon.visibility = View.VISIBLE
                                binding.actionIcon.visibility = View.VISIBLE
                                // An id of 0 hides the right and action icons and dims iconOne, as
                                // in the label branch.
                                if (item.paymentMethodId == 0L) {
                                    binding.rightIcon.visibility = View.GONE
                                    binding.actionIcon.visibility = View.GONE
                                    binding.iconOne.alpha = 0.5f
                                } else {
                                    binding.rightIcon.visibility = View.VISIBLE
                                    binding.actionIcon.visibility = View.VISIBLE
                                    binding.iconOne.alpha = 1f
                                }
                            }
                        }
                    } else {
                        // iconFirst is dimmed to 0.5 only when the EditMode2 mode is CREATE or
                        // UPDATE.
                        binding.statusIcon.visibility = View.GONE
                        binding.iconFirst.alpha =
                            if (holder.navigationCallback.dataSource.viewModel.editMode != EditMode2.CREATE && holder.navigationCallback.dataSource.viewModel.editMode != EditMode2.UPDATE) {
                                1f
                            } else {
                                0.5f
                            }
                        // The card click for -1 rows is tagged 7 here, against 6 for labels.
                        binding.cardView.setOnClickListener(ClickHandler(
                            holder,
                            7
                        ))
                    }
                }
            }
            // Price-increase rows. An item with an empty priceIncreaseItemId is drawn with the
            // more/add views instead of plan details.
            3 -> {
                val holder = holder as HomeIncreasesViewHolder
                val item = getItem(position) as PriceIncreaseItem
                // The card listener, tagged 13, is set for both kinds of item and captures this
                // item.
                holder.card.setOnClickListener(ClickListener(
                    13,
                    holder,
                    item
                ))
                // Each kind sets every view the other kind changes, so a recycled holder switches
                // cleanly in either direction.
                if (item.priceIncreaseItemId.isNotEmpty()) {
                    holder.iconMore.visibility = View.INVISIBLE
                    holder.nameMore.visibility = View.INVISIBLE
                    holder.addIcon.visibility = View.GONE
                    holder.icon.visibility = View.VISIBLE
                    holder.name.visibility = View.VISIBLE
                    holder.region.visibility = View.VISIBLE
                    holder.plan.visibility = View.VISIBLE
                    holder.percentageLayout.visibility = View.VISIBLE
                    holder.percentage.visibility = View.VISIBLE
                    // The supplier is called on every bind, so a newer last-seen value takes
                    // effect at the next bind without recreating holders. A null result hides the
                    // badge.
                    val pricesSeen = holder.priceIncreasesLastSeen.invoke()
                    if (pricesSeen != null) {
                        // Falls back to lastUpdate when lastUpdatePriceIncrease is null.
                        val oldPlanLastPriceIncrease = item.previousPlan.presetPlan.lastUpdatePriceIncrease ?: item.previousPlan.presetPlan.lastUpdate
                        // The comparison is strict: with a last-seen value of 1000, a value of
                        // 1000 hides the badge and 1001 shows it.
                        if (oldPlanLastPriceIncrease > pricesSeen) {
                            holder.newBadge.visibility = View.VISIBLE
                        } else {
                            holder.newBadge.visibility = View.GONE
                        }
                    } else {
                        holder.newBadge.visibility = View.GONE
                    }

                    // The three strings are passed as resource names for the icon width, icon
                    // height and initials font size.
                    loadIcon(
                        holder.icon,
                        item.previousPlan.presetRegion.presetSubscription.icon,
                        "home_fragment_icon_cell_icon_width",
                        "home_fragment_icon_cell_icon_height",
                        "icon_initials_font_size_medium"
                    )
                    holder.name.text = item.previousPlan.presetRegion.presetSubscription.presetSubscription.name
                    loadRegionFlag(holder.region, item.previousPlan.presetRegion.presetRegion.region)
                    holder.plan.text = item.previousPlan.presetPlan.name
                    // The variation is negated before formatting with a sign. A percentVariation
                    // of -12 is formatted from 12.0, and one of 5 from -5.0.
                    holder.percentage.text = formatNumber(currentLocale(), -item.percentVariation.toDouble(), showSign = true)

                    // A negative variation gets the negative background and text color. Zero and
                    // positive values get the positive ones.
                    if (item.percentVariation < 0) {
                        holder.percentageLayout.background = ContextCompat.getDrawable(holder.percentageLayout.context, R.drawable.home_negative_background)
                        holder.percentage.setTextColor(ContextCompat.getColor(holder.percentage.context, R.color.colorNegativeValueAlt))
                    } else {
                        holder.percentageLayout.background = ContextCompat.getDrawable(holder.percentageLayout.context, R.drawable.home_positive_background)
                        holder.percentage.setTextColor(ContextCompat.getColor(holder.percentage.context, R.color.colorPositiveValue))
                    }
                } else {
                    // The more/add form keeps percentageLayout visible but hides the percentage
                    // text.
                    holder.iconMore.visibility = View.VISIBLE
                    holder.nameMore.visibility = View.VISIBLE
                    holder.addIcon.visibility = View.VISIBLE
                    holder.icon.visibility = View.GONE
                    holder.name.visibility = View.GONE
                    holder.region.visibility = View.GONE
                    holder.plan.visibility = View.GONE
                    holder.percentageLayout.visibility = View.VISIBLE
                    holder.percentage.visibility = View.GONE
                }
            }
            // Preset service rows. holder.host is used as the row binding, and the item is a
            // preset subscription.
            4 -> {
                val holder = holder as PresetItem
                val item = getItem(position) as PresetSubscriptionWithRegionsAndPlans
                holder.host.also { binding ->
                    binding.cardView.setOnClickListener(ClickListener(
                        23,
                        holder,
                        item
                    ))
                    // The three strings are resource names for the icon width, icon height and
                    // initials font size.
                    loadIcon(
                        binding.servicesServicesCellIcon,
                        item.icon,
                        "subscriptions_fragment_sub_cell_icon_width",
                        "subscriptions_fragment_sub_cell_icon_height",
                        "icon_initials_font_size_large"
                    )
                    binding.subName.text = item.presetSubscription.name
                    binding.subName.isSelected = true
                    // A null category shows the name of Category.OTHER.
                    binding.category.text = item.presetSubscription.category?.getName(binding.category.context)
                        ?: Category.OTHER.getName(binding.category.context)

                    // Pending binding expressions are applied here, before the overrides below, so
                    // the overrides are written after them.
                    binding.executePendingBindings()

                    // now adjust customization
                    if (item.presetSubscription.presetSubscriptionId == -1L) {
                        // A -1 subscription has no stroke and gets the custom-item icon and
                        // strings. The three indicator icons are hidden, and the cell uses the big
                        // height.
                        binding.cardView.setStrokeColor(null as ColorStateList?)
                        binding.cardView.strokeWidth = 0
                        binding.addText.visibility = View.GONE
                        binding.servicesServicesCellIcon.visibility = View.VISIBLE
                        loadDrawableByName(binding.servicesServicesCellIcon, "add_sub_custom_icon", false, false)
                        // Replaces the name and category text set above for this special row.
                        binding.subName.text = binding.category.context.getString(R.string.SERVICES_SERVICES_CUSTOM_ITEM)
                        binding.category.text = binding.category.context.getString(R.string.SERVICES_SERVICES_CUSTOM_DESC)
                        binding.firstIcon.visibility = View.GONE
                        binding.secondIcon.visibility = View.GONE
                        binding.thirdIcon.visibility = View.GONE
                        val customView = binding.container
                        val layoutParams = customView.layoutParams as FrameLayout.LayoutParams
                        // Set on every bind for each kind of row, because a recycled holder may
                        // still have the other height.
                        layoutParams.height = customView.resources.getDimensionPixelSize(R.dimen.services_big_cell_height)
                        customView.layoutParams = layoutParams
                    } else if (item.presetSubscription.presetSubscriptionId == -2L) {
                        // A -2 subscription gets a stroke in the font color and the add text in
                        // place of the icon. The indicator icons are hidden, and the cell uses the
                        // normal height.
                        binding.cardView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(binding.cardView.context, R.color.colorFont)))
                        binding.cardView.strokeWidth = binding.cardView.resources.getDimensionPixelSize(R.dimen.services_default_stroke_width)
                        binding.addText.visibility = View.VISIBLE
                        binding.servicesServicesCellIcon.visibility = View.GONE
                        binding.subName.text = binding.category.context.getString(R.string.SERVICES_SERVICES_REQUEST_TITLE)
                        binding.category.text = binding.category.context.getString(R.string.SERVICES_SERVICES_REQUEST_DESC)
                        binding.firstIcon.visibility = View.GONE
                        binding.secondIcon.visibility = View.GONE
                        binding.thirdIcon.visibility = View.GONE
                        val customView = binding.container
                        val layoutParams = customView.layoutParams as FrameLayout.LayoutParams
                        layoutParams.height = customView.resources.getDimensionPixelSize(R.dimen.services_normal_cell_height)
                        customView.layoutParams = layoutParams
                    } else {
                        // Ordinary rows undo the stroke, add text and hidden icons that a -1 or -2
                        // row may have left on this holder.
                        binding.cardView.setStrokeColor(null as ColorStateList?)
                        binding.cardView.strokeWidth = 0
                        binding.addText.visibility = View.GONE
                        binding.servicesServicesCellIcon.visibility = View.VISIBLE
                        binding.firstIcon.visibility = View.VISIBLE
                        // secondIcon shows only when the holder has a lastSeen value and at least
                        // one plan counts as active on holder.today with lastUpdate strictly after
                        // it, as ServicesViewModel.filterActivePlans counts them.
                        val lastSeen = holder.selectedId
                        binding.secondIcon.visibility =
                            if (lastSeen != null) {
                                // Plans from all regions are pooled before filtering. If no
                                // filtered plan is found, any is false and the icon stays gone.
                                val plans = item.presetRegions.flatMap { it.presetPlans }
                                val activePlans = ServicesViewModel
                                    .filterActivePlans(plans, holder.calendar)
                                if (activePlans.any { it.presetPlan.lastUpdate > lastSeen }) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            } else {
                                View.GONE
                            }

                        // A null priceIncreasesEnabled counts as false, so the icon is hidden.
                        binding.thirdIcon.visibility = if (item.presetSubscription.priceIncreasesEnabled == true) View.VISIBLE else  View.GONE

                        val customView = binding.container
                        val layoutParams = customView.layoutParams as FrameLayout.LayoutParams
                        layoutParams.height = customView.resources.getDimensionPixelSize(R.dimen.services_big_cell_height)
                        customView.layoutParams = layoutParams
                    }
                }
            }
            // Interval rows. An id of -1 uses the add height with a ripple and card click; other
            // ids use the edit height.
            5 -> {
                val holder = holder as IntervalViewHolder
                val item = getItem(position) as SubscriptionIncomeInterval
                holder.binding.also { binding ->
                    binding.interval = item
                    // The currency comes from the helper given at construction. A null helper
                    // binds a null currency.
                    binding.currency = holder.config?.let { (it as IntervalItemHelper).getSelectedItem() }
                    // For example, an item with id -1 gets add_intervals_add_height, and any other
                    // id gets add_intervals_edit_height.
                    val height = if (item.id == -1L) {
                        binding.cardView.resources.getDimensionPixelSize(R.dimen.add_intervals_add_height)
                    } else {
                        binding.cardView.resources.getDimensionPixelSize(R.dimen.add_intervals_edit_height)
                    }
                    // The layout params are assigned back so the new height is applied; only
                    // changing the field would not request a new layout.
                    binding.cardView.layoutParams.also {
                        it.height = height
                        binding.cardView.layoutParams = it
                    }
                    // Only -1 rows get the ripple and a card click tagged 13. Other rows have both
                    // cleared, since the holder may be recycled from a -1 row.
                    if (item.id == -1L) {
                        binding.cardView.foreground =
                            ContextCompat.getDrawable(binding.cardView.context, R.drawable.selectable_item_background)
                        binding.cardView.setOnClickListener(ClickHandler(
                            holder,
                            13
                        ))
                    } else {
                        binding.cardView.setOnClickListener(null)
                        binding.cardView.foreground = null
                    }
                    // The edit and delete cells capture this item and are tagged 0 and 1.
                    binding.editCell.setOnClickListener(IntervalActionListener(
                        holder,
                        item,
                        0
                    ))
                    binding.deleteCell.setOnClickListener(IntervalActionListener(
                        holder,
                        item,
                        1
                    ))
                    // Flushes the interval and currency bindings now, so the recycled row does not
                    // draw its previous interval.
                    binding.executePendingBindings()
                }
            }
            else -> bindPaymentMethod(holder, position)
        }
    }
}
