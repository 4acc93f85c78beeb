/*
 * Draws an image view's source bitmap with Compose's Image, turning its content-scale prop into a
 * ContentScale and its tint into a color filter. The bitmap comes from IconView.loadImage and is
 * remembered per source uri, so later compositions with the same uri reuse it.
 */
package expo.modules.ui.image

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.ui.compose.ComposableScope
import app.ui.props.ModifierRegistry
import bridge.modules.TimelineSink
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.icon.IconView

/** Expo UI's image view: its source image drawn scaled by its content scale, tinted when a tint is set. */
class ImageView(context: Context, appContext: TimelineSink) : ExpoComposeView<ImageViewProps>(context, appContext) {
  override val props = ImageViewProps()

  @Composable
  override fun Content(scope: ComposableScope) {
    // With no source, Content returns before emitting anything, so the modifiers are not applied
    // either.
    val source = props.source ?: return
    // Keyed on the uri alone: a new width, height or scale with the same uri keeps the old bitmap.
    // An unreadable uri yields null, so nothing is drawn.
    val bitmap = remember(source.uri) { IconView.loadImage(context, source) } ?: return
    // The when is exhaustive over the enum, so a new ImageContentScale constant won't compile
    // until it gets a branch here.
    val scale = when (props.contentScale) {
      ImageContentScale.FIT -> ContentScale.Fit
      ImageContentScale.CROP -> ContentScale.Crop
      ImageContentScale.FILL_BOUNDS -> ContentScale.FillBounds
      ImageContentScale.FILL_WIDTH -> ContentScale.FillWidth
      ImageContentScale.FILL_HEIGHT -> ContentScale.FillHeight
      ImageContentScale.INSIDE -> ContentScale.Inside
      ImageContentScale.NONE -> ContentScale.None
    }
    // Without a value from e_2.x, colorFilter is null and the image is drawn untinted.
    Image(
      bitmap,
      props.contentDescription,
      ModifierRegistry.applyModifiers(props.modifiers, null, scope, ContentScope(this, scope)),
      contentScale = scale,
      colorFilter = e_2.x(props.tint)?.let { ColorFilter.tint(it) },
    )
  }

  companion object {
    /** A value the app context supplies lazily (ModuleLookup kind 4); nothing tells which, so none. */
    @JvmStatic
    fun i(appContext: TimelineSink): Any? = null
  }
}
