package locale

import android.content.Context
import app.locale.LocaleUtils
import java.util.Locale

/** The app's context in the app language. */
fun localizedContext(): Context = LocaleUtils.getLocalizedContext()

/** The locale numbers are formatted in. */
fun formatLocale(): Locale = LocaleUtils.getFormatLocale()
