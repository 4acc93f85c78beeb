/*
 * Holds three unrelated top-level functions: one logs cache observer failures as wrapped ad
 * errors, one sets up and starts microphone capture for an audio stream, and one merges old
 * SharedPreferences values into a PreferencesData store. startStream checks the requested format
 * with AudioRecord and falls back to another sample rate if needed. It then creates and starts the
 * recorder, stores the results on the stream and launches the reading coroutine.
 * migratePreferences copies only keys that the current data lacks, so existing values are kept.
 */
package app.ads

import android.media.AudioRecord
import app.ads.errors.AdError
import app.ads.errors.WrappedAdError
import audio.errors.AudioStreamException
import audio.events.onStreamStarted
import audio.player.AudioSession
import audio.player.CommonSampleRates
import audio.player.ResolvedAudioConfig
import expo.modules.audio.AudioStream
import expo.modules.audio.AudioStreamEncoding
import java.net.URL
import kotlin.math.max
import kotlinx.coroutines.launch
import preferences.PreferenceKey
import preferences.PreferencesData
import preferences.migration.PrefsSnapshot
import util.PreferenceKeys

fun observeCacheError(url: URL, throwable: Throwable) {
        val errorMessage = "Cache observer flow error for URL: $url"
        // A Throwable that is not an Exception is wrapped in one, so it can be passed to
        // WrappedAdError.
        val exception = throwable as? Exception ?: Exception(throwable)
        val wrappedError: AdError = WrappedAdError(errorMessage, exception)
        Logger2.e("[${wrappedError.code}] ${wrappedError.message} - Cache observer error", wrappedError)
    }

suspend fun startStream(args: Array<Any>, session: AudioSession) {
        val stream = args[0] as AudioStream
        AudioSession.activate(session)
        // stream.j is set to true only after recording has started, so calling this again after a
        // successful start returns here and no second recorder is opened.
        if (stream.j) return
        val options = stream.c
        // 12 = stereo input, 16 = mono input
        val channelConfig = if (options.channels == 2) 12 else 16
        val isInt16 = options.encoding == AudioStreamEncoding.INT16
        // 2 = 16-bit PCM, 4 = float PCM
        val audioFormat = if (isInt16) 2 else 4
        val requestedMinBufferSize = AudioRecord.getMinBufferSize(options.sampleRate, channelConfig, audioFormat)
        // The two values checked are the error results of getMinBufferSize. When either comes
        // back, each rate in CommonSampleRates is tried in order and the first with a positive
        // buffer size is kept; if none works, the function throws.
        val sampleRate = if (requestedMinBufferSize == -2 || requestedMinBufferSize == -1) {
            // The requested rate is unsupported: fall back to the first common rate the device accepts
            CommonSampleRates.values.firstOrNull { AudioRecord.getMinBufferSize(it, channelConfig, audioFormat) > 0 }
                ?: throw AudioStreamException(
                    "No supported audio configuration found for this device. The requested sample rate (${options.sampleRate} Hz), channel count (${options.channels}), and encoding (${options.encoding}) are not supported by the hardware. Try reducing channels to 1 or changing the encoding to 'int16'.",
                    null
                )
        } else {
            options.sampleRate
        }
        val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        val bytesPerSample = if (isInt16) 2 else 4
        val channelCount = if (options.channels == 2) 2 else 1
        // Bytes for 100 ms of audio
        val chunkSize = sampleRate * channelCount * bytesPerSample * 100 / 1000
        // The buffer always holds at least one full chunk, even when the device minimum is
        // smaller.
        val bufferSize = max(minBufferSize, chunkSize)
        val config = ResolvedAudioConfig(sampleRate, channelCount, channelConfig, audioFormat, bytesPerSample, bufferSize, chunkSize)
        val ar = AudioRecord(1, sampleRate, channelConfig, audioFormat, bufferSize)

        // A state other than 1 means the recorder was not initialized. It is released before the
        // throw so it does not stay allocated.
        if (ar.state != 1) {
            ar.release()
            throw AudioStreamException(
                "Failed to initialize AudioRecord. Ensure microphone permission is granted by calling requestRecordingPermissionsAsync() before starting the stream. If the permission is already granted, another app or AudioRecorder may be holding the microphone.",
                21
            )
        }
        try {
            ar.startRecording()
        } catch (e: IllegalStateException) {
            ar.release()
            throw AudioStreamException(
                "Failed to start the audio stream. The microphone is likely held by another app or by the system",
                21
            )
        }
        stream.h = sampleRate
        stream.i = channelCount
        stream.e = ar
        stream.k = System.nanoTime()
        stream.j = true
        stream.l()?.h?.launch { onStreamStarted(stream) }
        // The reading job starts last, after the stream fields and stream.j have been set.
        stream.f = stream.g.launch { streamAudioData(config, stream, ar) }
    }

fun migratePreferences(source: PrefsSnapshot, current: PreferencesData): PreferencesData {
        val existingKeys = current.asMap().keys.map { it.name }
        val oldPrefs = source.sharedPreferences.all

        // When keysToMigrate is null, every old key is considered. Set values are rebuilt with
        // toSet.
        val mapToConsider = oldPrefs
            .filter { (key, _) -> source.keysToMigrate?.contains(key) ?: true }
            .mapValues { (_, value) ->
                if (value is Set<*>) value.toSet() else value
            }

        // Keys that already exist in current are dropped, so migration never overwrites an
        // existing value.
        val dataToMigrate = mapToConsider.filterNot { (key, _) -> existingKeys.contains(key) }
        val migratedData = PreferencesData(current.asMap().toMutableMap(), false)

        // Values of any type not listed here are skipped, and Set values are cast on the
        // assumption that they hold Strings.
        dataToMigrate.forEach { (prefKey, value) ->
            when (value) {
                is String -> migratedData.put(PreferenceKeys.string(prefKey), value)

                is Boolean, is Int,
                is Float, is Long -> migratedData.put(PreferenceKey<Any>(prefKey), value)

                is Set<*> -> migratedData.put(
                    PreferenceKeys.stringSet(prefKey),
                    value as Set<String>
                )
            }
        }
        // migratedData started from a copy of current's map, so current itself is left unmodified.
        return PreferencesData(migratedData.asMap().toMutableMap(), true)
    }
