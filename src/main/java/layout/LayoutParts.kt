package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's box layout (layout.BoxLayout) under the name ComposeContentLambda uses. */
typealias BoxPolicies = BoxLayout

/** Compose's column layout (layout.ColumnLayout) under the name ComposeContentLambda uses. */
typealias ColumnPolicies = ColumnLayout

/** The padding a container keeps around what it places. */
class PaddingState(@JvmField val values: PaddingValues)

/** Compose's padding modifiers, sizes in dp; the last argument marks the sizes left at their default (0), bit n the n-th. */
object ModifierOps {
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    fun sidePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(bit: Int, value: Float) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp
        return modifier.padding(side(0, start), side(1, top), side(2, end), side(3, bottom))
    }

    /** Compose's paddingFromBaseline: the first baseline [top] dp from the top, the last [bottom] dp from the bottom (NaN: unset). */
    fun limitSize(top: Float, bottom: Float): Modifier = Modifier.paddingFromBaseline(top.dp, bottom.dp)
}

/** Compose's minimum-height modifier. */
object SizeModifiers {
    fun sized(minHeight: Float): Modifier = Modifier.requiredHeightIn(min = minHeight.dp)
}
