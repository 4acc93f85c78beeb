package app.tasks2

/** A Firestore instance's settings: the backend host, SSL, local persistence and the cache size in bytes (-1: unlimited). */
data class FirestoreSettings(
    @JvmField val host: String,
    @JvmField val sslEnabled: Boolean,
    @JvmField val persistenceEnabled: Boolean,
    @JvmField val cacheSizeBytes: Long,
)
