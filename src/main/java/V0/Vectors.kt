package V0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** Compose's vector defaults (shrunk name): [a] is the empty path. */
object VectorPaths {
    @JvmField val a: List<PathNode> = emptyList()
}

/**
 * Compose's ImageVector.Builder as the shrunk code makes it: name, default size in dp, viewport size,
 * tint color (packed), tint blend mode, auto-mirror and the defaults mask; [b] builds the vector.
 */
class ImageVectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    @JvmField val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        /** Adds the path [nodes] filled with [fill] (the other path attributes at their defaults). */
        @JvmStatic
        fun a(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: Brush?, mask: Int) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}

/**
 * Compose's PathBuilder under the shrunk names: [g] moveTo, [e] lineTo, [f] lineToRelative, [d]
 * horizontalLineToRelative, [h] verticalLineToRelative, [c] curveToRelative, [b] close; [a] the nodes.
 */
class PathBuilder(unused: Int) {
    @JvmField val a = ArrayList<PathNode>(32)

    fun g(x: Float, y: Float) { a.add(PathNode.MoveTo(x, y)) }
    fun e(x: Float, y: Float) { a.add(PathNode.LineTo(x, y)) }
    fun f(dx: Float, dy: Float) { a.add(PathNode.RelativeLineTo(dx, dy)) }
    fun d(dx: Float) { a.add(PathNode.RelativeHorizontalTo(dx)) }
    fun h(dy: Float) { a.add(PathNode.RelativeVerticalTo(dy)) }
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { a.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)) }
    fun b() { a.add(PathNode.Close) }
}
