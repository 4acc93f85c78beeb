package Ka

import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener

/** An audio renderer's event dispatcher (shrunk name): events go to [listener] on [b]'s thread. */
class AudioEvents(@JvmField val b: Handler?, @JvmField val listener: AudioRendererEventListener?)

/** The media codec audio renderer (shrunk name): its event dispatcher [C0]. */
class CodecAudioRenderer(@JvmField val C0: AudioEvents)
