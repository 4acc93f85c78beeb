// Stand-in for React Native's application-side host owner (the app's Application owns the React host);
// the code only checks for it. Part of the React Native stand-in, see README.
package reacthost

import packageapi.ExpoPackage

interface ReactHostOwner {
    /** The app's React host (React Native's ReactApplication.reactHost); ReactActivity attaches to it. */
    val reactHost: ReactHostHandle?
        get() = null

    /** The Expo packages the app lists; the React activity gives them its lifecycle. */
    val expoPackages: List<ExpoPackage>
        get() = emptyList()
}
