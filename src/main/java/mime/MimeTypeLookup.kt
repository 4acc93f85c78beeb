package mime

import android.webkit.MimeTypeMap

/** The lookups [MimeTypes.getMimeType] asks in turn. */
object MimeTypeLookup {
    /** Types looked up before Android's own table. */
    val extensionToMimeType: Map<String, String> = mapOf()

    val mimeTypeMap: MimeTypeMap
        get() = MimeTypeMap.getSingleton()
}
