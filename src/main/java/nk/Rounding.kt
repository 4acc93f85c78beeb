package nk

import kotlin.math.roundToInt

/** Kotlin's math (shrunk name): [b] is roundToInt. */
@Suppress("ClassName")
object Rounding {
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()
}
