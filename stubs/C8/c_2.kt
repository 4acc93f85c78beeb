// Stand-in for React Native's feature flags (shrunk name C8.c_2): b the accessor, f() whether text is
// laid out ahead of time (off by default). Part of the React Native stand-in, see README.
package C8

object c_2 {
    @JvmField
    val b: Any = b_2()

    @JvmStatic
    fun f(): Boolean = false
}
