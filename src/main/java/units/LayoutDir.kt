package units

enum class LayoutDir { Ltr, Rtl }

/** Two ints in one long: x in the upper, y in the lower 32 bits. */
class PackedOffset(@JvmField val packed: Long)

class PixelBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
