package release

/** Gives back what a handle holds. */
object Releaser {
    @JvmStatic
    fun release(ref: Any?) {
        (ref as? AutoCloseable)?.close()
    }
}
