/*
 * Wraps a RequestBody so writing it goes through an UploadProgressSink, which reports bytes
 * written against the wrapped body's length; that length is read once, lazily. Content type is
 * delegated to the wrapped body.
 */
package filesystem.descriptors

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

class ProgressRequestBody(
  val requestBody: RequestBody,
  private val progressListener: (Long, Long) -> Unit
) : RequestBody() {
  private val lazyContentLength = lazy {
    requestBody.contentLength()
  }

  override fun contentLength(): Long = lazyContentLength.value

  override fun contentType(): MediaType? {
    return requestBody.contentType()
  }

  override fun writeTo(sink: BufferedSink) {
    val progressSink = UploadProgressSink(sink, lazyContentLength.value, progressListener)
    val bufferedSink = progressSink.buffer()
    requestBody.writeTo(bufferedSink)
    // Pushes any bytes still held in the buffer on into the progress sink.
    bufferedSink.flush()
  }
}
