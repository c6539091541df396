/*
 * Packs many small functions into one Function1 type, chosen by an index fixed at construction;
 * each companion constant is just an instance holding one index. The functions include reading a
 * subscription's name and testing whether an updatable item has a zero lastUpdate. Others render a
 * type through pb.c_2.b or format a map entry as text. The rest are plain casts, identity, null
 * tests and iterator creation.
 */
package app.ui2

import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.UpdatableEntity
import com.garsanor.subx.vo.UpdatableEntry
import com.garsanor.subx.vo.UpdatableItem
import com.garsanor.subx.vo.UpdatableRecord
import com.garsanor.subx.vo.UpdatableValue
import java.lang.reflect.Method

class PropertyMapper(val index: Int) : Function1<Any?, Any?> {

    companion object {
        /**
         * The names do not describe what the index does. For example, FUNCTION_FILTER (0) returns
         * a subscription name, and PROPERTY_MAPPER (6) expects a Method.
         */
        @JvmField val FUNCTION_FILTER = PropertyMapper(0)
        @JvmField val NULL_FILTER = PropertyMapper(1)
        @JvmField val VALUE_FILTER = PropertyMapper(2)
        @JvmField val DESCRIPTOR_FILTER = PropertyMapper(3)
        @JvmField val CONSTRUCTOR_FILTER = PropertyMapper(4)
        @JvmField val MEMBER_FILTER = PropertyMapper(5)
        @JvmField val PROPERTY_MAPPER = PropertyMapper(6)
        @JvmField val PROPERTY_TYPE_MAPPER = PropertyMapper(7)
        @JvmField val MEMBER_TYPE_MAPPER = PropertyMapper(8)
        @JvmField val RETURN_TYPE_MAPPER = PropertyMapper(9)
        @JvmField val TYPE_MAPPER = PropertyMapper(10)
        @JvmField val MAP_ENTRY_MAPPER = PropertyMapper(11)
        @JvmField val CLASS_MAPPER = PropertyMapper(12)
        @JvmField val DECLARATION_FILTER = PropertyMapper(13)
        @JvmField val ITERATOR_MAPPER = PropertyMapper(14)
        @JvmField val IDENTITY_MAPPER = PropertyMapper(15)
        @JvmField val NOT_NULL_MAPPER = PropertyMapper(16)
        @JvmField val LINE_MAPPER = PropertyMapper(17)
        @JvmField val CLASS_FILTER = PropertyMapper(18)
        @JvmField val FILE_FILTER = PropertyMapper(19)
    }

    fun typeName(type: Class<*>): String = pb.c_2.b(type)

    override fun invoke(input: Any?): Any? {
        // Every branch casts its input to the type it expects, so passing the wrong type for an
        // index throws ClassCastException. Index 17 also throws on null.
        return when (index) {
            0 -> (input as SubscriptionIncomeWithRelations).name
            // Indices 1 to 5 each return true only when lastUpdate is exactly 0L, one index for
            // each of five separate item types.
            1 -> (input as UpdatableItem).lastUpdate == 0L
            2 -> (input as UpdatableEntry).lastUpdate == 0L
            3 -> (input as UpdatableRecord).lastUpdate == 0L
            4 -> (input as UpdatableEntity).lastUpdate == 0L
            5 -> (input as UpdatableValue).lastUpdate == 0L
            6 -> {
                input as Method
                pb.c_2.b(input.getReturnType())
            }
            7 -> typeName(input as Class<*>)
            // Indices 8 to 11 rendered a reflection library's descriptors (functions, properties,
            // parameters), which the build does not have; they now take the Throwable branch.
            12 -> typeName(input as Class<*>)
            // Produces key=value. Arrays go through contentToString so their elements are shown;
            // for example, an IntArray of 1 and 2 gives k=[1, 2] instead of an identity hash.
            13 -> (input as MutableMap.MutableEntry<String, Any>).let {
                "${it.key}=${
                    when (val value = it.value) {
                        is BooleanArray -> value.contentToString()
                        is CharArray -> value.contentToString()
                        is ByteArray -> value.contentToString()
                        is ShortArray -> value.contentToString()
                        is IntArray -> value.contentToString()
                        is FloatArray -> value.contentToString()
                        is LongArray -> value.contentToString()
                        is DoubleArray -> value.contentToString()
                        is Array<*> -> value.contentToString()
                        else -> value.toString()
                    }
                }"
            }
            14 -> (input as kotlin.sequences.Sequence<*>).iterator()
            15 -> input
            16 -> input == null
            17 -> input as String
            // The safe cast yields null when the element is not of the target type, so indices 18
            // and 19 work as filters.
            18 -> (input as kotlin.coroutines.CoroutineContext.Element?) as? id.z_2
            19 -> (input as kotlin.coroutines.CoroutineContext.Element?) as? id.w0_2
            else -> {
                // Indices 8 to 11 and any unknown index land here. The input must be null or a
                // Throwable, and the result is always null.
                input as Throwable?
                null
            }
        }
    }
}
