package loudness

import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Bundle

/** Changes the loudness parameters a controller gives a codec. */
fun interface ParameterUpdater {
    fun update(codec: MediaCodec, parameters: Bundle): Bundle

    companion object {
        /** Keeps the controller's parameters. */
        @JvmField
        val DEFAULT = ParameterUpdater { _, parameters -> parameters }
    }
}

/** Hands a controller's parameter updates to the holder's updater (its secondary). */
class ControllerListener(private val holder: app.support2.ObjectHolder) : LoudnessCodecController.OnLoudnessCodecUpdateListener {
    override fun onLoudnessCodecUpdate(codec: MediaCodec, parameters: Bundle): Bundle =
        (holder.secondary as ParameterUpdater).update(codec, parameters)
}
