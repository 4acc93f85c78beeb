package O0

/** Compose's solid color brush (shrunk name). */
typealias W_2 = androidx.compose.ui.graphics.SolidColor

/** Compose's Color constants (shrunk name): [b] is black. */
object u {
    val b = androidx.compose.ui.graphics.Color.Black
}
