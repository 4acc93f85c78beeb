package Hd

/** A transaction runner's state: attempts left a, queue b, unit c, listener d, backoff e, result f. */
class TransactionRunner(@JvmField val kind: Int) {
    @JvmField var a: Int = 0
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
}
