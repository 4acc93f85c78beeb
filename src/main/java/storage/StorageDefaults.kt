package storage

import android.net.Uri

object StorageDefaults {
    /** Firebase Storage's REST endpoint. */
    @JvmField
    val baseUri: Uri = Uri.parse("https://firebasestorage.googleapis.com/v0")
}
