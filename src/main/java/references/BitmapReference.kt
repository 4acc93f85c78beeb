/*
 * Owns one bitmap; close recycles it and drops it, so any later close does nothing.
 */
package references

import android.graphics.Bitmap
import java.io.Closeable

/** A bitmap held until closed; closing recycles it. */
class BitmapReference(bitmap: Bitmap) : Closeable {
    @JvmField
    var bitmap: Bitmap? = bitmap

    override fun close() {
        bitmap?.recycle()
        bitmap = null
    }

    companion object {
        /**
         * A null reference is simply skipped.
         */
        @JvmStatic
        fun closeSafely(reference: BitmapReference?) {
            reference?.close()
        }
    }
}
