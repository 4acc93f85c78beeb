package app.common

/** A named list of items, such as a click's destination and its tracking URLs. */
abstract class CoreUtils {
    open fun getName2(): String? = null

    open fun getItems(): List<Any?>? = null

    companion object {
        /** a + b, refusing an overflow (ArithmeticException). */
        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long = Math.addExact(a, b)

        /** a * b, refusing an overflow (ArithmeticException). */
        @JvmStatic
        fun checkedMultiply(a: Long, b: Long): Long = Math.multiplyExact(a, b)
    }
}
