// Stand-in for React Native's feature flag accessor (shrunk name C8.b_2); the flags keep their defaults.
// Part of the React Native stand-in, see README.
package C8

class b_2 {
    fun useNestedScrollViewAndroid(): Boolean = false
}
