package app.ui2

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.garsanor.subx.R
import com.garsanor.subx.vo.Label
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup

/**
 * The label chips of the subscription and income forms, each with its own click listener from
 * [listener]. A null list returns before removeAllViews, so existing chips stay. An empty list
 * clears the group.
 */
fun bindLabelChips(group: ChipGroup, labels: List<Label>?, listener: () -> View.OnClickListener) {
    labels ?: return
    group.removeAllViews()

    // Add spacing between chips
    group.setChipSpacing(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, group.resources.displayMetrics).toInt()
    )

    labels.forEach { linked ->
        val pmChip = Chip(group.context, null).apply {
            setChipDrawable(ChipDrawable.createFromAttributes(group.context, null, 0, R.style.LabelChips))
            setTextAppearance(R.style.PaymentMethodChipTextAppearance)
            setTextColor(ContextCompat.getColor(group.context, R.color.colorChipLabelFont))
            setPadding(0, 0, 0, 0)
            // Removing the state list animator drops the press elevation animation. Disabling
            // the minimum touch target keeps the chip at its drawn height instead of padding
            // it out to 48 dp.
            setStateListAnimator(null)
            setEnsureMinTouchTargetSize(false)
            setEllipsize(TextUtils.TruncateAt.END)
            text = linked.name
            setOnClickListener(listener())
        }
        group.addView(pmChip)
    }
}
