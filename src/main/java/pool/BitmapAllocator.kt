/*
 * Creates and recycles Bitmaps that are sized to hold a requested number of bytes.
 */
package pool

import android.graphics.Bitmap
import kotlin.math.ceil
import pools.ObjectPool

class BitmapAllocator : ObjectPool {
    override fun get(size: Int): Any {
        // RGB_565 stores two bytes per pixel, so a 1×ceil(size/2) bitmap holds at least size
        // bytes; for example, size 5 gives 3 pixels, which is 6 bytes.
        return Bitmap.createBitmap(
                1,
                ceil(size / 2.0).toInt(),
                Bitmap.Config.RGB_565
        )
    }

    override fun releaseBitmap(value: Any) {
        (value as Bitmap).recycle()
    }
}
