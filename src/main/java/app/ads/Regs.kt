/*
 * Serializable privacy regulation signals; every field is optional and defaults to null.
 */
package app.ads

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Regs(
    val coppa: Int? = null,
    val gdpr: Int? = null,
    val usPrivacy: String? = null,
    val gpp: String? = null,
    val gppSid: List<Long>? = null,
    val ext: JsonObject? = null,
)
