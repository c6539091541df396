/*
 * Serves as the callback a language selector fragment hands out in two roles, chosen by kind:
 * labelling a SupportedLanguages row with its display name, or acting on a tapped language code.
 * Applying a code works in three steps, in order. It updates the drawer's language label in the
 * activity's view model, calls MainActivity.onLanguageChanged, and then sets the app-wide locale
 * through AppCompatDelegate. After that the owner's dialog is dismissed.
 */
package app.ui

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.SupportedLanguages

/**
 * kind 0 maps a SupportedLanguages to its display name. Any other kind treats the argument as a
 * language code, applies it and dismisses the dialog.
 */
class LanguageSelectionLambda(
    val owner: LanguageSelectorFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return owner.getLanguageName((p1 as SupportedLanguages).language)
            else -> {
                val res = p1 as String
                // Picking the language already in use skips every step below and only closes the
                // dialog.
                if (owner.languagePreference.currentLanguageCode() != res) {
                    (owner.requireActivity() as MainActivity).markScreenLockResume()
                    // Show the chosen language's name in the drawer
                    val activity = (owner.languagePreference as app.drawer.DrawerActions).activity
                    // A code that is not in this table still gets a label, the English one.
                    val languageNameRes = when (res) {
                        "zh-Hans" -> R.string.DRAWER_LANGUAGES_SIMPLIFIED_CHINESE
                        "zh-Hant" -> R.string.DRAWER_LANGUAGES_TRADITIONAL_CHINESE
                        "ar" -> R.string.DRAWER_LANGUAGES_ARABIC
                        "de" -> R.string.DRAWER_LANGUAGES_GERMAN
                        "en" -> R.string.DRAWER_LANGUAGES_ENGLISH
                        "es" -> R.string.DRAWER_LANGUAGES_SPANISH
                        "fr" -> R.string.DRAWER_LANGUAGES_FRENCH
                        "hi" -> R.string.DRAWER_LANGUAGES_HINDI
                        "it" -> R.string.DRAWER_LANGUAGES_ITALIAN
                        "nl" -> R.string.DRAWER_LANGUAGES_DUTCH
                        "pl" -> R.string.DRAWER_LANGUAGES_POLISH
                        "pt" -> R.string.DRAWER_LANGUAGES_PORTUGUESE
                        "sv" -> R.string.DRAWER_LANGUAGES_SWEDISH
                        "tr" -> R.string.DRAWER_LANGUAGES_TURKISH
                        else -> R.string.DRAWER_LANGUAGES_ENGLISH
                    }
                    activity.viewModel.languageName.set(activity.getString(languageNameRes))
                    MainActivity.onLanguageChanged(activity)
                    // Prefer a regional tag of the device locales that matches the chosen language
                    val defaultTags = LocaleListCompat.getDefault().toLanguageTags()
                    // Only tags with a second part survive the filter, so a regional tag can win
                    // over the bare code. With device tags "en-GB,fr-FR" and code "fr", match is
                    // "fr-FR". If no tag starts with the code, the bare code is applied.
                    val langList = defaultTags
                        .split(',')
                        .filter { it.contains('-') }
                    val match = langList.firstOrNull { it.startsWith(res) } ?: res
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(match))
                }
                owner.dialog?.dismiss()
                return Unit
            }
        }
    }
}
