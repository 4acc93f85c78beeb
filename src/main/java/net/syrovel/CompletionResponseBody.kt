package net.syrovel

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * Wraps [delegate] and invokes [onComplete] once, the first time its body
 * source reaches end-of-stream or is closed, whichever comes first.
 */
internal class CompletionResponseBody(
    val delegate: ResponseBody,
    val onComplete: () -> Unit,
) : ResponseBody() {

    /**
     * The source is built once, so every source() call returns the same tracking source.
     * delegate.source() is also read only once.
     */
    private val bufferedSource: BufferedSource by lazy {
        TrackingSource(this, delegate.source()).buffer()
    }

    // Set once onComplete has been invoked.
    @Volatile
    var completed = false

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun source(): BufferedSource = bufferedSource
}
