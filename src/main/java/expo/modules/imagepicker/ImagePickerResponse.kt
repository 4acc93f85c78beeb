package expo.modules.imagepicker

import android.os.Bundle

/** The result of a pick; assets in the order picked, null when canceled. */
class ImagePickerResponse(
  var canceled: Boolean = true,
  var assets: List<ImagePickerAsset>? = null
)

/** One picked image or video as JS sees it; duration in ms, rotation in degrees (videos). */
class ImagePickerAsset(
  var assetId: String? = null,
  var type: MediaType? = MediaType.IMAGE,
  var uri: String = "",
  var width: Int = 0,
  var height: Int = 0,
  var fileName: String? = null,
  var fileSize: Long? = null,
  var mimeType: String? = null,
  var base64: String? = null,
  var exif: Bundle? = null,
  var duration: Int? = null,
  var rotation: Int? = null
)

enum class MediaType(val value: String) {
  IMAGE("image"),
  VIDEO("video")
}
