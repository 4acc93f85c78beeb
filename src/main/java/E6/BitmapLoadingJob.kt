package E6

import android.content.Context
import android.net.Uri

/** An image load job of the cropper: [b] loaded at most [c]×[d]; [result] is what it gave. */
class BitmapLoadingJob(@JvmField val a: Context, @JvmField val b: Uri, @JvmField val c: Int, @JvmField val d: Int) {
    @JvmField
    var result: BitmapLoadingResult? = null
}
