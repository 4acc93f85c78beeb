// Stand-in for Firebase Storage's FileDownloadTask (firebase-storage is
// not served): copies the object's file to a local file; a missing object fails with
// FileNotFoundException. Part of the Firebase stand-in, see README.
package com.google.firebase.storage

import java.io.File
import java.io.InputStream
import java.io.OutputStream

class FileDownloadTask(val reference: StorageReference, private val destination: File) : StorageTask() {
    private var input: InputStream? = null
    private var output: OutputStream? = null
    private var totalBytes = -1L

    override fun step(): Boolean {
        val source = input ?: reference.file.also { totalBytes = it.length() }.inputStream().also { input = it }
        val sink = output ?: destination.also { it.absoluteFile.parentFile!!.mkdirs() }.outputStream().also { output = it }
        val buffer = ByteArray(CHUNK)
        val read = source.read(buffer)
        if (read < 0) return true
        sink.write(buffer, 0, read)
        bytesTransferred += read
        return false
    }

    override fun close() {
        input?.close()
        output?.close()
        input = null
        output = null
    }

    override fun i(): FileDownloadTaskSnapshot = FileDownloadTaskSnapshot(this, bytesTransferred, totalBytes)
}
