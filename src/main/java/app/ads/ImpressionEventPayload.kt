/*
 * Holds the auction id, impression ids and optional mediation of an impression event, and flattens
 * them into an event map.
 */
package app.ads

import app.mediation.Mediation

data class ImpressionEventPayload private constructor(
    override val auctionId: String,
    override val impressionIds: List<String>,
    val errorString: String?,
    val errorCode: String?,
    val errorConstant: String?,
    val errorCauseDescription: String?,
    override val mediation: Mediation?
) : ClientCommand(), AuctionEvent, MediationEvent
{
    // The public constructor leaves all four error fields null.
    constructor(auctionId: String, impressionIds: List<String>, mediation: Mediation?) :
        this(auctionId, impressionIds, null, null, null, null, mediation)

    override fun toEventMap(): Map<String, Any>
    {
        // When a key repeats in map addition, the later value wins, so any of these error keys in
        // the following maps overrides the entry here.
        return mapOf("CB_ERROR" to "", "CB_ERROR_CODE" to "", "CB_ERROR_CONSTANT" to "") +
            payloadParams(this) + com.bumptech.glide.f_2.j(this)
    }
}
