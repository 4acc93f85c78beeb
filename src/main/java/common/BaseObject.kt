package common

/** The base of Firestore's targets (a query's or a pipeline's); also packs a text unit. */
open class BaseObject {
    companion object {
        /** A text unit: its [type] bits with [value]'s float bits in the low word. */
        @JvmStatic
        fun pack(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
