package app.ui.graphics

import androidx.compose.ui.graphics.StrokeCap

/** A stroke cap JS names ("butt", "round", "square") as Compose's StrokeCap; null when absent or unknown. */
object StrokeCapMapping {
    @JvmStatic
    fun toStrokeCap(name: String?): StrokeCap? = when (name) {
        "butt" -> StrokeCap.Butt
        "round" -> StrokeCap.Round
        "square" -> StrokeCap.Square
        else -> null
    }

    private val caps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)

    /** The cap's code (Butt 0, Round 1, Square 2), as the shrunk draw calls take it. */
    @JvmStatic
    fun code(cap: StrokeCap): Int = caps.indexOf(cap)

    @JvmStatic
    fun fromCode(code: Int): StrokeCap = caps[code]
}
