package pathing

import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath

object PolygonPaths {
    /** The polygon's outline as an Android path. */
    @JvmStatic
    fun toPath(polygon: RoundedPolygon): android.graphics.Path = polygon.toPath()
}
