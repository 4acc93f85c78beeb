package adunits

import android.content.Context
import android.widget.FrameLayout

/** A loaded ad unit. */
interface AdUnit

/** A banner ad unit: a view of a fixed size. */
open class BannerAdUnit(context: Context, private val bannerWidth: Int, private val bannerHeight: Int) :
    FrameLayout(context), AdUnit {
    fun getBannerWidth(): Int = bannerWidth
    fun getBannerHeight(): Int = bannerHeight
}
