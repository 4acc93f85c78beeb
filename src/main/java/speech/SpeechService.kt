package speech

import android.content.Context
import android.content.Intent
import android.media.AudioRecord
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import app.dispatch.DispatchRunnable
import expo.modules.speechrecognition.SpeechRecognitionOptions
import java.io.File

/** The speech recognizer's state. */
enum class RecognitionState { INACTIVE, STARTING }

/** The audio source handed to the recognizer (its descriptor is a ParcelFileDescriptor). */
class AudioSourceDescriptor(@JvmField val descriptor: Any?)

/** Records the microphone's PCM audio to [outputFile] while [isRecording]. */
class SpeechAudioRecorder(
    @JvmField val sampleRate: Int,
    @JvmField val channelConfig: Int,
    @JvmField val bufferSize: Int,
    @JvmField val outputFile: File?,
) {
    @JvmField
    var audioRecord: AudioRecord? = null

    @JvmField
    @Volatile
    var isRecording = false

    val outputUri: String?
        get() = outputFile?.let { "file://" + it.absolutePath }

    fun record() {
        val record = audioRecord ?: return
        val buffer = ByteArray(bufferSize)
        outputFile?.outputStream()?.use { out ->
            while (isRecording) {
                val read = record.read(buffer, 0, buffer.size)
                if (read <= 0) break
                out.write(buffer, 0, read)
            }
        }
    }

    fun stop() {
        isRecording = false
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
    }
}

/**
 * A speech recognition session (DispatchRunnable kinds 21 start, 20 stop); no module starts one
 * yet, so its events, intent and audio writer are left to the class that will.
 */
abstract class SpeechService(@JvmField val context: Context) : RecognitionListener {
    var speechRecognizer: SpeechRecognizer? = null
    var audioRecorder: SpeechAudioRecorder? = null
    var pfd: AudioSourceDescriptor? = null
    var sourceSampleRate: Int? = null
    var channelConfig: Int? = null
    var state = RecognitionState.INACTIVE
    var timestamp = 0L

    abstract fun sendEvent(name: String, params: Map<String, Any?>?)

    abstract fun createSpeechIntent(options: SpeechRecognitionOptions): Intent

    abstract suspend fun writeAudioData(source: AudioSourceDescriptor)

    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.d("ExpoSpeechService", message)
        }

        /** Stops [service] after an error, back to inactive. */
        @JvmStatic
        fun stopAfterError(service: SpeechService) {
            DispatchRunnable(20, service, RecognitionState.INACTIVE).run()
        }
    }
}
