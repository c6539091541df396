package app.util

/** The switch index of an enum constant: its ordinal. */
object EnumOrdinals {
    fun ordinal(value: Enum<*>): Int = value.ordinal
}
