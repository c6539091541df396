package locale

import app.locale.LocaleUtils
import app.reports.SelectedValueProvider
import java.util.Locale

/**
 * The app locale as the home screen reads it (see [LocaleUtils]); to the home bar chart's labels, the
 * selected value: the month's one x position, 0, whose label is drawn highlighted.
 */
class LocaleFormatter : SelectedValueProvider {
    override fun getSelectedValue(): Float = 0f

    companion object {
        @JvmStatic
        fun currentLocale(): Locale = LocaleUtils.currentLocale()
    }
}
