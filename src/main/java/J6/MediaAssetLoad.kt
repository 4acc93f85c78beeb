package J6

import android.content.Context

/** A media asset load of the ad SDK: the size filter [b], the chooser [f] it loads through, in [context]. */
class MediaAssetLoad(@JvmField val b: SizeFilter, @JvmField val f: Any?, @JvmField val context: Context) {
    /** A wanted size, [a] by [b]. */
    class SizeFilter(@JvmField val a: Int, @JvmField val b: Int)
}
