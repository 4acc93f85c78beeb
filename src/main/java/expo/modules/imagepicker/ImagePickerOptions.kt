package expo.modules.imagepicker

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import java.io.Serializable

/**
 * Options of launchCameraAsync and launchImageLibraryAsync, converted through
 * app/cache/coroutines/ImagePickerOptionsDescriptor. Serializable: it travels inside the picker
 * contract's input.
 */
class ImagePickerOptions : Serializable {
  var allowsEditing: Boolean = false
  var allowsMultipleSelection: Boolean = false
  /** 0 to 1; 1 keeps the picked file as it is. */
  var quality: Double = 1.0
  /** 0 means no limit. */
  var selectionLimit: Int = 0
  var base64: Boolean = false
  var exif: Boolean = false
  var mediaTypes: Array<JSMediaTypes> = arrayOf(JSMediaTypes.IMAGES)
  var videoMaxDuration: Int = 0
  var aspect: Pair<Int, Int>? = null
  var shape: CropShape = CropShape.RECTANGLE
  var cameraType: CameraType = CameraType.BACK
  var orderedSelection: Boolean = false
  var defaultTab: DefaultTab = DefaultTab.PHOTOS
  var legacy: Boolean = false

  /** mediaTypes folded into what the system pickers take: images, videos or both. */
  val nativeMediaTypes: MediaTypes
    get() = MediaTypes.fromJSMediaTypes(mediaTypes)
}

/** The media types JS asks for. */
enum class JSMediaTypes(val value: String) {
  IMAGES("images"),
  VIDEOS("videos"),
  LIVE_PHOTOS("livePhotos")
}

/** What the system pickers are asked for. */
enum class MediaTypes(val value: String) {
  IMAGES("Images"),
  VIDEOS("Videos"),
  ALL("All");

  companion object {
    /** Live photos count as images; no type at all or both kinds give ALL. */
    fun fromJSMediaTypes(types: Array<JSMediaTypes>): MediaTypes {
      val images = types.any { it == JSMediaTypes.IMAGES || it == JSMediaTypes.LIVE_PHOTOS }
      val videos = types.contains(JSMediaTypes.VIDEOS)
      return when {
        images && !videos -> IMAGES
        videos && !images -> VIDEOS
        else -> ALL
      }
    }
  }
}

enum class CropShape(val value: String) {
  RECTANGLE("rectangle"),
  OVAL("oval")
}

enum class CameraType(val value: String) {
  BACK("back"),
  FRONT("front")
}

enum class DefaultTab(val value: String) {
  PHOTOS("photos"),
  ALBUMS("albums");

  /** The photo picker's tab for this one. */
  fun toDefaultTab(): PickVisualMedia.DefaultTab = when (this) {
    PHOTOS -> PickVisualMedia.DefaultTab.PhotosTab
    ALBUMS -> PickVisualMedia.DefaultTab.AlbumsTab
  }
}
