package app.dispatch9

import android.os.Bundle
import android.os.Handler
import android.view.Surface
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import app.media.MediaMetadata
import app.media.PlaybackState
import app.media.TimelineWindow
import app.tracks.FormatGroup
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import java.lang.ref.WeakReference

// The media session's pieces that ActionHandler's kinds work on (a copy of Media3's session
// internals, under the shrunk build's names); no job runs them yet.

/** A command of a session's player. */
class PlayerCommand(@JvmField val code: Int)

/** Handles a media command from a legacy controller (kind 7 and the item removal). */
interface Controller {
    fun handleMediaCommand(command: PlayerCommand)
}

/** Takes a value (kinds 9 to 11 and the extractor's output). */
interface Listenable {
    fun accept(o: Any?)
}

/** Notifies a controller through its binder. */
interface Dispatcher {
    @Throws(android.os.RemoteException::class)
    fun notifyController(binder: ControllerBinder, i: Int)
}

/** Loads for a media source: a future of the result. */
interface MediaSourceWrapper {
    fun load(p0: MediaSource, e0: PlayerCommand, i: Int): Any?
}

/** A session's media source: released or not, it takes commands. */
interface MediaSource {
    val isReleased: Boolean

    fun dispatch(command: PlayerCommand, fromController: Boolean)
}

/** A legacy session's player: its timeline, commands, and item removal over Media3's player. */
class SessionPlayer(@JvmField val player: Player) {
    fun supportsCommand(command: Int): Boolean = player.isCommandAvailable(command)

    fun timeline(): SessionTimeline = SessionTimeline(player.currentTimeline)

    fun removeItem(index: Int) = player.removeMediaItem(index)
}

/** A player's timeline: its windows by index. */
class SessionTimeline(@JvmField val timeline: Timeline) {
    fun size(): Int = timeline.windowCount

    fun getWindow(index: Int, window: TimelineWindow, defaultPositionProjectionUs: Long): TimelineWindow =
        timeline.getWindow(index, window, defaultPositionProjectionUs)
}

class SessionCore(@JvmField val config: SessionPlayer)

/** A legacy session: its core player. */
class SessionHolder(@JvmField val core: SessionCore)

/** Takes a session's player when its timeline changes. */
fun interface TimelineSink {
    fun update(player: SessionPlayer)
}

/** Answers a load with the future of its result. */
fun interface LoadCallback {
    fun onLoaded(source: MediaSource, command: PlayerCommand, result: Any?): ListenableFuture<*>
}

typealias DropdownSelectLambda = LoadCallback

/** A load's result handed to its callback (kind 0 a LoadCallback, 1 a DropdownSelectLambda). */
class ButtonCallbackLambda(
    @JvmField val source: MediaSource,
    @JvmField val command: PlayerCommand,
    @JvmField val callback: Any,
    @JvmField val kind: Int,
) : AsyncFunction<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): ListenableFuture<Any> =
        (callback as LoadCallback).onLoaded(source, command, input) as ListenableFuture<Any>
}

/** A session error with its code. */
class PlaybackException(@JvmField val errorCode: Int) : Exception("Session error $errorCode")

/** A controller's player info: its track groups by id. */
class PlayerInfo(@JvmField val trackGroups: Map<String, FormatGroup>)

/** A controller's state: its player info, source and surface. */
class ListenerState(@JvmField val playerInfo: PlayerInfo, @JvmField val source: WeakReference<MediaSource>) {
    @JvmField
    var surfaceHolder: SurfaceHolder? = null
}

/** The controller's player: takes a new state and surface. */
interface OmidConfig {
    fun setState(state: PlaybackState)

    fun setVideoSurface(holder: SurfaceHolder?)
}

/** A surface as the controller holds it. */
class SurfaceHolder(@JvmField val surface: Surface)

/** The binder of a controller: what the session tells it. */
interface ControllerBinder {
    fun onPlaybackStateChanged(controller: Any?, seq: Int, state: Bundle)

    fun onVideoSizeChanged(controller: Any?, seq: Int, size: Bundle)

    fun onDeviceInfoChanged(controller: Any?, seq: Int, info: Bundle)

    fun onVideoSurfaceChanged(controller: Any?, seq: Int, surface: Surface?)
}

/** Makes references of a session delta. */
interface ReferenceFactory

/** A change to a session. */
class SessionDelta

/** A session's state. */
class SessionState

/** An event of a session's listeners, by kind. */
class ListenerEvent(@JvmField val holder: SessionCallbackHolder, @JvmField val kind: Int)

/** Sends a session's events by id. */
interface SessionEventSender {
    fun sendEvent(eventId: Int, event: ListenerEvent)
}

/** Focus of a session: its controller applies a state; focus can be asked for. */
interface FocusController {
    fun applyState(state: Any?, force: Boolean)
}

interface FocusManager {
    val controller: FocusController
    val state: Any?

    fun requestFocus()
}

/** A session's listeners: the thread they run on and the focus manager. */
class SessionListeners(@JvmField val handler: Handler, @JvmField val focusManager: FocusManager)


/**
 * A session's state as its controller's callbacks see it: the controller stub, metadata, timeline,
 * tracks and their infos.
 */
abstract class SessionCallbackHolder(
    @JvmField val controllerStub: Any?,
    @JvmField val listeners: SessionListeners,
    @JvmField val dispatcher: SessionEventSender,
) {
    @JvmField var isPrepared = false
    @JvmField var playlistMetadata: MediaMetadata? = null
    @JvmField var sessionState: SessionState? = null
    @JvmField var combinedMetadata: MediaMetadata? = null
    @JvmField var fallbackMetadata: MediaMetadata? = null
    @JvmField var trackInfos: Any? = null
    @JvmField var selectedTrackInfos: Any? = null
    @JvmField var timeline: Timeline? = null
    @JvmField var tracks: Any? = null
    @JvmField var options: Any? = null

    abstract fun applyDelta(factory: ReferenceFactory, delta: SessionDelta)

    companion object {
        /** The playlist metadata, or the fallback when there is none. */
        @JvmStatic
        fun resolveMetadata(metadata: MediaMetadata?, fallback: MediaMetadata?): MediaMetadata? = metadata ?: fallback

        @JvmStatic
        fun selectTracks(timeline: Timeline?, tracks: Any?, state: SessionState, metadata: MediaMetadata?, options: Any?): Any? = tracks

        @JvmStatic
        fun updateTracks(trackInfos: Any?, tracks: Any?, options: Any?, state: SessionState, metadata: MediaMetadata?): Any? = trackInfos
    }
}
