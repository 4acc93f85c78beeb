package units

/** Compose's Density and LayoutDirection. */
typealias DensityScale = androidx.compose.ui.unit.Density
typealias Direction = androidx.compose.ui.unit.LayoutDirection

/** Int sizes packed in a Long (Compose's IntSize). */
object IntSizes {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}
