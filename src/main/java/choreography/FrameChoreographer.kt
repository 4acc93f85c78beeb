package choreography

import android.view.Choreographer

/** Posts frame callbacks by queue on the main thread's Choreographer; [instance] once initialized. */
class FrameChoreographer {
    fun postFrameCallback(queue: CallbackQueue, callback: Choreographer.FrameCallback) {
        Choreographer.getInstance().postFrameCallback(callback)
    }

    companion object {
        @JvmStatic
        var instance: FrameChoreographer? = null
    }
}
