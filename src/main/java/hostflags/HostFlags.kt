package hostflags

/** The React host's feature flags: the app runs on the new (bridgeless) React host. */
object HostFlags {
    @JvmStatic
    fun useReactHost(): Boolean = true
}
