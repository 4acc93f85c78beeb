package expo.modules.updates.reloadscreen

// Options of the screen shown while the app reloads, converted through the accessors in
// reloadscreen/.

data class ReloadScreenOptions(
  var backgroundColor: String? = null,
  var image: ReloadScreenImageSource? = null,
  var imageResizeMode: ImageResizeMode? = null,
  var imageFullScreen: Boolean? = null,
  var fade: Boolean? = null,
  var spinner: SpinnerOptions? = null
)

/** The image shown on the reload screen; width and height in dp, scaled by scale. */
data class ReloadScreenImageSource(
  var url: String? = null,
  var width: Double? = null,
  var height: Double? = null,
  var scale: Double? = null
)

data class SpinnerOptions(
  var enabled: Boolean? = null,
  var color: String? = null,
  var size: SpinnerSize? = null
)

enum class ImageResizeMode(val value: String) {
  CONTAIN("contain"),
  COVER("cover"),
  CENTER("center"),
  STRETCH("stretch")
}

/** size is the spinner's width and height in dp. */
enum class SpinnerSize(val value: String, val size: Float) {
  SMALL("small", 20f),
  MEDIUM("medium", 40f),
  LARGE("large", 60f)
}
