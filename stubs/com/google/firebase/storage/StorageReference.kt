// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): an object's
// place, "gs://bucket/path"; putFile uploads a local file to it, getFile downloads it to a local
// file. Part of the Firebase stand-in, see README.
package com.google.firebase.storage

import android.net.Uri
import java.io.File

class StorageReference(val storage: FirebaseStorage, val bucket: String, val path: String) {
    internal val file: File get() = storage.objectFile(bucket, path)

    fun putFile(uri: Uri): UploadTask = UploadTask(this, uri).also { it.start() }

    fun getFile(destination: File): FileDownloadTask = FileDownloadTask(this, destination).also { it.start() }

    override fun toString(): String = "gs://$bucket/$path"
}
