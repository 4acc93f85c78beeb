package audio.player

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import audio.AudioPlayerModule

/** A player's playing-state callback into the module; [kind] 0: a player that starts playing takes the audio focus. */
class ListCollector(val module: AudioPlayerModule, val kind: Int) : (Boolean) -> Unit {
  private var focusRequest: AudioFocusRequest? = null

  override fun invoke(playing: Boolean) {
    val context = module.appContext.reactContext ?: return
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    if (playing) {
      val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()
      focusRequest = request
      audioManager.requestAudioFocus(request)
    } else {
      focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
      focusRequest = null
    }
  }
}
