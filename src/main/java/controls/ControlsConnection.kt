package controls

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import expo.modules.audio.service.AudioControlsService

/** The connection to the bound AudioControlsService; [service] is set while it is connected. */
class ControlsConnection : ServiceConnection {
  @JvmField var service: AudioControlsService? = null

  override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
    service = (binder as? AudioControlsService.LocalBinder)?.service
  }

  override fun onServiceDisconnected(name: ComponentName?) {
    service = null
  }
}

/** A player's lock-screen controls: the connection [d] while the service is bound. */
class ControlsBinding {
  @JvmField var d: ControlsConnection? = null
}
