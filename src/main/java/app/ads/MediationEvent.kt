package app.ads

import app.mediation.Mediation

/** An event about an auction's impressions, sent as a map, with the mediation the ad came through. */
interface MediationEvent : AuctionEvent {
    val impressionIds: List<String>
    val mediation: Mediation?

    fun toEventMap(): Map<String, Any>
}

/** An auction event's own entries: its auction id and its impression ids. */
internal fun payloadParams(event: MediationEvent): Map<String, Any> =
    mapOf("CB_AUCTION_ID" to event.auctionId, "CB_IMPRESSION_IDS" to event.impressionIds.joinToString(","))

/** A mediation event's mediation entries (empty when the ad came without mediation). */
internal fun com.bumptech.glide.f_2.j(event: MediationEvent): Map<String, Any> {
    val mediation = event.mediation ?: return emptyMap()
    return mapOf(
        "CB_MEDIATION_NAME" to mediation.name,
        "CB_MEDIATION_LIBRARY_VERSION" to mediation.libraryVersion,
        "CB_MEDIATION_ADAPTER_VERSION" to mediation.adapterVersion,
    )
}
