package upload

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** An upload body sent as [body] is, for [listener] to follow. */
class RequestBodyWithLoadingProgress(private val body: RequestBody, @JvmField val listener: Any?) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
}
