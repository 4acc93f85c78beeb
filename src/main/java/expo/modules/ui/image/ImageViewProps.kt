package expo.modules.ui.image

import android.graphics.Color
import expo.modules.ui.graphics.ImageSource

/** Props of Expo UI's image view: the source, how it scales into its bounds, a tint and a description. */
data class ImageViewProps(
    var source: ImageSource? = null,
    var contentScale: ImageContentScale = ImageContentScale.FIT,
    var tint: Color? = null,
    var contentDescription: String? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
