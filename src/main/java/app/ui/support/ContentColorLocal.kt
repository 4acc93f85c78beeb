package app.ui.support

import androidx.compose.material3.LocalContentColor

/** Material3's LocalContentColor, as the shrunk files read it. */
object ContentColorLocal {
    @JvmField
    val a = LocalContentColor
}
