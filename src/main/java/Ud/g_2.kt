package Ud

/** An ad show error (shrunk name): its code [b]. */
class g_2(@JvmField val b: Any?) {
    fun F() {}
}
