package dispatch

import launch.LaunchResult

/** Hands each launch result to the callback waiting under its key. */
class ResultDispatcher {
    val callbacks = HashMap<String, (LaunchResult) -> Unit>()

    companion object {
        @JvmStatic
        fun deliver(dispatcher: ResultDispatcher, result: LaunchResult, key: String) {
            dispatcher.callbacks.remove(key)?.invoke(result)
        }
    }
}
