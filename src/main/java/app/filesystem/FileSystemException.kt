/*
 * Defines a CodedException whose constructors each build a message from a different kind of input.
 * The inputs are a free message and cause, an integer kind code, a URI string, a Uri with an
 * operation flag, or a DRMType. The integer constructor gets its text from messageFor in the
 * companion object. The Uri constructor passes the Uri and two message fragments to
 * PathFormatter.format.
 */
package app.filesystem

import android.net.Uri
import app.text.PathFormatter
import expo.modules.kotlin.exception.CodedException
import expo.modules.video.enums.DRMType

class FileSystemException : CodedException {
  constructor(message: String?, cause: Throwable?) : super(message, cause)

  /**
   * The message is chosen by messageFor before the superclass constructor runs, so an unknown code
   * still produces a non-null message.
   */
  constructor(kind: Int) : super(messageFor(kind))

  /**
   * The URI string is placed between single quotes in the message as given, with no escaping.
   */
  constructor(uri: String) : super("No readable files with the uri '" + uri + "'. Please use other uri")

  /**
   * A deleteOperation of 1 selects the "could not be deleted" text; any other value, such as 0 or
   * 2, selects the "could not be copied" text.
   */
  constructor(uri: Uri?, deleteOperation: Int) : super(
    PathFormatter.format(
      uri,
      "File '",
      if (deleteOperation == 1) {
        "' could not be deleted because it could not be found"
      } else {
        "' could not be copied because it could not be found"
      }
    )
  )

  /**
   * The DRMType goes into the message through its string form, between backticks.
   */
  constructor(type: DRMType) : super("DRM type `" + type + "` is not supported on Android")

  companion object {
    // Example: kind 27 gives "No url provided". Codes not listed, such as 0, 4 or 30, all fall to
    // the default branch and give "okHttpClient is null".
    private fun messageFor(kind: Int): String {
      return when (kind) {
        3 -> "You have an unfinished permission request"
        5 -> "Can't read Storage Access Framework directory, use StorageAccessFramework.readDirectoryAsync() instead"
        6 -> "Invalid folly::dynamic extension format"
        7 -> "Failed to get AudioFocusManager service"
        8 -> "Fullscreen options were not passed to the activity"
        9 -> "VideoView id wasn't passed to the activity"
        11 -> "Current activity does not support picture-in-picture. Make sure you have configured the `expo-video` config plugin correctly."
        13 -> "Picture in Picture mode is not supported on this device"
        20 -> "Unable to encode the image reference for the cache"
        25 -> "No matching browser activity found"
        26 -> "Cannot determine preferred package without satisfying it"
        27 -> "No url provided"
        29 -> "Invalid crop options has been passed. Please make sure the requested crop rectangle is inside source image"
        else -> "okHttpClient is null"
      }
    }
  }
}
