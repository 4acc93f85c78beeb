package platform

/** Developer options that change how views draw. */
object DebugFlags {
    /** Whether "show layout bounds" is on (the debug.layout system property). */
    @JvmStatic
    fun layoutBoundsEnabled(): Boolean = System.getProperty("debug.layout") == "true"
}
