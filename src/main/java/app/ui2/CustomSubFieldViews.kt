package app.ui2

import android.view.View

/** The views of one form row: no-value label, label, value and an optional clear button. */
class CustomSubFieldViews(
    val labelNoValue: View,
    val label: View,
    val value: View,
    val extra: View?
)
