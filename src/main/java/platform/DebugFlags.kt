package platform

/** Developer options that change how views draw. */
object DebugFlags {
    /** Whether "show layout bounds" is on (the debug.layout system property). */
    @JvmStatic
    fun layoutBoundsEnabled(): Boolean = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, "debug.layout", false) as Boolean
    } catch (e: Exception) {
        System.getProperty("debug.layout") == "true"
    }
}
