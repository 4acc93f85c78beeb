package handlers

import tasks.MainThreadHandler

/** A failure handed to a handler's thread. */
class PostedTask(private val kind: Int, private val handler: MainThreadHandler, private val error: Exception) : Runnable {
    override fun run() {
        handler.failure = error
    }
}
