package adrender

import android.view.ViewGroup

/** A banner's view and size. */
class BannerSize(@JvmField val view: ViewGroup, @JvmField val width: Int, @JvmField val height: Int)

/** Told of an ad's events at a location. */
fun interface AdEventListener {
    fun onAdEvent(location: String, presenter: AdPresenter, extra: String?, banner: BannerSize?)
}

/** Presents ads, reporting their events to [eventListener]. */
class AdPresenter(@JvmField val eventListener: AdEventListener)
