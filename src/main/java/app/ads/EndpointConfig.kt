/*
 * Serializable set of per-format endpoint strings, each defaulting when absent.
 */
package app.ads

import kotlinx.serialization.Serializable

@Serializable
data class EndpointConfig(
    val banner: String = "",
    val interstitial: String = "",
    val rewarded: String = ""
)
