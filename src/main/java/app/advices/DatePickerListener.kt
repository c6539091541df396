package app.advices

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Positive-button listener of the date pickers: hands the confirmed selection (UTC millis, or
 * null) to [callback]. [kind] tells the picker that created it apart.
 */
class DatePickerListener(
    @JvmField val kind: Int,
    @JvmField val callback: (Long?) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Long?> {

    constructor(callback: (Long?) -> Unit) : this(0, callback)

    override fun onPositiveButtonClick(selection: Long?) {
        callback(selection)
    }
}
