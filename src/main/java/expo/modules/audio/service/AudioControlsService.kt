package expo.modules.audio.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/** The service that holds a player's lock-screen controls while it is bound. */
class AudioControlsService : Service() {
  inner class LocalBinder : Binder() {
    val service: AudioControlsService get() = this@AudioControlsService
  }

  override fun onBind(intent: Intent?): IBinder = LocalBinder()

  /** Takes the controls away: the service leaves the foreground and stops. */
  fun l() {
    stopForeground(STOP_FOREGROUND_REMOVE)
    stopSelf()
  }
}
