package app.ui.common

import android.widget.TextView
import com.garsanor.subx.vo.BillWithSubscription
import java.util.Calendar

/** setMonthAbbreviation in the extension form the forms call it in. */
fun TextView.setMonthAbbreviation(date: Calendar): Unit = setMonthAbbreviation(this, date)

/** setBillAmount in the extension form the forms call it in. */
fun TextView.setBillAmount(bill: BillWithSubscription): Unit = setBillAmount(this, bill)
