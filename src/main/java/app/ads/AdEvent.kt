package app.ads

/** One tracked SDK event: its name ([status]), a message, and the ad type, location and metadata it concerns. */
open class AdEvent(
    val status: TrackingEventName,
    val message: String,
    val adType: String,
    val location: String,
    val adMetaData: Any?,
) {
    override fun toString(): String = "AdEvent($status, $message, adType=$adType, location=$location)"
}
