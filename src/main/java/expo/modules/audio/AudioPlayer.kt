package expo.modules.audio

import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import audio.player.PlayerAction
import bridge.modules.TimelineSink
import com.facebook.react.bridge.ReactApplicationContext
import controls.ControlsBinding

/**
 * expo-audio's player, a shared object JS holds: a Media3 player over [source] on the main looper,
 * sending "playbackStatusUpdate" every [updateInterval] ms while it plays.
 */
class AudioPlayer(
  reactContext: ReactApplicationContext,
  appContext: TimelineSink,
  source: MediaSource,
  volume: Double,
  private val updateInterval: Long,
) : BaseAudioPlayer(appContext, ExoPlayer.Builder(reactContext).setLooper(Looper.getMainLooper()).build()) {
  /** Whether the player shows lock-screen controls, and their service connection. */
  @JvmField var s: Boolean = false
  @JvmField val w = ControlsBinding()

  private val handler = Handler(Looper.getMainLooper())
  private val tick = object : Runnable {
    override fun run() {
      PlayerAction(this@AudioPlayer, null, 2).invoke(Unit, null)
      if (p) handler.postDelayed(this, updateInterval)
    }
  }

  init {
    j = volume.toFloat()
    c.volume = j
    c.setMediaSource(source)
    c.addListener(object : Player.Listener {
      override fun onIsPlayingChanged(isPlaying: Boolean) {
        p = isPlaying
        k?.invoke(isPlaying)
        handler.removeCallbacks(tick)
        if (isPlaying) handler.post(tick) else PlayerAction(this@AudioPlayer, null, 1).invoke(Unit, null)
      }
    })
    c.prepare()
  }

  /** The position, in seconds. */
  fun v(): Double = c.currentPosition / 1000.0

  /** The duration in seconds (0 while unknown). */
  fun B(): Double = c.duration.let { if (it == C.TIME_UNSET) 0.0 else it / 1000.0 }

  /** Whether the player is muted. */
  fun r(): Boolean = i

  override fun T(extra: Map<String, Any?>?) {
    b("playbackStatusUpdate", mapOf("id" to g, "playing" to c.isPlaying, "currentTime" to v(), "duration" to B()) + extra.orEmpty())
  }

  override fun deallocate() {
    handler.removeCallbacks(tick)
    PlayerAction(this, null, 0).invoke(appContext?.h, null)
  }

  companion object {
    /** The log tag. */
    @JvmField
    val A: String = "AudioPlayer"
  }
}
