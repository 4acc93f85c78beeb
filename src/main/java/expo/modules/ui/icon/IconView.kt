package expo.modules.ui.icon

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposableScope
import app.ui.props.ModifierRegistry
import bridge.modules.TimelineSink
import com.bumptech.glide.e_2
import content.ContentScope
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.graphics.ImageSource

/** Expo UI's icon view: its source image drawn as a Material3 Icon, tinted (or in the content color) and sized in dp. */
class IconView(context: Context, appContext: TimelineSink) : ExpoComposeView<IconProps>(context, appContext) {
  override val props = IconProps()

  @Composable
  override fun Content(scope: ComposableScope) {
    val source = props.source.value ?: return
    val bitmap = remember(source.uri) { loadImage(context, source) } ?: return
    val contentScope = ContentScope(this, scope)
    var modifier = ModifierRegistry.applyModifiers(props.modifiers.value, null, scope, contentScope)
    props.size.value?.let { modifier = modifier.size(it.dp) }
    val tint = e_2.x(props.tint.value) ?: if (props.inheritTint.value) LocalContentColor.current else Color.Unspecified
    Icon(BitmapPainter(bitmap), props.contentDescription.value, modifier, tint)
  }

  companion object {
    /** A value the app context supplies lazily (ModuleLookup kind 3); nothing tells which, so none. */
    @JvmStatic
    fun j(appContext: TimelineSink): Any? = null

    /** The image at [source]'s uri (a file or content uri, or a plain path), or null when it can't be read. */
    @JvmStatic
    fun loadImage(context: Context, source: ImageSource): ImageBitmap? {
      val uri = Uri.parse(source.uri)
      val stream = try {
        if (uri.scheme == null) java.io.File(source.uri).takeIf { it.exists() }?.inputStream()
        else context.contentResolver.openInputStream(uri)
      } catch (e: Exception) {
        null
      }
      return stream?.use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
    }
  }
}
