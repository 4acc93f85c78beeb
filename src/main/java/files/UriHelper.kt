package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** The URI a file is handed to other activities by: a content URI of the app's file provider. */
object UriHelper {
    @JvmStatic
    fun uriForFile(context: Context, file: File): Uri = FileProvider.getUriForFile(context, context.packageName + ".SharingFileProvider", file)
}
