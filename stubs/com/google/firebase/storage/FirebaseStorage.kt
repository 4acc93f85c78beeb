// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served): an app's storage
// keeps each object as a file under the app's files directory, firebase-storage/<bucket>/<path>.
// Part of the Firebase stand-in, see README.
package com.google.firebase.storage

import android.net.Uri
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage(val app: FirebaseApp) {
    /** The object "gs://bucket/path" names. */
    fun getReferenceFromUrl(url: String): StorageReference {
        val uri = Uri.parse(url)
        require(uri.scheme == "gs" && !uri.authority.isNullOrEmpty()) { "The storage Uri could not be parsed." }
        return StorageReference(this, uri.authority!!, uri.path.orEmpty().trim('/'))
    }

    internal fun objectFile(bucket: String, path: String): File =
        File(app.applicationContext.filesDir, "firebase-storage/$bucket/$path")

    companion object {
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseStorage = app.get(FirebaseStorage::class.java)
    }
}
