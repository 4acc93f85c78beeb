package expo.modules.audio

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import app.ads.SuspendTask
import audio.player.RecordingContinuation
import bridge.CoroutineResults
import bridge.modules.TimelineSink
import continuations.Continuation2
import expo.modules.kotlin.sharedobjects.SharedObject
import java.io.File
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * expo-audio's recorder, a shared object JS holds: [B] prepares a MediaRecorder writing AAC into a new
 * file of [directory] (MediaRecorder.prepare runs on the IO dispatcher, the suspended step kept in a
 * RecordingContinuation), [record] starts it, [stop] ends it and sends "recordingStatusUpdate" (SuspendTask 3).
 */
class AudioRecorder(appContext: TimelineSink?, private val context: Context, private val directory: File) : SharedObject(appContext) {
  /** The id JS knows the recorder by. */
  @JvmField val j: String = UUID.randomUUID().toString()

  @JvmField var recorder: MediaRecorder? = null
  @JvmField var file: File? = null
  var isRecording = false
    private set

  /** Prepares a recorder for a new file (the compiled form of `suspend fun prepare(options: Any?)`). */
  fun B(options: Any?, continuation: Continuation<Any?>): Any? {
    val state = if (continuation is RecordingContinuation && continuation.label and Int.MIN_VALUE != 0) {
      continuation.apply { label -= Int.MIN_VALUE }
    } else {
      RecordingContinuation(this, Continuation2.of(continuation))
    }
    when (state.label) {
      0 -> {
        val target = File(directory, "recording-${UUID.randomUUID()}.m4a")
        val mediaRecorder = MediaRecorder(context).apply {
          setAudioSource(MediaRecorder.AudioSource.MIC)
          setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
          setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
          setOutputFile(target.path)
        }
        file = target
        state.mediaRecorder = mediaRecorder
        state.label = 1
        val prepare: suspend () -> Unit = { withContext(Dispatchers.IO) { mediaRecorder.prepare() } }
        @Suppress("UNCHECKED_CAST")
        if ((prepare as (Continuation<Any?>) -> Any?).invoke(state) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      }
      1 -> try {
        CoroutineResults.throwOnFailure(state.result)
      } catch (e: Throwable) {
        state.mediaRecorder?.release()
        throw e
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    recorder?.release()
    isRecording = false
    recorder = state.mediaRecorder
    return Unit
  }

  fun record() {
    requireNotNull(recorder) { "The recorder is not prepared" }.start()
    isRecording = true
  }

  /** Stops recording; JS then gets "recordingStatusUpdate" with the file's url, or the error. */
  fun stop() {
    val failed = Ref.BooleanRef()
    val error = Ref.ObjectRef<String?>()
    try {
      recorder?.stop()
    } catch (e: RuntimeException) {
      failed.element = true
      error.element = e.message
    }
    recorder?.release()
    recorder = null
    isRecording = false
    val url = file?.let { Uri.fromFile(it).toString() }
    @Suppress("UNCHECKED_CAST")
    l()?.h?.launch(block = SuspendTask(this, failed, error, url, null, 3) as suspend CoroutineScope.() -> Unit)
  }
}
