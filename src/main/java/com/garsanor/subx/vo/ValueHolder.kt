package com.garsanor.subx.vo

object ValueHolder {
    /**
     * The getter reads SupportedLanguages.VALUES on every access instead of holding its own
     * reference.
     */
    val VALUES: List<SupportedLanguages>
        get() = SupportedLanguages.VALUES

}
