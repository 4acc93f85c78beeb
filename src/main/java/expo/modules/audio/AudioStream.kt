package expo.modules.audio

import android.media.AudioRecord
import bridge.modules.TimelineSink
import expo.modules.kotlin.sharedobjects.SharedObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * expo-audio's microphone stream, a shared object JS holds: startStream (app.ads) opens [e] with the
 * options [c] and reads it on [g] ([f] the read loop), sending "audioStreamBuffer" events of 100 ms.
 */
class AudioStream(appContext: TimelineSink?, @JvmField val c: AudioStreamOptions) : SharedObject(appContext) {
  /** The recorder while streaming. */
  @JvmField
  var e: AudioRecord? = null

  /** The read loop's job. */
  @JvmField
  var f: Job? = null

  /** Where the read loop runs. */
  @JvmField
  val g: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /** The sample rate and channel count in use. */
  @JvmField
  var h: Int = 0

  @JvmField
  var i: Int = 0

  /** Whether the stream runs. */
  @JvmField
  var j: Boolean = false

  /** System.nanoTime() when it started; chunk timestamps count from it. */
  @JvmField
  var k: Long = 0L
}
