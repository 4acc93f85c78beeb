package M6

/** An ad image to show (shrunk name): its loader [i] and asset [e]. */
class AdImage(@JvmField val i: Loader, @JvmField val e: Asset) {
    /** Loads images on the dispatcher [b]. */
    class Loader(@JvmField val b: Any?)

    /** An image asset: [a] is its cached file's path. */
    class Asset(@JvmField val a: String)
}
