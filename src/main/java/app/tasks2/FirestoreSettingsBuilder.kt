/*
 * Holds mutable settings that start at the defaults; build copies their current values into a
 * FirestoreSettings, which later changes to the builder don't affect.
 */
package app.tasks2

/** Builds FirestoreSettings; it starts from Firestore's defaults. */
class FirestoreSettingsBuilder {
    @JvmField var host: String = DEFAULT_HOST
    @JvmField var sslEnabled: Boolean = true
    @JvmField var persistenceEnabled: Boolean = true
    @JvmField var cacheSizeBytes: Long = 104857600L

    fun build(): FirestoreSettings = FirestoreSettings(host, sslEnabled, persistenceEnabled, cacheSizeBytes)

    companion object {
        const val DEFAULT_HOST = "firestore.googleapis.com"
    }
}
