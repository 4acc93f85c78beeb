package androidx.lifecycle

/** A merged task of the shrunk build; kind 2 marks a transport in use or not. */
class W_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val flag: Boolean) : Runnable {
    override fun run() {}
}
