/*
 * Pairs a language code with a topic name, and keeps the fixed list of those pairs in a companion
 * object.
 */
package com.garsanor.subx.vo

data class SupportedLanguages(
    val language: String,
    val fcmTopic: String
) {
    companion object {
        /**
         * Entries keep declaration order, and no code or topic repeats; codes are two letters
         * except the two Chinese entries, which add a script suffix.
         */
        val VALUES = listOf(
            SupportedLanguages("en", "english"),
            SupportedLanguages("es", "spanish"),
            SupportedLanguages("de", "german"),
            SupportedLanguages("fr", "french"),
            SupportedLanguages("it", "italian"),
            SupportedLanguages("pl", "polish"),
            SupportedLanguages("pt", "portuguese"),
            SupportedLanguages("tr", "turkish"),
            SupportedLanguages("nl", "dutch"),
            SupportedLanguages("sv", "swedish"),
            SupportedLanguages("hi", "hindi"),
            SupportedLanguages("ar", "arabic"),
            SupportedLanguages("zh-Hans", "chinese_s"),
            SupportedLanguages("zh-Hant", "chinese_t"),
        )
    }
}
