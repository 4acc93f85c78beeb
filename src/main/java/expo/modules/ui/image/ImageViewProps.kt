package expo.modules.ui.image

import android.graphics.Color
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.ui.graphics.ImageSource

/** Props of Expo UI's image view: the source, how it scales into its bounds, a tint and a description. */
class ImageViewProps : Record {
    @Field var source: ImageSource? = null
    @Field var contentScale: ImageContentScale = ImageContentScale.FIT
    @Field var tint: Color? = null
    @Field var contentDescription: String? = null
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
