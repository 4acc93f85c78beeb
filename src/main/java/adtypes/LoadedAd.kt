package adtypes

/** A loaded ad: its network's [payload]. */
class LoadedAd(@JvmField val payload: Any?)
