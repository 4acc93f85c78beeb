/*
 * Declares spec holders, renderers and default values for Material-styled composables. Each
 * renderer has the same render(spec, composer, flags) shape, the default objects give fixed
 * shapes, colours and sizes, and the two content helpers call their content lambda at once with
 * the composer and zero flags.
 */
package material

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dispatch4.ContentLambda
import decor.Decoration
import interaction.ButtonState
import vector.VectorImage

// Material pieces of the Expo UI views (badges, bars, tabs, labels); plain until those views bring them.

class BadgeSpec(val text: String?)

class BadgeRenderer {
    /**
     * Emits nothing into the composition; the badge and flags are not read.
     */
    fun render(badge: BadgeSpec, composer: Composer, flags: Int) {}
}

class LabelSpec(val text: String)

class LabelRenderer {
    /**
     * Emits nothing; the label text is not read.
     */
    fun render(label: LabelSpec, composer: Composer, flags: Int) {}
}

class IndicatorSpec(val selectedIndex: Int)

class IndicatorRenderer {
    /**
     * Emits nothing; selectedIndex is not read here.
     */
    fun render(indicator: IndicatorSpec, composer: Composer, flags: Int) {}
}

/** A tab indicator's colour (ARGB). */
class IndicatorStyle(val color: Long)

class DecorationRenderer {
    /**
     * Emits nothing for the decoration.
     */
    fun render(decoration: Decoration, composer: Composer, flags: Int) {}
}

/** A tab's colours (ARGB). */
class TabColors(val contentColor: Long)

/** A slot's text style. */
class StyledSlot(val style: TextStyle)

/** A bottom bar's state. */
class BottomBarState

object BarDefaults {
    /**
     * A zero corner radius gives square corners.
     */
    val shape: Shape = RoundedCornerShape(0)
    val containerColor: Long = 0xFFF3EDF7

    /**
     * Draws nothing, and onClick is never called here.
     */
    fun actionButton(state: ButtonState, onClick: () -> Any?, composer: Composer, flags: Int) {}
}

object Dimensions {
    val defaultSize: Dp = 48.dp
}

object ShapeSchemes {
    /**
     * Returns token unchanged; the composer plays no part in the result.
     */
    fun resolveShape(token: Shape, composer: Composer): Shape = token
}

object ContentProviders {
    fun provideStyle(style: TextStyle, fallback: TextStyle, content: ContentLambda, composer: Composer, flags: Int) {
        // Calls content with the composer and zero changed flags; style and fallback are not read,
        // so content keeps whatever text style is already in place.
        content.invoke(composer, 0)
    }
}

object Icons {
    /**
     * Draws nothing; the image, tint and defaults are not read.
     */
    fun icon(image: VectorImage, description: String?, modifier: Modifier?, tint: Long, composer: Composer, flags: Int, defaults: Int) {}
}

object SlotLayouts {
    fun slot(modifier: Modifier, content: (Any?, Any?) -> Any?, composer: Composer, flags: Int) {
        // Passes the composer and 0 as content's two arguments; the modifier and flags are not
        // read.
        content.invoke(composer, 0)
    }
}

object TextComposables {
    /**
     * Takes Compose's changed and defaults bitmasks, but none of the parameters are read and no
     * text is emitted.
     */
    fun text(
        text: String,
        modifier: Modifier,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        fontWeight: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {}
}
