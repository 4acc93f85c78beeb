package sharing

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.sharing.SharingOptions
import java.io.File
import moduleapi.ExpoModule

/**
 * The Expo module JS finds as "ExpoSharing" (listed in ExpoModulesRegistry): shareAsync(url, options)
 * offers a local file to other apps through the system chooser (ACTION_SEND with the file's content
 * URI from the app's FileProvider, the MIME type and the chooser title of [SharingOptions]).
 */
class SharingModule : ExpoModule() {
  override fun definition() = ModuleDefinition {
    // The options record's descriptor, so the host converts the JS map into it.
    SharingOptionsAccessor.descriptor

    Name("ExpoSharing")

    AsyncFunction("shareAsync") { url: String, options: SharingOptions ->
      val activity = appContext.currentActivity
        ?: throw CodedException("ERR_SHARING_ACTIVITY", "There is no current activity to share from", null)
      val file = Uri.parse(url).path?.let(::File)
      if (Uri.parse(url).scheme != "file" || file == null || !file.isFile) {
        throw CodedException("ERR_SHARING_FILE", "Not a local file: $url", null)
      }
      val contentUri = FileProvider.getUriForFile(activity, activity.packageName + ".SharingFileProvider", file)
      val intent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_STREAM, contentUri)
        .setTypeAndNormalize(options.mimeType ?: activity.contentResolver.getType(contentUri) ?: "*/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      activity.startActivity(Intent.createChooser(intent, options.dialogTitle))
      null
    }
  }
}
