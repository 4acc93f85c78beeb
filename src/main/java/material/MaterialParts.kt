package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import tokens.TextTokens

/** The content colors of a sectioned column (a rich tooltip's title, text and action). */
class ContentColors(val topColor: Color, val middleColor: Color, val bottomColor: Color)

/** Material3's content color local. */
object ContentLocals {
    @JvmField val local: ProvidableCompositionLocal<Color> = LocalContentColor
}

/** Material3's text style local. */
object TextLocals {
    @JvmField val local: ProvidableCompositionLocal<TextStyle> = LocalTextStyle
}

/** The text style of a typography token in the composition's MaterialTheme. */
object TextStyles {
    @Suppress("UNCHECKED_CAST")
    fun resolve(token: TextTokens, composer: Composer): TextStyle {
        val style: @androidx.compose.runtime.Composable () -> TextStyle = {
            val typography = MaterialTheme.typography
            when (token) {
                TextTokens.topText -> typography.titleSmall
                TextTokens.middleText -> typography.bodyMedium
                TextTokens.bottomText -> typography.labelLarge
            }
        }
        return (style as (Composer, Int) -> TextStyle)(composer, 0)
    }
}

/** The sizes (dp) of a sectioned column: its side padding, the baselines and spacing of its sections. */
object LayoutDimensions {
    const val outerPadding = 16f
    const val topSize = 28f
    const val middleSize = 24f
    const val middleBottomSpacing = 16f
    const val bottomSize = 36f
    const val bottomSpacing = 8f
    const val contentPadding = 4f
}

/** A semantics block that sets no property of its own (the node still groups what it holds). */
class ModifierCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {}
}

/** Where a container sits in its parent. */
enum class PlacementState { Top, Bottom }
