package blocks

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import layout.PaddingState
import kotlin.reflect.KProperty0

/**
 * A graphics layer block placing a container: it moves the layer down by the offset [value] reads
 * each time it runs (in px, when it holds a number), within [padding], toward [alignment].
 */
class PlacementLambda(
    @JvmField val value: KProperty0<Any?>,
    @JvmField val padding: PaddingState,
    @JvmField val alignment: Alignment,
    @JvmField val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationY = (value.get() as? Number)?.toFloat() ?: 0f
    }
}
