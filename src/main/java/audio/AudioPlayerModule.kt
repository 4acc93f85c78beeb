/*
 * Defines the ExpoAudio module, which exposes player, recorder and stream classes to JS. Players
 * wrap Media3 players built by PlayerFactory from a progressive source, and their reads and
 * actions run as PlayerCallback cases on the main looper. Recorders and streams handle the
 * microphone and share the module's audio session. Async calls settle their promise from a
 * coroutine on the module's scope. When the module is destroyed, every player in the map is
 * deallocated and the map is cleared.
 */
package audio

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import audio.player.PlayerCallback
import audio.player.PlayerFactory
import bridge.modules.ModuleLookup
import bridge.modules.PromiseCallback
import com.facebook.react.bridge.ReactApplicationContext
import app.ads.startStream
import app.compose.lambda.BridgeActionCoroutine
import audio.player.AudioSession
import expo.modules.audio.AudioPlayer
import expo.modules.audio.AudioRecorder
import expo.modules.audio.AudioStream
import expo.modules.audio.AudioStreamOptions
import expo.modules.audio.BaseAudioPlayer
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.modules.ModuleDefinition
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.FutureTask
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import moduleapi.ExpoModule
import permissions.PermissionRequester

/** The Expo module JS finds as "ExpoAudio" (listed in ExpoModulesRegistry): its players are Media3 players. */
class AudioPlayerModule : ExpoModule() {
  /** The players JS made, by id. */
  @JvmField val players = ConcurrentHashMap<String, BaseAudioPlayer>()

  /** The session recorders and streams activate before they take the microphone. */
  val session = AudioSession()

  /**
   * Looked up again on every read through ModuleLookup kind 2; the cast throws if that lookup
   * yields anything other than a ReactApplicationContext.
   */
  val reactContext: ReactApplicationContext
    get() = ModuleLookup(appContext, 2).invoke() as ReactApplicationContext

  /** Runs [body] on the main looper, where the players live, and returns its result. */
  private fun <T> onMain(body: () -> T): T {
    // Runs directly on the main thread, because posting there and then blocking on the same looper
    // would wait forever for a task that can never run.
    if (Looper.myLooper() == Looper.getMainLooper()) return body()
    val task = FutureTask(body)
    Handler(Looper.getMainLooper()).post(task)
    // Blocks the caller until the main looper has run the task; an exception thrown by body comes
    // back wrapped by FutureTask's get.
    return task.get()
  }

  /** A source is a URL or file path ({uri} or the string itself). */
  private fun mediaSource(source: Any?) =
    ((source as? Map<*, *>)?.get("uri") ?: source).toString().let { uri ->
      ProgressiveMediaSource.Factory(DefaultDataSource.Factory(reactContext))
        .createMediaSource(MediaItem.fromUri(if (uri.startsWith("/")) Uri.fromFile(java.io.File(uri)) else Uri.parse(uri)))
    }

  /** Runs [body] on the module's main scope and settles [promise] with its result or its error. */
  private fun settle(promise: PromiseCallback, body: suspend () -> Any?) {
    // The coroutine is not awaited, so settle returns before body has run.
    appContext.h.launch {
      try {
        // A CodedException is rejected as it is, and any other Exception is wrapped in
        // UnexpectedException, so JS receives a coded error in either case.
        promise.resolve(body())
      } catch (e: CodedException) {
        promise.rejectCoded(e)
      } catch (e: Exception) {
        promise.rejectCoded(UnexpectedException(e))
      }
    }
  }

  /** A read or action of [PlayerCallback] by its case, on the main looper. */
  private fun read(player: AudioPlayer, case: Int) = onMain { PlayerCallback(player, case).invoke() }

  override fun definition() = ModuleDefinition {
    Name("ExpoAudio")
    AsyncFunction("requestRecordingPermissionsAsync") { promise: PromiseCallback ->
      PermissionRequester.requestPermissions(appContext.permissions, promise, android.Manifest.permission.RECORD_AUDIO)
    }
    AsyncFunction("getRecordingPermissionsAsync") { promise: PromiseCallback ->
      PermissionRequester.getPermissions(appContext.permissions, promise, android.Manifest.permission.RECORD_AUDIO)
    }
    // Each player is deallocated before the map is cleared, so no tracked player keeps its
    // resources after the module goes.
    OnDestroy { players.values.forEach { it.deallocate() }; players.clear() }

    Class("AudioPlayer") {
      // The player is built on the main looper, and updateInterval is truncated by toLong, so
      // 250.7 becomes 250.
      Constructor { source: Any?, updateInterval: Double ->
        onMain { PlayerFactory(this@AudioPlayerModule, mediaSource(source), 1.0, updateInterval.toLong()).invoke() as AudioPlayer }
      }
      // Each property reads one PlayerCallback case on the main looper and casts the result to the
      // type that case yields.
      Property("playing") { p: AudioPlayer -> read(p, 11) as Boolean }
      Property("paused") { p: AudioPlayer -> read(p, 0) as Boolean }
      Property("currentTime") { p: AudioPlayer -> read(p, 1) as Double }
      Property("duration") { p: AudioPlayer -> read(p, 2) as Double }
      // Rate and volume come back as Float and are widened to Double for JS.
      Property("playbackRate") { p: AudioPlayer -> (read(p, 3) as Float).toDouble() }
      Property("volume") { p: AudioPlayer -> (read(p, 4) as Float).toDouble() }
      Property("isBuffering") { p: AudioPlayer -> read(p, 7) as Boolean }
      Property("muted") { p: AudioPlayer -> read(p, 8) as Boolean }
      Property("loop") { p: AudioPlayer -> read(p, 9) as Boolean }
      Property("isLoaded") { p: AudioPlayer -> read(p, 10) as Boolean }
      Function("play") { p: AudioPlayer -> onMain { p.c.play() } }
      Function("pause") { p: AudioPlayer -> read(p, 5); Unit }
      // The volume is narrowed to Float and applied by running one step of BridgeActionCoroutine
      // case 12 on the main looper.
      Function("setVolume") { p: AudioPlayer, volume: Double ->
        onMain { BridgeActionCoroutine(volume.toFloat(), p, null, 12).invokeSuspend(Result.success(Unit)) }
      }
      // Case 6 runs first; then the player is removed from the map by its g key and deallocated,
      // all on the main looper.
      Function("remove") { p: AudioPlayer -> read(p, 6); onMain { players.remove(p.g); p.deallocate() } }
    }

    Class("AudioRecorder") {
      Constructor { -> AudioRecorder(appContext, reactContext, reactContext.cacheDir) }
      // Resolves with null once the recorder's B step completes, suspending the coroutine while B
      // reports that it is suspended.
      AsyncFunction("prepareToRecordAsync") { r: AudioRecorder, promise: PromiseCallback ->
        settle(promise) { suspendCoroutineUninterceptedOrReturn { r.B(null, it) }; null }
      }
      Function("record") { r: AudioRecorder -> onMain { r.record() } }
      Function("stop") { r: AudioRecorder -> onMain { r.stop() } }
      Property("isRecording") { r: AudioRecorder -> r.isRecording }
      Property("id") { r: AudioRecorder -> r.j }
    }

    Class("AudioStream") {
      Function("constructor") { options: AudioStreamOptions -> AudioStream(appContext, options) }
      // startStream receives the module's shared session together with the stream, and the promise
      // resolves with null when it returns.
      AsyncFunction("start") { s: AudioStream, promise: PromiseCallback -> settle(promise) { startStream(arrayOf(s), session); null } }
      // Clears j, cancels f, then stops and releases e before setting it to null, so a second stop
      // finds e null and skips that step.
      Function("stop") { s: AudioStream ->
        s.j = false
        s.f?.cancel()
        s.e?.run { stop(); release() }
        s.e = null
      }
    }
  }

  companion object {
    /**
     * The same string as the module's Name.
     */
    @JvmField val TAG: String = "ExpoAudio"
  }
}
