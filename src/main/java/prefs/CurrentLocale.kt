package prefs

import app.locale.LocaleUtils
import java.util.Locale

/** The app's locale (the language setting's, else the device's). */
fun currentLocale(): Locale = LocaleUtils.currentLocale()
