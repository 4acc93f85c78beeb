package app.ads

import android.view.ViewGroup

/** How often an impression's view and video completion were tracked. */
class CompletePublisher {
    var onViewComplete = 0
    var onVideoComplete = 0
}

/** What an ad's impression is built from: the unit shown, where, its request, callbacks and tracker. */
class ImpressionDependency(
    val adUnit: AdUnit,
    val location: String,
    val appRequest: AppRequest,
    val impressionCallback: AppRequestSender,
    val urlResolver: Redirector,
    val eventTracker: EventTracker,
    val creativeInfo: CreativeInfo,
) {
    val completePublisher = CompletePublisher()

    /** Where the last click landed on the creative. */
    @Volatile
    var clickPosition = ads.ClickPosition(0f, 0f)
}

/** An impression's view: the ad unit at [location] shown in [viewGroup]. */
class ImpressionView(
    val adUnit: AdUnit,
    val location: String,
    val appRequest: AppRequest,
    val viewGroup: ViewGroup,
    val impressionCallback: AppRequestSender,
    val urlResolver: Redirector,
    val eventTracker: EventTracker,
)
