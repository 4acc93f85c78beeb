package app.ads

/** A VAST client command (impression, quartile, mute, skip …) named as its tracking events are. */
abstract class ClientCommand(val name: String = "") {
    /** Acts on the ad's tracking state. */
    open fun execute(params: VastTrackingParams) {}
}

/** Told of each command [EventLogger] logs. */
interface EventListener {
    fun onEvent(eventType: ClientCommand, params: VastTrackingParams)
}
