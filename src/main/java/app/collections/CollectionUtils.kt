package app.collections

/** Collection functions of the Kotlin library in the static form that compiled code calls them. */
object CollectionUtils {
    @JvmStatic
    fun <T> toMutableList(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> distinct(items: Iterable<T>): List<T> = items.distinct()

    @JvmStatic
    fun <T> plus(items: Iterable<T>, more: Iterable<T>): List<T> = items.plus(more)

    /** sortedWith with the comparator first, as the callers pass it. */
    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    @JvmStatic
    fun <T : Any> filterNotNull(items: Iterable<T?>): List<T> = items.filterNotNull()

    /** The size of a collection, else 10: the starting capacity for a list built from the items. */
    @JvmStatic
    fun sizeOf(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10

    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>): Int = sizeOf(items)

    /** joinToString as compiled with defaults: mask bits 2, 4 and 16 leave prefix, postfix and truncated at their defaults. */
    @JvmStatic
    fun <T> joinToString(items: Iterable<T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, truncated: CharSequence?, mask: Int): String =
        items.joinToString(
            separator,
            if (mask and 2 != 0 || prefix == null) "" else prefix,
            if (mask and 4 != 0 || postfix == null) "" else postfix,
            -1,
            if (mask and 16 != 0 || truncated == null) "..." else truncated
        )
}
