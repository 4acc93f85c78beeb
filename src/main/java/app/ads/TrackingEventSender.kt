/*
 * Bundles the network service, tracking cache, event tracker and session id used for tracking
 * events, with JsonFactory held as a one-argument function.
 */
package app.ads

import kotlin.jvm.functions.Function1

internal class TrackingEventSender(
    val networkService: NetworkService,
    val trackingEventCache: TrackingEventCache,
    eventTracker: EventTracker,
    val sessionId: String
) {
    val jsonFactory: Function1<*, *> = JsonFactory
    /**
     * The EventTracker passed to the constructor is exposed again under the EventTrackerApi type.
     */
    val eventTracker: EventTrackerApi = eventTracker
}
