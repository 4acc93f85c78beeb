package recovery

/** Where the load of a remote update stands. */
enum class RemoteLoadStatus { IDLE, NEW_UPDATE_LOADING, NEW_UPDATE_LOADED }

/** The error recovery's view of remote loads: the last status it was told. */
class ErrorRecovery {
    @JvmField
    var remoteLoadStatus = RemoteLoadStatus.IDLE

    fun notifyNewRemoteLoadStatus(status: RemoteLoadStatus) {
        remoteLoadStatus = status
    }
}
