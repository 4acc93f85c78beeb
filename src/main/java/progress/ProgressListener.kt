package progress

/** Told how far a download has got: bytes read so far, the body's length (-1 if unknown), and whether it is done. */
fun interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
