package callbacks

/** Told the size once it is known. */
interface SizeCallback {
    fun onSizeReady(width: Int, height: Int)
}
