package locals

object LocalDefaults {
    /** The key of the default local values. */
    @JvmField
    val key: Any = LocalDefaults
}
