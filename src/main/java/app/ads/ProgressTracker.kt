/*
 * Holds a playback host, its video progress, the main dispatcher and a job reference that starts
 * as null.
 */
package app.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ProgressTracker(val host: PlaybackHost?, val videoProgress: VideoProgress) {
  val dispatcher: CoroutineDispatcher
  var job: Job? = null
  init {
    dispatcher = Dispatchers.Main
  }
}
