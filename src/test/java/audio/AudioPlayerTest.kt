/*
 * Drives the audio module through the same name-based calls JavaScript makes, in an app launched
 * under Robolectric. Players load a generated one-second silent WAV, either from a cache file or
 * from a small socket server on loopback, and then go through load, play, pause, volume and
 * remove. A recorder and a microphone stream are driven the same way, and their results are read
 * from the React context's emitted events. Every wait goes through until, which moves the main
 * looper's test clock frame by frame so that playback, recording and promise settlement can
 * progress.
 */
package audio

import android.os.Looper
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.audio.AudioPlayer
import expo.modules.adapters.react.NativeModulesProxy
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord

/**
 * ExpoAudio from the JS side: a player over a short WAV, from a file and from a loopback server; the
 * microphone permission; a recorder; the microphone stream and its refusals.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
  /** One second of 8 kHz mono 16-bit silence as a WAV file. */
  private fun wav(): ByteArray {
    // WAV header fields are little-endian, so each int and short is byte-reversed before
    // DataOutputStream writes it big-endian. For 8000 samples the RIFF size is 36 + 16000 = 16036
    // and the byte rate is 8000 × 1 channel × 2 bytes = 16000. The block align is 2 and the data
    // size is 16000. That gives a 16044-byte file whose data lasts 16000 / 16000 = 1.0 s, the
    // duration checked later.
    val samples = 8000
    val bytes = java.io.ByteArrayOutputStream()
    DataOutputStream(bytes).use { out ->
      fun le32(v: Int) = out.writeInt(Integer.reverseBytes(v))
      fun le16(v: Int) = out.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
      out.writeBytes("RIFF"); le32(36 + samples * 2); out.writeBytes("WAVE")
      out.writeBytes("fmt "); le32(16); le16(1); le16(1); le32(8000); le32(16000); le16(2); le16(16)
      // The data chunk is all zero bytes, so every sample is silence.
      out.writeBytes("data"); le32(samples * 2); out.write(ByteArray(samples * 2))
    }
    return bytes.toByteArray()
  }

  /**
   * Each call without an activity launches the app anew. Either !! throws if the host has no
   * current context or the proxy is not registered.
   */
  private fun js(activity: android.app.Activity = Launch.start().get()): NativeModulesProxy {
    val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
    return host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
  }

  /**
   * Runs an ExpoAudio function synchronously, with the varargs as its positional argument list.
   * The tests pass the object a constructor function returned as the first argument of its dotted
   * functions.
   */
  private fun NativeModulesProxy.call(function: String, vararg args: Any?) = callMethodSync("ExpoAudio", function, args.toList())

  /** Moves the test clock on a frame at a time (the player's threads wait on it) until [done]. */
  private fun until(done: () -> Boolean) {
    // Polls for at most ten seconds of wall time. Each pass moves the main looper 16 ms and sleeps
    // 5 ms so background threads can run. The final assertion fails the test if done never became
    // true.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
      Thread.sleep(5)
    }
    assertTrue(done())
  }

  private fun playPauseAndVolume(js: NativeModulesProxy, source: Any) {
    // The returned native player is passed back as the first argument of every later AudioPlayer
    // call and is cast directly to AudioPlayer below.
    val player = js.call("AudioPlayer", source, 100.0)
    until { js.call("AudioPlayer.isLoaded", player) == true }
    assertEquals(1.0, js.call("AudioPlayer.duration", player))
    js.call("AudioPlayer.play", player)
    until { js.call("AudioPlayer.playing", player) == true }
    val start = js.call("AudioPlayer.currentTime", player) as Double
    // Waiting for currentTime to pass the value read once playing began shows that playback
    // actually advances.
    until { js.call("AudioPlayer.currentTime", player) as Double > start }
    js.call("AudioPlayer.pause", player)
    assertEquals(true, js.call("AudioPlayer.paused", player))
    // The volume is held in 0..1 and kept in j; remove releases the Media3 player.
    for ((asked, kept) in listOf(0.3 to 0.3f, 2.0 to 1f)) {
      js.call("AudioPlayer.setVolume", player, asked)
      // 0.3f widened to Double is 0.30000001192092896, not 0.3, so the expected value is built
      // from the Float. The 2.0 request comes back as 1.0.
      assertEquals(kept.toDouble(), js.call("AudioPlayer.volume", player))
      assertEquals(kept, (player as AudioPlayer).j)
    }
    js.call("AudioPlayer.remove", player)
    assertTrue((player as AudioPlayer).c.isReleased)
  }

  @Test
  fun aFilePlaysPausesAndKeepsItsVolumeInRange() {
    val js = js()
    // The plain path string of a file in the application's cache directory is the player's source.
    val file = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "tone.wav").apply { writeBytes(wav()) }
    playPauseAndVolume(js, file.path)
  }

  @Test
  fun aPlayerThatPausesGivesTheAudioFocusBack() {
    val js = js()
    val file = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "tone.wav").apply { writeBytes(wav()) }
    val player = js.call("AudioPlayer", file.path, 100.0)
    until { js.call("AudioPlayer.isLoaded", player) == true }
    js.call("AudioPlayer.play", player)
    until { js.call("AudioPlayer.playing", player) == true }
    js.call("AudioPlayer.pause", player)
    // After play and then pause, the last abandoned focus request must be the very request that
    // gained focus.
    val audio = shadowOf(reactContext.getSystemService(android.media.AudioManager::class.java))
    assertEquals(audio.lastAudioFocusRequest.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)
  }

  @Test
  fun aUrlFromALoopbackServerPlays() {
    val js = js()
    val body = wav()
    // Port 0 lets the system pick a free port, which is read back as localPort for the URL.
    val server = ServerSocket(0)
    // A daemon thread never keeps the JVM alive. It answers each connection until the socket
    // closes, and runCatching absorbs the exception that accept throws after that.
    thread(isDaemon = true) {
      while (!server.isClosed) runCatching {
        server.accept().use { s ->
          val reader = s.getInputStream().bufferedReader()
          // Reads and drops the request headers up to the blank line; orEmpty also ends the loop
          // if the stream ends first.
          while (reader.readLine().orEmpty().isNotEmpty()) Unit
          s.getOutputStream().apply {
            // Content-Length and Connection: close tell the client where the body ends.
            write("HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray())
            write(body)
            flush()
          }
        }
      }
    }
    // Closing the server after the shared checks also ends the serving loop. Here the source is a
    // map with a uri, not a plain path.
    server.use { playPauseAndVolume(js, mapOf("uri" to "http://127.0.0.1:${it.localPort}/tone.wav")) }
  }

  @Test
  fun recordingPermissionIsAskedOfTheActivity() {
    val activity = Launch.start().get()
    val js = js(activity)
    val promise = RecordingPromise()
    // The promise settles only after the permission result arrives, so the asynchronous callMethod
    // is used.
    js.callMethod("ExpoAudio", "requestRecordingPermissionsAsync", emptyList(), promise)
    val request = shadowOf(activity).lastRequestedPermission
    assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
    shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    // 0 is PackageManager.PERMISSION_GRANTED. The shadow grant is set before the result is
    // delivered so that the permission state and the result agree.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
    assertEquals("granted", (promise.result as Map<*, *>)["status"])
  }

  /**
   * Looked up anew on each access; the tests read emitted events from it.
   */
  private val reactContext get() = ((org.robolectric.RuntimeEnvironment.getApplication() as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!

  /**
   * Starts an asynchronous function and blocks, moving the test clock, until its promise resolves
   * or rejects.
   */
  private fun NativeModulesProxy.async(function: String, vararg args: Any?): RecordingPromise {
    val promise = RecordingPromise()
    callMethod("ExpoAudio", function, args.toList(), promise)
    until { promise.isSettled }
    return promise
  }

  @Test
  fun aRecorderRecordsToACacheFileAndReportsItsUrlWhenStopped() {
    val js = js()
    val recorder = js.call("AudioRecorder")
    // A null error code means preparation resolved.
    assertEquals(null, js.async("AudioRecorder.prepareToRecordAsync", recorder).errorCode)
    js.call("AudioRecorder.record", recorder)
    assertEquals(true, js.call("AudioRecorder.isRecording", recorder))
    js.call("AudioRecorder.stop", recorder)
    // Stopping reports through a recordingStatusUpdate event, not a return value, so the test
    // waits for one and reads the last.
    until { reactContext.emittedEvents.any { it.first == "recordingStatusUpdate" } }
    val status = reactContext.emittedEvents.last { it.first == "recordingStatusUpdate" }.second as Map<*, *>
    assertEquals(true, status["isFinished"])
    assertEquals(false, status["hasError"])
    val url = status["url"] as String
    assertTrue(url, url.startsWith("file://" + org.robolectric.RuntimeEnvironment.getApplication().cacheDir.path))
    assertEquals(js.call("AudioRecorder.id", recorder), status["id"])
  }

  @Test
  fun preparingARecorderAgainReleasesItsEarlierMediaRecorder() {
    val js = js()
    val recorder = js.call("AudioRecorder") as expo.modules.audio.AudioRecorder
    js.async("AudioRecorder.prepareToRecordAsync", recorder)
    // The MediaRecorder from the first preparation, captured before the second preparation
    // replaces it.
    val earlier = recorder.recorder!!
    assertEquals(null, js.async("AudioRecorder.prepareToRecordAsync", recorder).errorCode)
    assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED, shadowOf(earlier).state)
  }

  @Test
  fun aStreamSendsChunksOf100msWithRisingTimestamps() {
    // Each read sleeps 20 ms, fills the whole request with a repeating ramp of 16-bit values from
    // 0 to 99, and reports every byte as read.
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
      override fun readInDirectBuffer(buffer: java.nio.ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
        Thread.sleep(20)
        repeat(sizeInBytes / 2) { buffer.putShort(it * 2, (it % 100).toShort()) }
        return sizeInBytes
      }
    })
    val js = js()
    // Numbers are given as Doubles, as from JavaScript; the chunks report them back as Ints.
    val stream = js.call("AudioStream", mapOf("sampleRate" to 44100.0, "channels" to 1.0, "encoding" to "int16"))
    assertEquals(null, js.async("AudioStream.start", stream).errorCode)
    until { reactContext.emittedEvents.count { it.first == "audioStreamBuffer" } >= 3 }
    js.call("AudioStream.stop", stream)
    val chunks = reactContext.emittedEvents.filter { it.first == "audioStreamBuffer" }.map { it.second as Map<*, *> }
    assertEquals(44100, chunks[0]["sampleRate"])
    assertEquals(1, chunks[0]["channels"])
    // A 100 ms chunk at 44100 samples per second, one channel and 2 bytes per int16 sample holds
    // 44100 × 2 / 10 = 8820 bytes.
    assertEquals(44100 * 2 / 10, (chunks[0]["data"] as expo.modules.kotlin.jni.NativeArrayBuffer).toByteArray().size)
    val times = chunks.map { it["timestamp"] as Double }
    // Timestamps must never go backwards, and the last must be later than the first.
    assertEquals(times.sorted(), times)
    assertTrue(times.last() > times.first())
  }

  /** An AudioRecord whose native set-up fails, as when another app holds the microphone. */
  @Implements(android.media.AudioRecord::class)
  class UnusableAudioRecord {
    /**
     * Replaces AudioRecord's native set-up with one that reports -1, so the record never becomes
     * usable.
     */
    @Implementation
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    protected fun native_setup(
      record: Any?, attributes: Any?, sampleRate: IntArray?, channelMask: Int, channelIndexMask: Int, format: Int,
      bufferSize: Int, session: IntArray?, source: android.os.Parcel?, nativeRecord: Long, maxSharedHistory: Int, halFlags: Int
    ): Int = -1

    /**
     * A fixed positive minimum buffer size, so the size query succeeds and only the set-up fails.
     */
    companion object {
      @Implementation
      @JvmStatic
      @Suppress("FunctionName", "UNUSED_PARAMETER")
      fun native_get_min_buff_size(sampleRate: Int, channelCount: Int, format: Int): Int = 4096
    }
  }

  @Test
  @Config(shadows = [UnusableAudioRecord::class])
  fun aStreamWhoseRecorderCantStartIsRefused() {
    val js = js()
    val stream = js.call("AudioStream", mapOf("sampleRate" to 44100.0))
    // Starting is rejected with a message that points to requestRecordingPermissionsAsync().
    val refused = js.async("AudioStream.start", stream)
    assertTrue(refused.errorMessage!!, refused.errorMessage!!.contains("requestRecordingPermissionsAsync()"))
    val int24 = RecordingPromise()
    // An unknown encoding is rejected while the constructor's options are converted; callMethod
    // delivers that failure as a rejected promise carrying its code.
    js.callMethod("ExpoAudio", "AudioStream", listOf(mapOf("encoding" to "int24")), int24)
    assertEquals("ERR_ENUM_NO_SUCH_VALUE", int24.errorCode)
  }
}
