package app.graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    /** The colour a shape is drawn in when it has none (black), packed. */
    @JvmField
    val fallback: Long = Color.Black.value.toLong()
}
