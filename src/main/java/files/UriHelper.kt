package files

import android.content.Context
import android.net.Uri
import java.io.File

/** The URI a file is handed to other activities by. */
object UriHelper {
    @JvmStatic
    fun uriForFile(context: Context, file: File): Uri = Uri.fromFile(file)
}
