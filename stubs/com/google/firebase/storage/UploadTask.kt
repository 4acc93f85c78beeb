// Stand-in for Firebase Storage's UploadTask (firebase-storage is not
// served): copies a local file (a path or a content Uri) into the object's file, written aside and put
// in place when every byte has moved. Part of the Firebase stand-in, see README.
package com.google.firebase.storage

import android.net.Uri
import java.io.File
import java.io.InputStream
import java.io.OutputStream

class UploadTask(val reference: StorageReference, private val uri: Uri) : StorageTask() {
    private val part = File(reference.file.path + ".part")
    private var input: InputStream? = null
    private var output: OutputStream? = null
    private var totalBytes = -1L

    override fun step(): Boolean {
        val source = input ?: openSource().also { input = it }
        val sink = output ?: part.also { it.parentFile!!.mkdirs() }.outputStream().also { output = it }
        val buffer = ByteArray(CHUNK)
        val read = source.read(buffer)
        if (read < 0) {
            closeStreams()
            if (!part.renameTo(reference.file)) throw java.io.IOException("Could not store " + reference)
            return true
        }
        sink.write(buffer, 0, read)
        bytesTransferred += read
        return false
    }

    private fun openSource(): InputStream {
        val context = reference.storage.app.applicationContext
        return if (uri.scheme == null || uri.scheme == "file") {
            val local = File(uri.path!!)
            totalBytes = local.length()
            local.inputStream()
        } else {
            context.contentResolver.openInputStream(uri)!!
        }
    }

    private fun closeStreams() {
        input?.close()
        output?.close()
        input = null
        output = null
    }

    /** A cancelled or failed upload leaves no part behind. */
    override fun close() {
        closeStreams()
        part.delete()
    }

    override fun i(): UploadTaskSnapshot = UploadTaskSnapshot(this, bytesTransferred, totalBytes)
}
