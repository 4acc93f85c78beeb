package listeners

/** An event a listener host reports. */
class ListenerEvent

/** Holds listeners. */
interface ListenerHost

/** Told of a failure, an error or a cancel. */
interface ResultListener {
    fun onFailure(event: Any?)

    fun onError(event: Any?)

    fun onCancel(event: Any?)
}
