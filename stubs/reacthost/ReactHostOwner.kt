// Stand-in for React Native's application-side host owner (the app's Application owns the React host);
// the code only checks for it. Part of the React Native stand-in, see README.
package reacthost

interface ReactHostOwner {
    /** The app's React host (React Native's ReactApplication.reactHost); ReactActivity attaches to it. */
    val reactHost: ReactHostHandle?
        get() = null
}
