package adload

import adcache.AdCache
import ads.AdRequestInfo
import adtypes.LoadedAd

/** One ad load: the [request], the [cache] its ad goes to, and the ad once loaded. */
class AdLoadTask(@JvmField val cache: AdCache, @JvmField val request: AdRequestInfo) {
    @JvmField
    var loadedAd: LoadedAd? = null
}
