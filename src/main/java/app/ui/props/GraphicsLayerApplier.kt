/*
 * Copies a fixed set of rotation, scale, opacity, shadow and clipping values onto a Compose
 * GraphicsLayerScope each time it is invoked. Because it implements (GraphicsLayerScope) -> Unit,
 * an instance can be passed wherever such a block is expected, and every call writes the same
 * captured values.
 */
package app.ui.props

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import com.bumptech.glide.e_2
import expo.modules.ui.convertibles.GraphicsLayerParams

class GraphicsLayerApplier(
  private val rotationX: Float,
  private val rotationY: Float,
  private val rotationZ: Float,
  private val scaleX: Float,
  private val scaleY: Float,
  private val alpha: Float,
  private val translationX: Float,
  private val density: Float,
  private val translationY: Float,
  private val params: GraphicsLayerParams,
  private val shadowElevation: Float,
  private val shape: Shape,
  private val compositingStrategy: CompositingStrategy,
) : (GraphicsLayerScope) -> Unit {
  override fun invoke(scope: GraphicsLayerScope) {
    scope.rotationX = rotationX
    scope.rotationY = rotationY
    scope.rotationZ = rotationZ
    scope.scaleX = scaleX
    scope.scaleY = scaleY
    scope.alpha = alpha
    // Pixel-valued properties are scaled by the density
    scope.translationX = translationX * (density)
    scope.translationY = translationY * (density)
    // Camera distance and shadow elevation are scaled the same way; with a density of 2.5, a
    // shadowElevation of 4 becomes 10.
    scope.cameraDistance = params.cameraDistance * (density)
    scope.shadowElevation = shadowElevation * (density)
    // Compose's TransformOrigin takes pivot fractions of the layer size, so the values from params
    // are used directly, without density scaling.
    scope.transformOrigin = TransformOrigin(params.transformOriginX, params.transformOriginY)
    scope.clip = params.clip
    scope.shape = shape
    scope.compositingStrategy = compositingStrategy
    // Shadow colours are written only when present, and a null leaves the scope's existing colour
    // untouched.
    params.ambientShadowColor?.let { color ->
      scope.ambientShadowColor = e_2.w(color)
    }
    params.spotShadowColor?.let { color ->
      scope.spotShadowColor = e_2.w(color)
    }
  }
}
