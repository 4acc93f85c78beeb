package session

/** A media session around a player. */
open class SessionImpl(@JvmField val playerWrapper: Any?) {
    open fun onPlayRequest(controller: ControllerEntry) {}
}
