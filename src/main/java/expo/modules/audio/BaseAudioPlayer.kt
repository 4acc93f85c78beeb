package expo.modules.audio

import androidx.media3.exoplayer.ExoPlayer
import bridge.modules.TimelineSink
import expo.modules.kotlin.sharedobjects.SharedObject
import java.util.UUID

/** What every expo-audio player holds: its Media3 player [c], its id [g] in the module's players. */
abstract class BaseAudioPlayer(appContext: TimelineSink?, @JvmField val c: ExoPlayer) : SharedObject(appContext) {
  /** The key the module keeps the player under. */
  @JvmField val g: String = UUID.randomUUID().toString()

  /** Muted: the player is held at volume 0 while [j] keeps the volume to go back to. */
  @JvmField var i: Boolean = false
  @JvmField var j: Float = 1f

  /** Called with the player's playing state when it changes. */
  @JvmField var k: ((Boolean) -> Unit)? = null

  /** Set while the player plays: status updates are sent then. */
  @JvmField var p: Boolean = false

  /** Releases the Media3 player. */
  open fun Q() {
    c.release()
  }

  /** Sends JS the player's status ("playbackStatusUpdate"), with [extra] added. */
  abstract fun T(extra: Map<String, Any?>?)
}
