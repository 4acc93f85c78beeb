package O0

/** Compose's Color constants (shrunk name): [b] is black. */
object Colors {
    val b = androidx.compose.ui.graphics.Color.Black
}
