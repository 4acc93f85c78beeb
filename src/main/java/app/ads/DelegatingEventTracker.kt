package app.ads

import app.metadata.AdMetadata

/**
 * A [RedirectLogger] which forwards different success / failure calls to passed [EventTracker]
 * instance.
 *
 * @param adType See [Ad.type].
 * @param location See [Ad.location].
 * @param adMetadata See [Ad.adMetaData].
 * @param eventTracker the [EventTracker] instance to which all the calls will be scoped.
 */
internal class DelegatingEventTracker(
    private val adType: String,
    private val location: String,
    private val adMetadata: AdMetadata?,
    private val eventTracker: EventTracker,
) : RedirectLogger, EventTracker by eventTracker {

    /**
     * Success and failure differ only in status. Every event carries this ad's type, location and
     * metadata. EventTracker members not overridden here are forwarded to eventTracker.
     */
    override fun onSuccess(message: String) {
        AdEvent(
            status = AdEventStatus.SUCCESS,
            message = message,
            adType = adType,
            location = location,
            adMetaData = adMetadata,
        ).sendEvent()
    }

    override fun onFailure(message: String) {
        AdEvent(
            status = AdEventStatus.FAILURE,
            message = message,
            adType = adType,
            location = location,
            adMetaData = adMetadata,
        ).sendEvent()
    }
}
