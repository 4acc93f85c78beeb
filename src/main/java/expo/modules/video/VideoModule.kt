/*
 * Defines the "ExpoVideo" module with Expo's ModuleDefinition DSL: a "VideoPlayer" class and a
 * "VideoView" view. Player functions and properties pass through to the VideoPlayer's ExoPlayer
 * and to its two TrackManagers, g for text and h for audio. The track lists come from a manager's
 * format map, the chosen track comes from its override, and setting a track runs a
 * BridgeActionCoroutine. Each VideoView created in a FragmentActivity is registered with that
 * activity's PipController, which is kept in a WeakHashMap and looked up again by
 * startPictureInPicture.
 */
package expo.modules.video

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Format
import app.compose.lambda.BridgeActionCoroutine
import app.filesystem.FileSystemException
import app.ui.support.MappingFunction
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.video.player.TrackManager
import expo.modules.video.player.VideoPlayer
import expo.modules.video.records.AudioTrack
import expo.modules.video.records.SubtitleTrack
import expo.modules.video.records.VideoSource
import java.util.WeakHashMap
import moduleapi.ExpoModule
import pip.PipController

/**
 * expo-video, the module JS finds as "ExpoVideo": the shared-object class "VideoPlayer" and the view
 * "VideoView" that shows one.
 */
class VideoModule : ExpoModule() {
    /** Each activity's picture-in-picture controller, which its video views register with. */
    private val pipControllers = WeakHashMap<Activity, PipController>()

    /** A track as JS sees it, made by [track] from the track's format. */
    private fun <T> jsTrack(format: Format, track: (String, String?, String?) -> T) = track(format.id ?: "", format.language, format.label)

    /**
     * Tracks come in c's LinkedHashMap order, which follows the order of tracks.groups when
     * TrackManager.update last ran. A format with no id gets "" from jsTrack.
     */
    private fun <T> tracks(manager: TrackManager, track: (String, String?, String?) -> T) = manager.c.keys.map { jsTrack(it, track) }

    /** The track chosen ([TrackManager.e], the override), if any. */
    private fun <T> chosen(manager: TrackManager, track: (String, String?, String?) -> T) =
        manager.e?.let { jsTrack(it.mediaTrackGroup.getFormat(it.trackIndices[0]), track) }

    /** Runs the track choice's body (BridgeActionCoroutine 24 subtitles, 25 audio). */
    private fun choose(player: VideoPlayer, track: Any?, case: Int) = BridgeActionCoroutine(player, track, null, case).invokeSuspend(Result.success(Unit))

    override fun definition() = ModuleDefinition {
        Name("ExpoVideo")

        Class("VideoPlayer") {
            // The source: a file path (MappingFunction 19) or a URI (20).
            Function("constructor") { source: String? ->
                VideoPlayer(appContext.reactContext!!).also { player ->
                    player.appContext = appContext
                    source?.let { player.replace(MappingFunction(if (it.startsWith("/")) 19 else 20)(it) as VideoSource) }
                }
            }
            Function("play") { p: VideoPlayer -> p.player.play() }
            Function("pause") { p: VideoPlayer -> p.player.pause() }
            // The value is in seconds, and VideoPlayer stores it in milliseconds. For example, 0.5
            // becomes a 500 ms interval, and 0 sends no updates.
            Property("timeUpdateEventInterval", { p: VideoPlayer -> p.timeUpdateEventInterval }) { p: VideoPlayer, seconds: Double -> p.timeUpdateEventInterval = seconds }
            Property("availableSubtitleTracks") { p: VideoPlayer -> tracks(p.g, ::SubtitleTrack) }
            Property("availableAudioTracks") { p: VideoPlayer -> tracks(p.h, ::AudioTrack) }
            Property("subtitleTrack", { p: VideoPlayer -> chosen(p.g, ::SubtitleTrack) }) { p: VideoPlayer, track: SubtitleTrack? -> choose(p, track, 24) }
            Property("audioTrack", { p: VideoPlayer -> chosen(p.h, ::AudioTrack) }) { p: VideoPlayer, track: AudioTrack? -> choose(p, track, 25) }
        }

        // getOrPut gives each FragmentActivity one PipController, reused by every later view in
        // it. Views in other contexts are never registered, so startPictureInPicture on them
        // throws.
        View("VideoView", VideoView::class, { context, _ ->
            VideoView(context).also { view -> (context as? FragmentActivity)?.let { pipControllers.getOrPut(it) { PipController(it, appContext) }.register(view) } }
        }) {
            Prop("player") { view: VideoView, player: VideoPlayer? -> view.videoPlayer = player }
            // An empty Bundle means getBoolean(REQUIRES_LINEAR_PLAYBACK) in the activity returns
            // false.
            AsyncFunction("enterFullscreen") { view: VideoView -> view.enterFullscreen(Bundle()) }
            AsyncFunction("startPictureInPicture") { view: VideoView -> ((view.context as? Activity)?.let { pipControllers[it] } ?: throw FileSystemException(11)).startPictureInPicture(view) }
        }
    }
}
