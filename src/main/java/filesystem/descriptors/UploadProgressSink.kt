package filesystem.descriptors

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink

// Reports the running byte count and the total to progressListener after each write.
internal class UploadProgressSink(sink: BufferedSink, private val totalBytes: Long, private val progressListener: (Long, Long) -> Unit) : ForwardingSink(sink) {
  private var bytesWritten: Long = 0

  override fun write(source: Buffer, byteCount: Long) {
    // The write is forwarded first, so if it throws, the count does not advance and no progress is
    // reported.
    super.write(source, byteCount)

    bytesWritten += byteCount
    progressListener(bytesWritten, totalBytes)
  }
}
