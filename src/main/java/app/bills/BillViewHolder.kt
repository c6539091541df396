/*
 * Fills one expandable list row from a bill and its subscription. bind attaches the item and click
 * listeners, then shows the day and year, and expands rows from the current year. For bills due
 * within the next week it adds a "today", "tomorrow" or "in N days" label. It then dims deleted
 * and settled past bills, colours the billing-cycle line and knobs, sets the amount's end margin
 * and strikes through deleted bills. Last, it swaps the amount text for a label when there is no
 * amount. Most view properties are set in both branches, so a recycled row does not keep the
 * previous bill's look.
 */
package app.bills

import android.graphics.Paint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.databinding.ExpandableItemBinding
import app.locale.LocaleUtils
import app.recycler.BaseViewHolder
import app.advices.ClickListener
import app.ui2.region
import app.ui2.shared
import util.DateUtils
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingEventType
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.PaymentStatus
import java.text.DateFormat
import java.util.Calendar

class BillViewHolder(
		@JvmField val binding: ExpandableItemBinding,
		@JvmField val optionsCallback: BillsFragmentHelper,
		@JvmField val fragmentManager: FragmentManager
) : BaseViewHolder(binding.root) {
	
	fun bind(sub: BillWithSubscription?) {
		// A null item returns early and leaves the row as it was last bound.
		if(sub == null) return
		binding.setItem(sub)
		binding.expandableLayout.setOnLongClickListener(BillLongClickListener(this, sub))
		binding.container.setOnClickListener(ClickListener(1, this, sub))
		binding.amount.isSelected = true
		
		// If the bill or its date is null, the Int? is null and the view shows the text "null".
		binding.subtitle.text = sub?.bill?.date?.get(Calendar.DAY_OF_MONTH).toString()
		binding.year.text = sub?.bill?.date?.get(Calendar.YEAR).toString()
		
		// Today is truncated to midnight so that date differences below count whole days only.
		val today = Calendar.getInstance()
		today.set(Calendar.HOUR_OF_DAY, 0)
		today.set(Calendar.MINUTE, 0)
		today.set(Calendar.SECOND, 0)
		today.set(Calendar.MILLISECOND, 0)
		
		val expand = sub?.bill?.date?.get(Calendar.YEAR) == today.get(Calendar.YEAR)
		binding.isExpanded = expand
		
		// The date is cloned so that zeroing its time does not change the bill's own Calendar. The
		// cast throws if the bill or its date is null.
		val billDate = sub?.bill?.date?.clone() as Calendar
		
		billDate.set(Calendar.HOUR_OF_DAY, 0)
		billDate.set(Calendar.MINUTE, 0)
		billDate.set(Calendar.SECOND, 0)
		billDate.set(Calendar.MILLISECOND, 0)
		
		val check = billDate.timeInMillis - today.timeInMillis
		// A non-negative difference means the bill falls today or later. For example, a
		// daysBetween result of 3 gives "· " plus the plural string for 3, and 7 or more hides the
		// label.
		if(check >= 0) {
			val days = DateUtils.daysBetween(billDate, today)
			binding.isVisible = days < 7
			if(days < 7)
				binding.relativeDays.text = when {
					days == 0L -> "\u00b7 " + binding.relativeDays.context.getString(R.string.BILLS_TODAY)
					days == 1L -> "\u00b7 " + binding.relativeDays.context.getString(R.string.BILLS_TOMORROW)
					else       -> "\u00b7 " + binding.relativeDays.context.resources
							.getQuantityString(R.plurals.BINDING_IN_X_DAYS, days.toInt(), days.toString())
				}
		} else
			binding.isVisible = false
		
		// && binds tighter than ||, so deleted bills are always dimmed. Other bills are dimmed
		// only when their day is before today and they are paid or have no amount.
		if(sub?.bill?.deleted == true || DateUtils.compareDays(sub?.bill?.date, today) < 0 &&
				(sub?.bill?.status == PaymentStatus.PAID || sub?.bill?.amount == null)) {
			binding.subtitle.alpha = 0.5f
			binding.monthLabel   .alpha = 0.5f
			binding.year         .alpha = 0.5f
			binding.amount       .alpha = 0.5f
			binding.statusLabel  .alpha = 0.5f
			binding.dueLabel     .alpha = 0.5f
			binding.dueDateLabel .alpha = 0.5f
			binding.title        .alpha = 0.5f
			binding.priceLabel   .alpha = 0.5f
			binding.startDate    .alpha = 0.5f
			binding.endDate      .alpha = 0.5f
			binding.periodLabel  .alpha = 0.5f
			binding.periodValue  .alpha = 0.5f
			binding.periodHint   .alpha = 0.5f
			binding.iconView     .alpha = 0.5f
			binding.tagLabel     .alpha = 0.5f
			binding.expandIcon   .alpha = 0.5f
			binding.detailsLayout.alpha = 0.5f
			binding.noteLabel    .alpha = 0.5f
			binding.noteValue    .alpha = 0.5f
			binding.badge        .alpha = 0.5f
		} else {
			binding.subtitle     .alpha = 1.0f
			binding.monthLabel   .alpha = 1.0f
			binding.year         .alpha = 1.0f
			binding.amount       .alpha = 1.0f
			binding.statusLabel  .alpha = 1.0f
			binding.dueLabel     .alpha = 1.0f
			binding.dueDateLabel .alpha = 1.0f
			binding.title        .alpha = 1.0f
			binding.priceLabel   .alpha = 1.0f
			binding.startDate    .alpha = 1.0f
			binding.endDate      .alpha = 1.0f
			binding.periodLabel  .alpha = 1.0f
			binding.periodValue  .alpha = 1.0f
			binding.periodHint   .alpha = 1.0f
			binding.iconView     .alpha = 1.0f
			binding.tagLabel     .alpha = 1.0f
			binding.expandIcon   .alpha = 1.0f
			binding.detailsLayout.alpha = 1.0f
			binding.noteLabel    .alpha = 1.0f
			binding.noteValue    .alpha = 1.0f
			binding.badge        .alpha = 1.0f
		}
		
		// The cycle block runs only when both boundaries exist; otherwise the previous dates and
		// knobs stay on the view. Dates use the medium style of the app's current locale.
		if(sub?.bill?.startOfCycle != null && sub.bill?.endOfCycle != null) {
			val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.currentLocale())
			binding.startDate.text = dateFormat.format(sub.bill!!.startOfCycle!!.time)
			binding.endDate.text = dateFormat.format(sub.bill!!.endOfCycle!!.time)
			
			// This is the exact negation of the dimming condition above, so active bills get the
			// font colour and dimmed ones the disabled colour and the past knobs.
			if(sub.bill?.deleted != true && (DateUtils.compareDays(sub.bill?.date, today) >= 0 ||
					sub.bill?.status != PaymentStatus.PAID && sub.bill?.amount != null)) {
				binding.cycleLine.setBackgroundColor(binding.cycleLine.context.getColor(R.color.colorFont))
				// A knob is accented when the bill's day equals that cycle boundary's day.
				if(DateUtils.compareDays(sub.bill?.date, sub.bill!!.startOfCycle!!) == 0)
					binding.startKnob.setImageDrawable(ContextCompat.getDrawable(binding.startKnob.context, R.drawable.cycle_knob_accent))
				else
					binding.startKnob.setImageDrawable(ContextCompat.getDrawable(binding.startKnob.context, R.drawable.cycle_knob))
				if(DateUtils.compareDays(sub.bill?.date, sub.bill!!.endOfCycle!!) == 0)
					binding.endKnob.setImageDrawable(ContextCompat.getDrawable(binding.endKnob.context, R.drawable.cycle_knob_accent))
				else
					binding.endKnob.setImageDrawable(ContextCompat.getDrawable(binding.endKnob.context, R.drawable.cycle_knob))
			} else {
				binding.cycleLine.setBackgroundColor(binding.cycleLine.context.getColor(R.color.colorDisabled))
				if(DateUtils.compareDays(sub.bill?.date, sub.bill!!.startOfCycle!!) == 0)
					binding.startKnob.setImageDrawable(ContextCompat.getDrawable(binding.startKnob.context, R.drawable.cycle_knob_accent_past))
				else
					binding.startKnob.setImageDrawable(ContextCompat.getDrawable(binding.startKnob.context, R.drawable.cycle_knob_past))
				if(DateUtils.compareDays(sub.bill?.date, sub.bill!!.endOfCycle!!) == 0)
					binding.endKnob.setImageDrawable(ContextCompat.getDrawable(binding.endKnob.context, R.drawable.cycle_knob_accent_past))
				else
					binding.endKnob.setImageDrawable(ContextCompat.getDrawable(binding.endKnob.context, R.drawable.cycle_knob_past))
			}
		}
		
		// The amount has no end margin when it is present and the subscription has a region or is
		// shared; otherwise it uses the dimension resource.
		if(sub?.bill?.amount != null && (sub.sub?.region != CountryCode.NOREGION || sub.sub?.shared == true)) {
			val endMargin = 0
			val layoutParams = binding.amount.layoutParams as ConstraintLayout.LayoutParams
			layoutParams.marginEnd = endMargin
			binding.amount.layoutParams = layoutParams
		} else {
			val endMargin = binding.amount.context.resources.getDimension(R.dimen.subscriptions_fragment_sub_cell_dynamic_margin_end).toInt()
			val layoutParams = binding.amount.layoutParams as ConstraintLayout.LayoutParams
			layoutParams.marginEnd = endMargin
			binding.amount.layoutParams = layoutParams
		}
		
		if(sub?.bill?.deleted != true) {
			// Masking with the inverse clears only the strike-through bit and keeps the other
			// paint flags.
			binding.amount.paintFlags = binding.amount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
			binding.title.paintFlags = binding.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
		} else {
			binding.amount.paintFlags = binding.amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
			binding.title.paintFlags = binding.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
		}
		
		// Applying pending binding expressions now means the amount text set below is written
		// after them.
		binding.executePendingBindings()
		
		// When there is no amount, income sign-up and end-of-service events show the start and end
		// date labels, and other events show their event type's name.
		if(sub?.bill?.amount == null) {
			binding.amount.text = when {
				sub?.sub?.type      == ItemType2.INCOME && sub?.bill?.type == BillingEventType.SIGN_UP        -> binding.amount.context.getString(R.string.START_DATE)
				sub?.sub?.type      == ItemType2.INCOME && sub?.bill?.type == BillingEventType.END_OF_SERVICE -> binding.amount.context.getString(R.string.END_DATE)
				else                                                                                          -> sub?.bill?.type?.getName(binding.amount.context)
			}
		}
	}
	
	companion object {
		const val DEFAULT_FLAGS = 0
	}
}
