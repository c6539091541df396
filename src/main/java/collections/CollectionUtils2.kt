package collections

/** Collection functions of the Kotlin library in the static form that compiled code calls them. */
object CollectionUtils2 {
    @JvmStatic
    fun <T> first(items: List<T>): T = items.first()

    @JvmStatic
    fun <T> last(items: List<T>): T = items.last()

    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    @JvmStatic
    fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()

    @JvmStatic
    fun <T> toMutableList(items: Iterable<T>): MutableList<T> = items.toMutableList()

    /** A new ArrayList of a collection's items, as Kotlin's toMutableList gives for a collection. */
    @JvmStatic
    fun <T> toMutableList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmStatic
    fun <T> toMutableSet(items: Iterable<T>): MutableSet<T> = items.toMutableSet()

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toIterable(items: Iterable<T>): Iterable<T> = items

    /** sortedWith with the comparator first, as the callers pass it. */
    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    /** The first count items. */
    @JvmStatic
    fun <T> take(count: Int, items: Iterable<T>): List<T> = items.take(count)

    /** The items the predicate keeps. */
    @JvmStatic
    fun <T> filter(predicate: (T) -> Boolean, items: Iterable<T>): List<T> = items.filter(predicate)

    /** The size of a collection, else 10: the starting capacity for a list built from the items. */
    @JvmStatic
    fun sizeOf(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10

    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>): Int = sizeOf(items)
}
