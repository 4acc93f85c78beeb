package aj

/** An asset the loader task loaded (shrunk name): the asset [a] (name n, key k) and the successful, failed and total counts. */
class AssetLoadProgress(@JvmField val a: Asset, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    class Asset(@JvmField val n: String?, @JvmField val k: String?)
}

/** The updates app controller (shrunk name): [h] holds its output host in b. */
class AppController(@JvmField val h: Holder) {
    class Holder(@JvmField var b: Any?)
}
