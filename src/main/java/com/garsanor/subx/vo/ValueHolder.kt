package com.garsanor.subx.vo

object ValueHolder {
    /**
     * The getter reads SupportedLanguage.VALUES on every access instead of holding its own
     * reference.
     */
    val VALUES: List<SupportedLanguage>
        get() = SupportedLanguage.VALUES

}
