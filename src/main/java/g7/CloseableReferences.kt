package g7

import java.io.Closeable

/** Closeable references (shrunk name): B wraps a pooled value, l closes one, if any. */
object CloseableReferences {
    @JvmStatic
    fun B(value: Any): Closeable = Closeable { (value as? Closeable)?.close() }

    @JvmStatic
    fun l(ref: Closeable?) {
        ref?.close()
    }
}
