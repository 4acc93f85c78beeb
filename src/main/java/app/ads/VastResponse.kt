/*
 * Holds parsed VAST data; the default vendor set is derived from the aggregated ad verifications.
 */
package app.ads

import viewability.collectViewabilityVendors

data class VastResponse(
    val version: String?,
    val ads: List<Vast>,
    val aggregatedTrackingEvents: List<VastTrackingReader>,
    val aggregatedAdVerifications: List<VastVerification>,
    val viewabilityVendors: LinkedHashSet<String> = collectViewabilityVendors(aggregatedAdVerifications, null)
)
