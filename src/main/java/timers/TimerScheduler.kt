package timers

import android.view.Choreographer

/** Queues its owner's timers frame callback, once while [scheduled] stays set. */
class TimerScheduler(val owner: Owner) {
    var scheduled = false

    interface Owner {
        val frameCallback: Choreographer.FrameCallback
    }
}
