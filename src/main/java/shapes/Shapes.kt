package shapes

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** A shape content is clipped to (Compose's Shape). */
typealias ClipShape = androidx.compose.ui.graphics.Shape

object ShapeModifiers {
    fun clip(modifier: Modifier, shape: ClipShape): Modifier = modifier.clip(shape)
}
