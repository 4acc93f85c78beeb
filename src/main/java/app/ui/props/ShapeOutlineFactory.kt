package app.ui.props

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats
import app.shared.util.AppUtils
import expo.modules.ui.ShapeRecord

// kind 0: value is a ShapeRecord turned into a path for the requested size; otherwise value is a fixed Path.
class ShapeOutlineFactory(val value: Any, val kind: Int) : Shape {
  /**
   * Kind 0 rebuilds the path on every call, so it follows size and density. Any other kind returns
   * the same Path whatever the size.
   */
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = when (kind) {
    0 -> Outline.Generic(AppUtils.shapeToOutline(value as ShapeRecord, packFloats(size.width, size.height), density))
    else -> Outline.Generic(value as Path)
  }
}
