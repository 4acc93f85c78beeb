package channels

/** A channel events are sent to. */
typealias EventChannel = kotlinx.coroutines.channels.SendChannel<Any?>
