package app.units

/** Compose's Density. */
typealias PixelDensity = androidx.compose.ui.unit.Density

/** Int sizes packed in a long (Compose's IntSize): width high, height low. */
object PackedSize {
    @JvmStatic
    fun width(size: Long): Int = (size shr 32).toInt()

    @JvmStatic
    fun height(size: Long): Int = size.toInt()
}

object ValueChecks {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
