package streams

import java.io.Closeable
import java.io.IOException

object StreamUtils {
    /** Closes [stream], ignoring an error in closing. */
    @JvmStatic
    fun closeQuietly(stream: Closeable?) {
        try {
            stream?.close()
        } catch (e: IOException) {
        }
    }
}
