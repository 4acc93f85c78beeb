package app.ads

/** Sends an ad unit's requests and impression callbacks. */
interface AppRequestSender {
    /** The impression being shown, when there is one. */
    val thunk: ImpressionThunk?

    val adType: AdType

    /** Told of a click on an ad already displayed. */
    val clickListener: ClickListener

    /** Reports the impression's events and errors to the app; none when nobody listens. */
    val eventReporter: EventReporter?

    fun sendEvent(event: TrackingEventName, message: String)
}
