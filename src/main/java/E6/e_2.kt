package E6

import android.content.Context
import android.net.Uri

/** An image load job of the cropper (shrunk name): [b] loaded at most [c]×[d]; [result] is what it gave. */
class e_2(@JvmField val a: Context, @JvmField val b: Uri, @JvmField val c: Int, @JvmField val d: Int) {
    @JvmField
    var result: d_2? = null
}
