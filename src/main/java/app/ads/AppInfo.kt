/*
 * Serializable holder of an optional app id and bundle id, both null by default, with a compact
 * toString.
 */
package app.ads

@kotlinx.serialization.Serializable
data class AppInfo(
    val appId: String? = null,
    val bundleId: String? = null
) {
    override fun toString(): String {
        return "App(id=$appId, bundle=$bundleId)"
    }
}
