package locale

import app.locale.LocaleUtils
import java.util.Locale

/** The app locale as the home screen reads it (see [LocaleUtils]). */
class LocaleFormatter {
    companion object {
        @JvmStatic
        fun currentLocale(): Locale = LocaleUtils.currentLocale()
    }
}
