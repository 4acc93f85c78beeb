/*
 * Creates loudness codec controllers whose listener callbacks all run on one shared background
 * thread.
 */
package audio

import android.media.LoudnessCodecController
import java.util.concurrent.Executors
import loudness.ControllerListener

object LoudnessControllers {
    /**
     * A single thread serves every controller, so callbacks arrive one at a time, in order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /** A loudness controller for the audio session [sessionId]. */
    @JvmStatic
    fun create(sessionId: Int, listener: ControllerListener): LoudnessCodecController =
        LoudnessCodecController.create(sessionId, executor, listener)
}
