package memory

import android.graphics.Bitmap

/** A memory cache of bitmaps by key. */
class BitmapMemoryCache {
    private val entries = HashMap<Any, Bitmap>()

    fun get(key: Any): Bitmap? = entries[key]

    fun put(key: Any, bitmap: Bitmap) {
        entries[key] = bitmap
    }
}
