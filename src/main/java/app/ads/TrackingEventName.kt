package app.ads

/** The name of an event the SDK tracks; SUCCESS and FAILURE mark a redirect step's outcome. */
enum class TrackingEventName {
    CONFIG_REQUEST_ERROR,
    START_SUCCESS,
    START_FAILURE,
    LOAD_SUCCESS,
    LOAD_FAILURE,
    SUCCESS,
    FAILURE,
    INVALID_URL_ERROR,
}

/** The outcome names [DelegatingEventTracker] gives its events. */
typealias AdEventStatus = TrackingEventName
