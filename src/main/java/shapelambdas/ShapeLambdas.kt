package shapelambdas

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.util.packFloats
import app.media.ActionLambda
import app.shared.util.AppUtils
import expo.modules.ui.ShapeProps
import expo.modules.ui.ShapeRecord

/** The Shape view's drawing (kind 26): its shape at the draw size, filled by ActionLambda kind 28 (its colour, black if none). */
class ShapeLambdas(private val props: ShapeProps, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val draw = scope as DrawScope
        val record = ShapeRecord(props.cornerRounding, props.smoothing, props.verticesCount, props.innerRadius, props.radius, props.cornerRadii, props.type)
        ActionLambda(28, AppUtils.shapeToOutline(record, packFloats(draw.size.width, draw.size.height), draw), props).invoke(draw)
    }
}
