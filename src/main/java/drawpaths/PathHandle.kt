package drawpaths

import androidx.compose.ui.graphics.asComposePath

/** Compose's Path. */
typealias PathHandle = androidx.compose.ui.graphics.Path

/** Compose's path over an Android path. */
fun PathHandle(path: android.graphics.Path): PathHandle = path.asComposePath()

object Paths {
    @JvmStatic
    fun create(): PathHandle = androidx.compose.ui.graphics.Path()
}

/** Compose's outlines of a shape: a rectangle, a rounded rectangle or a path. */
typealias RectOutline = androidx.compose.ui.graphics.Outline.Rectangle
typealias RoundedOutline = androidx.compose.ui.graphics.Outline.Rounded
typealias GenericOutline = androidx.compose.ui.graphics.Outline.Generic
