package M6

/** A media size the ad SDK asks for (shrunk name): [a] by [b]. */
class MediaSize(@JvmField val a: Int, @JvmField val b: Int)
