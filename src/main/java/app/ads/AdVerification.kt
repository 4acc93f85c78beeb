package app.ads

/** A VAST AdVerification: the measurement [vendor], its script URLs, parameters and tracking. */
data class AdVerification(
    val vendor: String?,
    val javaScriptResources: List<String>,
    val verificationParameters: String?,
    val trackingEvents: List<TrackingEvent>,
)

/** The verifications a [VastResponse] gathers from the wrapper chain. */
typealias VastVerification = AdVerification
