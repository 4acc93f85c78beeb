package l0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Material3's text button colors, as the shrunk composables call them (composer and flags last). */
object TextButtonColors {
    /** ButtonDefaults.textButtonColors(); bit n of [defaults] leaves the n-th color at its default. */
    @JvmStatic
    fun d(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        val base = c(composer)
        fun pick(bit: Int, value: Long, default: Color) = if (defaults and (1 shl bit) != 0) default else Color(value.toULong())
        return ButtonColors(
            pick(0, containerColor, base.containerColor),
            pick(1, contentColor, base.contentColor),
            pick(2, disabledContainerColor, base.disabledContainerColor),
            pick(3, disabledContentColor, base.disabledContentColor),
        )
    }

    /** ButtonDefaults.textButtonColors(). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(composer: Composer): ButtonColors {
        val colors: @Composable () -> ButtonColors = { ButtonDefaults.textButtonColors() }
        return (colors as (Composer, Int) -> ButtonColors)(composer, 1)
    }
}
