package app.metadata

/** What the Firestore client reports about itself to the backend. */
object ClientInfo {
    /** The tag of the SDK wrapping Firestore (React Native Firebase's "gl-rn/…"). */
    @JvmField
    var clientTag: String? = null
}
