// Stand-in for React Native's feature flag accessor; the flags keep their defaults.
// Part of the React Native stand-in, see README.
package C8

class ReactNativeFeatureFlagsAccessor {
    fun useNestedScrollViewAndroid(): Boolean = false
}
