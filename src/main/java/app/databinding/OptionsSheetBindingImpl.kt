/*
 * Binds an options bottom sheet to one subscription or income item and routes taps on its cards to
 * the owning fragment. c() takes and clears the pending flag bits under a lock, then refreshes the
 * status icon, the status label and the reminders label from mSubscription. When bit 8 is pending
 * it also attaches four ClickListener instances, which call back into onClick with ids 1 to 4.
 * onClick reads mSubscription, mDialog and mListener, runs the chosen action in the listener's
 * fragment and then dismisses the dialog. mSubscription and mDialog must be set before a tap, and
 * mSubscription must be set before any pass with bit 2 or 8 pending.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.advices.DatePickerListener
import app.bills.SettingsDialogClickListener
import callback.ClickHandler
import callback.ClickListener
import app.ui.common.DateMaxValidator
import app.ui.common.DateMinValidator
import app.ui.common.setGone
import app.ui.common.setStatusBackground
import app.ui2.CancellationDatePicker
import app.ui2.CancellationOptionsFragment
import app.ui2.CustomIncomeFragment
import app.ui2.CustomSubFragment
import app.ui2.CustomSubNotificationsFragment2
import app.ui2.NotificationTypeCallback2
import app.ui2.SubscriptionDialogClickListener
import app.ui2.billingCycle
import app.ui2.notify
import app.ui2.signUpDate
import app.ui2.status
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.SubscriptionPrice
import com.garsanor.subx.vo.SubscriptionStatus
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The superclass receives slot 1 as a CardView and slots 8 and 10 as ImageViews from the 11-slot
 * view array; init casts the other slots it uses.
 */
class OptionsSheetBindingImpl private constructor(view: View, os: Array<Any?>) : CardItemBinding2(
    null, view, os[1] as CardView?, os[8] as ImageView?, os[10] as ImageView?
), ClickHandler {

    /**
     * Fills the view array by calling p_2.j with the count 11 and VIEW_ID_INDEX, whose entries tie
     * three layout ids to slots 8, 9 and 10.
     */
    constructor(view: View) : this(view, androidx.databinding.p_2.j(view, 11, null, VIEW_ID_INDEX))

    val statusIcon: ImageView
    val statusText: TextView
    val markStatusCard: CardView
    val notificationsCard: CardView
    val notificationsText: TextView
    val deleteCard: CardView
    /**
     * Each listener carries a distinct first argument, 1 to 4, which is the id onClick switches
     * on; init creates them and c() attaches them only when bit 8 is pending.
     */
    val statusClickListener: ClickListener
    val subscriptionClickListener: ClickListener
    val notifyClickListener: ClickListener
    val deleteClickListener: ClickListener
    /**
     * Dirty bits guarded by synchronized(this). The initial -1 sets every bit, but init then
     * replaces it with 8 through h(). Bits 2 and 8 both trigger the value refresh in c(); only bit
     * 8 attaches the click listeners.
     */
    @JvmField
    var pendingFlags: Long = -1

    /** The sheet's dialog, dismissed after each option is handled. */
    @JvmField
    var mDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null

    /**
     * Copies and clears pendingFlags in one locked step, so a bit raised during the pass is kept
     * for the next one. For example, after h() the copy is 8: 8 and 10 is nonzero, so the labels
     * refresh, and 8 and 8 is nonzero, so the listeners are attached. With only bit 2 set, the
     * labels refresh and the listeners stay as they were.
     */
    override fun c() {
        var flags: Long
        synchronized(this) {
            flags = pendingFlags
            pendingFlags = 0
        }
        // Read once into a local, so the whole pass works on a single item reference.
        val sub = mSubscription
        // Masks bits 2 and 8, the only bits that drive the value refresh below.
        val subFlags: Long = flags and 10L
        var signUpDate: Calendar? = null
        var billingTypeUnknown: Boolean = false
        var notify: Boolean = false
        var status: SubscriptionStatus? = null
        var isInactive: Boolean = false

        if (subFlags != 0L) {

            // With a null item the defaults remain and status becomes ACTIVE below, but the
            // refresh further down still needs a non-null item because of sub!!.
            if (sub != null) {
                signUpDate = sub.signUpDate
                billingTypeUnknown = sub.isIrregular
                notify = sub.notify
                status = sub.status
            }

            // The enum constants are compared by identity; INACTIVE and a null status both count
            // as not active, so both lead to an ACTIVE target.
            val isActive = status === SubscriptionStatus.ACTIVE
            isInactive = status === SubscriptionStatus.INACTIVE
            if (subFlags != 0L) {
                flags = flags or if (isActive) 32L else 16L
            }
            // The icon shows the status the item can be switched to
            status = if (isActive) SubscriptionStatus.CANCELLED else SubscriptionStatus.ACTIVE
        }
        // Uses the same mask as subFlags, so status has already been replaced by the target status
        // whenever this block runs, and status!! cannot fail here.
        if (flags and 10L != 0L) {

            // Receives the target status rather than the current one: an ACTIVE item is drawn with
            // CANCELLED and any other item with ACTIVE, while the sign-up date and irregular flag
            // pass through unchanged.
            statusIcon.setStatusBackground(status!!, signUpDate, billingTypeUnknown)

            val item = sub!!
            // Picks one of six labels that name the opposite action. Irregular items use the
            // IRREGULAR pair, SUBSCRIPTION items the OPTIONS and plain pair, and every other type
            // the INCOME pair. The first label of each pair is used when the checked status is
            // ACTIVE.
            val statusLabel: String = if (item.isIrregular) {
                if (item.status === SubscriptionStatus.ACTIVE) {
                    statusText.resources.getString(R.string.SUBSCRIPTIONS_MARK_AS_CANCELLED_IRREGULAR)
                } else {
                    statusText.resources.getString(R.string.SUBSCRIPTIONS_MARK_AS_ACTIVE_IRREGULAR)
                }
            } else if (item.type == ItemType2.SUBSCRIPTION) {
                // For regular subscriptions the status comes from the nested subscription object,
                // which must be non-null for this type.
                if (item.subscription!!.status === SubscriptionStatus.ACTIVE) {
                    statusText.resources.getString(R.string.SUBSCRIPTIONS_MARK_AS_CANCELLED_OPTIONS)
                } else {
                    statusText.resources.getString(R.string.SUBSCRIPTIONS_MARK_AS_ACTIVE)
                }
            } else {
                if (item.status === SubscriptionStatus.ACTIVE) {
                    statusText.resources.getString(R.string.SUBSCRIPTIONS_MARK_AS_CANCELLED_INCOME)
                } else {
                    statusText.resources.getString(R.string.SUBSCRIPTIONS_MARK_AS_ACTIVE_INCOME)
                }
            }
            statusText.text = statusLabel

            // Passes isInactive to setGone, so the reminders card follows whether the item is
            // INACTIVE; the flag is false for ACTIVE, CANCELLED and null items.
            setGone(notificationsCard, isInactive)
            val rid: Int
            // The label offers the opposite of the current notify value, matching onClick id 3,
            // which branches on the same flag.
            if (notify) {
                rid = R.string.SUBSCRIPTIONS_DO_NOT_REMIND_BILLS
                notificationsText.let { it.text = it.resources.getString(rid) }
            } else {
                rid = R.string.SUBSCRIPTIONS_REMIND_BILLS
                notificationsText.let { it.text = it.resources.getString(rid) }
            }
        }
        // 8 marks a full rebind
        if (0L != flags and 8L) {
            // markStatusCard dispatches id 2, notificationsCard id 3, deleteCard id 4 and the
            // superclass card id 1, so any change of card roles must be mirrored in the onClick
            // branches.
            markStatusCard.setOnClickListener(
                subscriptionClickListener
            )
            notificationsCard.setOnClickListener(
                notifyClickListener
            )
            deleteCard.setOnClickListener(
                deleteClickListener
            )
            card.setOnClickListener(
                statusClickListener
            )
        }
    }

    /**
     * Marks a full rebind by setting only bit 8 under the lock, then calls m(); any earlier bits
     * are replaced rather than combined.
     */
    override fun h() {
        synchronized(this) {
            pendingFlags = 8
        }
        m()
    }

    /**
     * Reports whether any bit is still waiting for c(), reading under the same lock that c() and
     * h() use.
     */
    override fun f(): Boolean {
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * No observable field is tracked, so every field-change notification is reported as unhandled.
     */
    override fun k(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }

    // 1: mark status, 2: edit, 3: reminders, 4: delete
    override fun onClick(id: Int) {
        // Ids outside 1 to 4 return before the dialog is touched, so the sheet stays open.
        if (id < 1 || id > 4) {
            return
        }
        // Both are read once before branching, and both must be non-null whenever mListener is
        // set, because the block below dereferences them with !!.
        val item = mSubscription
        val currentDialog = mDialog
        // With no mListener nothing happens at all, and the dialog is not dismissed either.
        mListener?.let { adapterListener ->
            val sub = item!!
            val dlg = currentDialog!!
            // Runs with the listener's fragment as receiver, so unqualified members such as
            // viewModel, callbacks, binding4, p, W and j resolve against that fragment before this
            // binding.
            adapterListener.fragment.run {
                when (id) {
                    1 -> {
                        // Irregular items branch on the item's own status and need no date.
                        // Regular items split by type first and require a sign-up or start date.
                        if (sub.isIrregular) {

                            if (sub.status === SubscriptionStatus.ACTIVE) {

                                //Time 10 AM
                                var timeCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                // Zeroing the time fields of a UTC calendar gives midnight UTC of
                                // the current UTC day.
                                timeCalendar.set(Calendar.HOUR_OF_DAY, 0)
                                timeCalendar.set(Calendar.MINUTE, 0)
                                timeCalendar.set(Calendar.SECOND, 0)
                                timeCalendar.set(Calendar.MILLISECOND, 0)
                                // Adds 10 × 3,600,000 = 36,000,000 ms, so the fallback date is
                                // 10:00 UTC today.
                                timeCalendar.timeInMillis = timeCalendar.timeInMillis + 10 * 3600000
                                var lastDate: Calendar? = null
                                if (sub.type == ItemType2.SUBSCRIPTION) {
                                    // Only prices that carry a date and have a null position
                                    // count, and the latest such date wins. A null list or no
                                    // matching price gives null.
                                    lastDate = sub.subscriptionPrices
                                        ?.filter { subscriptionPrice: SubscriptionPrice -> subscriptionPrice.date != null && subscriptionPrice.position == null }
                                        ?.maxOfOrNull { subscriptionPrice: SubscriptionPrice -> subscriptionPrice.date!! }
                                } else {
                                    lastDate = sub.incomePrices
                                        ?.filter { incomePrice: IncomePrice -> incomePrice.date != null && incomePrice.position == null }
                                        ?.maxOfOrNull { incomePrice: IncomePrice -> incomePrice.date!! }
                                }
                                // For an active irregular item, reminders are rescheduled from the
                                // latest qualifying price date, or from 10:00 UTC today when there
                                // is none.
                                viewModel.scheduleReminders(
                                    sub,
                                    lastDate ?: timeCalendar
                                )

                            } else if (sub.status === SubscriptionStatus.CANCELLED) {
                                // For a cancelled irregular item, reminders are rescheduled with a
                                // null date.
                                viewModel.scheduleReminders(
                                    sub,
                                    null
                                )
                            } else {
                                // Any other status, such as INACTIVE, asks for confirmation first.
                                // Here the cancel listener gets code 16 and the accept listener
                                // code 1. The regular subscription and income paths use the same
                                // dialog with 17/2 and 18/3, and delete uses 15/0, so these pairs
                                // tell the paths apart.
                                val builder = h8.b_2(W())
                                builder.i(p(R.string.SUBSCRIPTIONS_MARK_AS_ACTIVE))
                                builder.e(p(R.string.SUBSCRIPTIONS_MARK_ACTIVE_FROM_INACTIVE_QUESTION))
                                builder.g(
                                    p(R.string.COMMON_STRING_CANCEL),
                                    SettingsDialogClickListener(
                                        16
                                    )
                                )
                                builder.h(
                                    p(R.string.SUBSCRIPTIONS_MARK_ACTIVE_FROM_INACTIVE_QUESTION_ACCEPT),
                                    SubscriptionDialogClickListener(
                                        this,
                                        sub,
                                        1
                                    )
                                )
                                builder.d()
                            }


                        } else {
                            // SUBSCRIPTION items read the nested subscription object, and every
                            // other type is handled as income through sub.income.
                            if (sub.type == ItemType2.SUBSCRIPTION) {
                                //Subscription
                                val subscription = sub.subscription!!

                                // A regular subscription needs a sign-up date for any status
                                // change; without one, the outer else only shows a snackbar.
                                if (subscription.signUpDate != null) {
                                    if (subscription.status === SubscriptionStatus.ACTIVE) {
                                        val model = viewModel
                                        // Custom cycles divide the amount by customValue only when
                                        // it is positive; a null or non-positive count leaves the
                                        // amount unchanged. For example, 30 with customValue 3
                                        // becomes 10 before conversion.
                                        var amount = sub.getAmount()
                                        if (sub.billingCycle.custom == true) {
                                            sub.billingCycle.customValue?.let { customDays ->
                                                if (customDays > 0) {
                                                    amount /= customDays
                                                }
                                            }
                                        }

                                        // The per-period amount is converted to the default
                                        // currency before scaling, so the yearly figure is in that
                                        // currency.
                                        var yearlyPrice: Double =
                                            model.convertToDefaultCurrency(
                                                amount,
                                                sub.currency
                                            )

                                        // Convert the price of one billing period to a yearly price
                                        yearlyPrice = when (sub.billingCycle.billingPeriod) {
                                            // The when is exhaustive, so a new RecurrenceInterval needs
                                            // a factor here. Examples: MONTHLY 10 gives 120,
                                            // WEEKLY 7 gives 7 / 7 * 365 = 365, QUARTERLY 30 gives
                                            // 30 / 3 * 12 = 120.
                                            RecurrenceInterval.MONTHLY -> yearlyPrice * 12
                                            RecurrenceInterval.YEARLY -> yearlyPrice
                                            RecurrenceInterval.DAILY -> yearlyPrice * 365
                                            RecurrenceInterval.WEEKLY -> yearlyPrice / 7 * 365
                                            RecurrenceInterval.NONE -> yearlyPrice * 12
                                            RecurrenceInterval.QUARTERLY -> yearlyPrice / 3 * 12
                                        }

                                        val priceString: String = String.format(
                                            Locale.US,
                                            "%.2f",
                                            yearlyPrice
                                        )

                                        // The cancellation sheet gets the item, the rounded yearly
                                        // price, the value of selectedCurrencyData.d() and a
                                        // CancellationDatePicker built from the item and this
                                        // fragment.
                                        val cancellationFragment = CancellationOptionsFragment(
                                            sub,
                                            priceString.toDouble(),
                                            viewModel.selectedCurrencyData.d(),
                                            CancellationDatePicker(
                                                sub,
                                                this
                                            )
                                        )
                                        // If callbacks or its supportFragmentManager is null, the
                                        // sheet is not shown, yet the options dialog is still
                                        // dismissed afterwards.
                                        callbacks?.supportFragmentManager?.let {
                                            cancellationFragment.k0(
                                                it,
                                                "SubscriptionsCancellationOptionsFragment"
                                            )
                                        }
                                    } else if (subscription.status === SubscriptionStatus.CANCELLED) {
                                        viewModel.scheduleReminders(
                                            sub,
                                            null
                                        )
                                    } else {
                                        val builder = h8.b_2(W())
                                        builder.i(p(R.string.SUBSCRIPTIONS_MARK_AS_ACTIVE))
                                        builder.e(p(R.string.SUBSCRIPTIONS_MARK_ACTIVE_FROM_INACTIVE_QUESTION))
                                        builder.g(
                                            p(R.string.COMMON_STRING_CANCEL),
                                            SettingsDialogClickListener(
                                                17
                                            )
                                        )
                                        builder.h(
                                            p(R.string.SUBSCRIPTIONS_MARK_ACTIVE_FROM_INACTIVE_QUESTION_ACCEPT),
                                            SubscriptionDialogClickListener(
                                                this,
                                                sub,
                                                2
                                            )
                                        )
                                        builder.d()
                                    }
                                } else {
                                    // This path shows the SIGN_UP_REQUIRED snackbar on
                                    // binding4.snackbarParent and leaves the status untouched.
                                    w8.l_2.f(binding4.snackbarParent, p(R.string.SUBSCRIPTIONS_SIGN_UP_REQUIRED))
                                        .g()
                                }
                            } else {
                                // Income items must carry a non-null income object; its startDate,
                                // not the item status, gates this whole branch.
                                val income = sub.income!!

                                if (income.startDate != null) {
                                    if (sub.status === SubscriptionStatus.ACTIVE) {
                                        // todayUtcCal takes the local calendar's year, month and
                                        // day but keeps the current time of day, while startCal is
                                        // cut to midnight. So when the start date is today,
                                        // startCal compares earlier and today's value is used.
                                        val currentCal = Calendar.getInstance()
                                        val todayUtcCal =
                                            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                        todayUtcCal.set(
                                            currentCal.get(Calendar.YEAR),
                                            currentCal.get(Calendar.MONTH),
                                            currentCal.get(Calendar.DAY_OF_MONTH)
                                        )
                                        val startCal =
                                            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                        startCal.set(
                                            income.startDate!!.get(Calendar.YEAR),
                                            income.startDate!!.get(Calendar.MONTH),
                                            income.startDate!!.get(Calendar.DAY_OF_MONTH)
                                        )
                                        startCal.set(Calendar.HOUR_OF_DAY, 0) //00:00
                                        startCal.set(Calendar.MINUTE, 0)
                                        startCal.set(Calendar.SECOND, 0)
                                        startCal.set(Calendar.MILLISECOND, 0)
                                        val calendar =
                                            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                                        // Month index 11 is December in Calendar, so this is the
                                        // last day of 2099 at midnight UTC, used as the upper
                                        // bound.
                                        calendar.set(2099, 11, 31)
                                        calendar.set(Calendar.HOUR_OF_DAY, 0) //00:00
                                        calendar.set(Calendar.MINUTE, 0)
                                        calendar.set(Calendar.SECOND, 0)
                                        calendar.set(Calendar.MILLISECOND, 0)
                                        val builder =
                                            com.google.android.material.datepicker.w_2.b()
                                        // compareValues orders the calendars by instant. The later
                                        // of the start date and today goes to builder.e, and
                                        // cbuilder.b receives the same value below.
                                        when {
                                            compareValues(
                                                startCal,
                                                todayUtcCal
                                            ) > 0
                                            -> builder.e =
                                                startCal.timeInMillis
                                            else
                                                -> builder.e =
                                                todayUtcCal.timeInMillis
                                        }
                                        builder.f = 0
                                        val cbuilder: com.google.android.material.datepicker.a_2 =
                                            com.google.android.material.datepicker.a_2()
                                        when {
                                            compareValues(
                                                startCal,
                                                todayUtcCal
                                            ) > 0
                                            -> cbuilder.b(
                                                startCal.timeInMillis
                                            )
                                            else
                                            -> cbuilder.b(
                                                todayUtcCal.timeInMillis
                                            )
                                        }
                                        // The max validator uses the 2099 bound. The min validator
                                        // uses startCal rather than the later value, so it does
                                        // not exclude days between the start date and today.
                                        val maxValidator = DateMaxValidator(
                                            calendar.timeInMillis
                                        )
                                        val minValidator = DateMinValidator(
                                            startCal.timeInMillis
                                        )
                                        // Both validators go to g_2.a in a single list, min first,
                                        // and cbuilder.a() is then stored in builder.b.
                                        cbuilder.e = com.google.android.material.datepicker.g_2.a(
                                            arrayListOf(minValidator, maxValidator)
                                        )
                                        builder.c(p(R.string.SUBSCRIPTIONS_END_DATE))
                                        builder.b = cbuilder.a()
                                        val picker = builder.a()
                                        // The callback carries this fragment, the item and code 2;
                                        // it is wrapped in DatePickerListener with code 10 and
                                        // passed to picker.l0.
                                        val callback = CancellationDatePicker(
                                            this,
                                            sub,
                                            2
                                        )
                                        picker.l0(DatePickerListener(10, callback))
                                        // The picker's own toString() serves as the tag passed
                                        // along with j() to k0.
                                        picker.k0(j(), picker.toString())

                                    } else if (sub.status === SubscriptionStatus.CANCELLED) {
                                        //reschedule reminders
                                        viewModel.scheduleReminders(
                                            sub,
                                            null
                                        )
                                    } else {
                                        //CREATE DIALOG TO ASK USER TO CONFIRM MARK AS ACTIVE FROM INACTIVE STATUS

                                        val builder = h8.b_2(W())
                                        builder.i(p(R.string.SUBSCRIPTIONS_MARK_AS_ACTIVE))
                                        builder.e(p(R.string.SUBSCRIPTIONS_MARK_ACTIVE_FROM_INACTIVE_QUESTION))
                                        builder.g(
                                            p(R.string.COMMON_STRING_CANCEL),
                                            SettingsDialogClickListener(
                                                18
                                            )
                                        )
                                        // Accept code 3 with cancel code 18 marks the income
                                        // confirmation path.
                                        builder.h(
                                            p(R.string.SUBSCRIPTIONS_MARK_ACTIVE_FROM_INACTIVE_QUESTION_ACCEPT),
                                            SubscriptionDialogClickListener(
                                                this, sub, 3
                                            )
                                        )
                                        builder.d()
                                    }
                                } else {
                                    // An income without a start date only shows the START_REQUIRED
                                    // snackbar.
                                    w8.l_2.f(binding4.snackbarParent, p(R.string.SUBSCRIPTIONS_START_REQUIRED))
                                        .g()
                                }

                            }
                        }
                    }
                    // Subscriptions open CustomSubFragment with only the subscription id set.
                    // Incomes open CustomIncomeFragment with the income id. Any other type opens
                    // nothing, though the dialog still closes.
                    2 -> {
                        if (sub.type == ItemType2.SUBSCRIPTION) {

                            val customSubFragment = CustomSubFragment(
                                sub.subscription!!.subscriptionId,
                                null,
                                null,
                                null
                            )
                            callbacks?.supportFragmentManager?.let {
                                customSubFragment.k0(
                                    it,
                                    "CustomSubFragment"
                                )
                            }

                        } else if (sub.type == ItemType2.INCOME) {

                            val customIncomeFragment = CustomIncomeFragment(
                                sub.income!!.incomeId
                            )
                            callbacks?.supportFragmentManager?.let {
                                customIncomeFragment.k0(
                                    it,
                                    "CustomIncomeFragment"
                                )
                            }

                        }
                    }
                    3 -> {

                        // When reminders are on, updateSubscription is called with the item, two
                        // nulls and the adapter listener, with no date check.
                        if (sub.notify) {
                            viewModel.updateSubscription(
                                sub, null, null, adapterListener
                            )

                        } else {

                            // Turning reminders on needs a sign-up date or an IRREGULAR billing
                            // type; otherwise a snackbar matching the item type is shown.
                            if (sub.signUpDate != null || sub.billingCycle.billingType == BillingDateType.IRREGULAR) {
                                // The notifications dialog gets the billing period, the custom
                                // flag and the custom count, defaulting to false and 0 when unset,
                                // plus a callback holding this fragment, the item and the adapter
                                // listener.
                                val notificationsFragment = CustomSubNotificationsFragment2(
                                    null,
                                    null,
                                    sub.billingCycle.billingPeriod,
                                    sub.billingCycle.custom ?: false,
                                    sub.billingCycle.customValue ?: 0,
                                    NotificationTypeCallback2(
                                        this, sub, adapterListener
                                    )
                                )
                                callbacks?.supportFragmentManager?.let {
                                    notificationsFragment.k0(
                                        it,
                                        "CustomSubNotificationsDialogFragment"
                                    )
                                }
                            } else {
                                if (sub.type == ItemType2.SUBSCRIPTION) {
                                    w8.l_2.f(binding4.snackbarParent, p(R.string.SUBSCRIPTIONS_SIGN_UP_REQUIRED))
                                        .g()
                                } else {
                                    w8.l_2.f(binding4.snackbarParent, p(R.string.SUBSCRIPTIONS_START_REQUIRED))
                                        .g()
                                }


                            }
                        }
                    }
                    4 -> {

                        // Delete always asks for confirmation; the accept listener carries code 0
                        // and the cancel listener code 15.
                        val builder = h8.b_2(W())
                        builder.i(p(R.string.SUBSCRIPTIONS_DELETE_SUB_TITLE))
                        builder.e(p(R.string.SUBSCRIPTIONS_DELETE_SUB_QUESTION))
                        builder.g(
                            p(R.string.COMMON_STRING_CANCEL),
                            SettingsDialogClickListener(
                                15
                            )
                        )
                        builder.h(
                            p(R.string.COMMON_STRING_DELETE),
                            SubscriptionDialogClickListener(this, sub, 0)
                        )
                        builder.d()
                    }
                }
            }
            // Reached for all four ids, so the options dialog closes even when only a snackbar
            // appeared or a nested sheet could not be shown.
            dlg.dismiss()
        }

    }

    companion object {
        /**
         * Filled once in the companion's init, which runs before any instance reads it in the
         * constructor call.
         */
        @JvmField
        val VIEW_ID_INDEX = SparseIntArray()

        init {
            VIEW_ID_INDEX.put(R.id.subscriptions_fragment_options_mark_status_icon, 8)
            VIEW_ID_INDEX.put(R.id.subscription_status, 9)
            VIEW_ID_INDEX.put(R.id.subscriptions_fragment_options_notifications_icon, 10)
        }
    }

    /**
     * Runs after the property initializers above, in textual order, so the h() call at the end
     * leaves pendingFlags at 8 instead of being overwritten by the -1 initializer.
     */
    init {
        val view1 = os[9] as CardView?
        (os[0] as LinearLayout).setTag(null)
        // Slots 2 to 7 are cast as non-null, so the bound layout must provide those six views;
        // slot 0 and the card only have their tags cleared.
        statusIcon = os[2] as ImageView
        statusIcon.setTag(null)
        statusText = os[3] as TextView
        statusText.setTag(null)
        markStatusCard = os[4] as CardView
        markStatusCard.setTag(null)
        notificationsCard = os[5] as CardView
        notificationsCard.setTag(null)
        notificationsText = os[6] as TextView
        notificationsText.setTag(null)
        deleteCard = os[7] as CardView
        deleteCard.setTag(null)
        card.setTag(null)
        // Stores this binding on the root view under the data binding tag id.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // c() reads these listeners, so they are assigned before h() marks the first full rebind.
        statusClickListener =
            ClickListener(
                1,
                0,
                this
            )
        subscriptionClickListener =
            ClickListener(
                2,
                0,
                this
            )
        notifyClickListener =
            ClickListener(
                3,
                0,
                this
            )
        deleteClickListener =
            ClickListener(
                4,
                0,
                this
            )
        // Marks the first full rebind; once c() runs for it, mSubscription must be non-null.
        h()
    }
}
