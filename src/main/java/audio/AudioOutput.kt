package audio

import android.content.Context
import android.media.AudioDeviceInfo
import androidx.media3.exoplayer.audio.AudioCapabilities

/** The audio output and the receiver that follows its capabilities. */
class AudioOutput(@JvmField var capabilitiesReceiver: CapabilitiesReceiver?)

/** Follows the routed device's audio capabilities and tells [listener] when they change. */
class CapabilitiesReceiver(
    @JvmField val context: Any?,
    @JvmField var audioAttributes: Any?,
    @JvmField val listener: ((AudioCapabilities) -> Unit)?,
) {
    @JvmField var routedDevice: AudioDeviceInfo? = null
    @JvmField var capabilities: AudioCapabilities? = null

    fun onCapabilitiesChanged(newCapabilities: AudioCapabilities) {
        if (newCapabilities != capabilities) {
            capabilities = newCapabilities
            listener?.invoke(newCapabilities)
        }
    }
}
