package app.ui.support

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.min

/** A modal bottom sheet's predictive-back scale (Material3 keeps these private): the sheet shrinks by up to 48 dp wide and 24 dp high as the back gesture progresses; its content is scaled back from the top centre. */
object SheetBackScale {
    /** Where the content's counter-scale pivots, top centre, packed as TransformOrigin packs it. */
    @JvmField
    val d: Long = (0.5f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun d(layer: GraphicsLayerScope, progress: Float): Float = scale(layer.size.width, with(layer) { 48.dp.toPx() }, progress)

    @JvmStatic
    fun e(layer: GraphicsLayerScope, progress: Float): Float = scale(layer.size.height, with(layer) { 24.dp.toPx() }, progress)

    @JvmStatic
    fun x(layer: GraphicsLayerScope, origin: Long) {
        layer.transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
    }

    private fun scale(length: Float, maxDistance: Float, progress: Float): Float =
        if (length.isNaN() || length == 0f) 1f else 1f - lerp(0f, min(maxDistance, length), progress) / length
}
