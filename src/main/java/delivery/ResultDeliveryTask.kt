package delivery

import mediasession.SessionController
import mediasession.SessionResult

/** Hands a session command's [result] to the [controller]'s callback, on the session's thread. */
class ResultDeliveryTask(
    @JvmField val source: Any?,
    @JvmField val result: SessionResult,
    @JvmField val flag1: Boolean,
    @JvmField val flag2: Boolean,
    @JvmField val controller: SessionController,
) : Runnable {
    /** Receives a controller's command results. */
    fun interface ResultCallback {
        fun onResult(result: SessionResult)
    }

    override fun run() {
        (controller.callback as? ResultCallback)?.onResult(result)
    }
}
