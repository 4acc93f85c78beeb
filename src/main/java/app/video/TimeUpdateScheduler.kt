package app.video

import android.os.Handler
import android.os.Looper
import callbacks.ChangeCallback
import delegates.ObservedValue
import expo.modules.video.player.VideoPlayer
import java.lang.ref.WeakReference
import lambdas.DeferredCallback

public class TimeUpdateScheduler( emitter: VideoPlayer) {
  /**
   * Held weakly, so this scheduler does not keep the player reachable.
   */
  val player: WeakReference<VideoPlayer> = WeakReference(emitter)

  val handler: Handler = Handler(Looper.getMainLooper())

  /**
   * Every assignment to interval is reported through ChangeCallback with code 21.
   */
  var interval: Long by ObservedValue(0L, ChangeCallback(this, 21))

  var running: Boolean = false

  /** Posts the next update after [interval] ms; does nothing while the interval is not positive. */
  fun scheduleUpdate() {
    if (interval <= 0L) {
      return
    }
    // Each call posts exactly one delayed run on the main thread; the running flag is not checked
    // here.
    handler.postDelayed(TaskRunner(DeferredCallback(this, 21), 0), interval)
  }
}
