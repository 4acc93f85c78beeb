package channel

/** The headers Firestore's call credentials add to a call: the user's token and the App Check token. */
object CallCredentials {
    const val AUTHORIZATION_HEADER = "authorization"
    const val APP_CHECK_HEADER = "x-firebase-appcheck"
}
