package app.ui.support

import androidx.compose.material3.LocalContentColor

/** Material3's LocalContentColor under the shrunk name. */
object C0_2 {
    @JvmField
    val a = LocalContentColor
}
