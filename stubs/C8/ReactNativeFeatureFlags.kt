// Stand-in for React Native's feature flags: b the accessor, f() whether text is
// laid out ahead of time (off by default). Part of the React Native stand-in, see README.
package C8

object ReactNativeFeatureFlags {
    @JvmField
    val b: Any = ReactNativeFeatureFlagsAccessor()

    @JvmStatic
    fun f(): Boolean = false
}
