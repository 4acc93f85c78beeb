package expo.modules.image.records

// Records of the image view and its loader, converted through expo/image/accessors.

/** Sent with the progress event while an image downloads. */
data class ImageProgressEvent(
  var loaded: Int = 0,
  var total: Int = 0
)

/** The loaded image as JS sees it. */
data class ImageSource(
  var url: String = "",
  var width: Int = 0,
  var height: Int = 0,
  var mediaType: String? = null,
  var isAnimated: Boolean = false
)

data class ImageTransition(
  var duration: Int = 0
)

/** How loadAsync prepares the image: a tint for a bitmap, when given. */
data class ImageLoadOptions(
  var tintColor: Int? = null
)
