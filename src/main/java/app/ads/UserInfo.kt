/*
 * A serializable user section holding consent and extension data. Both default to null, so input
 * without those keys still decodes.
 */
package app.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    @SerialName("consent") val consent: String? = null,
    @SerialName("ext") val ext: ExtensionData? = null,
) {
    override fun toString(): String {
        return "User(consent=$consent, ext=$ext)"
    }

    companion object
}
