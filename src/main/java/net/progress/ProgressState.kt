package net.progress

import net.syrovel.TrackingSource
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import progress.ProgressListener

/**
 * A response body that reports to [listener] how many bytes of [responseBody] have been read, after
 * every read of its source.
 */
class ProgressState(
    val responseBody: ResponseBody,
    val listener: ProgressListener,
) : ResponseBody() {
    // Running total kept by the tracking source.
    var bytesRead = 0L

    private val bufferedSource: BufferedSource by lazy {
        TrackingSource(responseBody.source(), this).buffer()
    }

    override fun contentLength(): Long = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource = bufferedSource
}
