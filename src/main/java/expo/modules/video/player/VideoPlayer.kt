package expo.modules.video.player

import android.content.Context
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import app.media.codec.SynchronousCodecFactory
import app.filesystem.FileSystemException
import app.video.TimeUpdateScheduler
import expo.modules.kotlin.sharedobjects.SharedObject
import expo.modules.video.enums.DRMType
import expo.modules.video.records.VideoSource
import java.lang.ref.WeakReference

/**
 * expo-video's player: a shared object JS holds, playing its source on Media3's ExoPlayer. Its
 * subtitle ([g]) and audio ([h]) tracks are chosen through ExoPlayer's track selection parameters.
 */
class VideoPlayer(context: Context) : SharedObject() {
    val player: ExoPlayer = ExoPlayer.Builder(context, object : DefaultRenderersFactory(context) {
        // Decoders run through app.media.codec.CodecWrapper, Media3's synchronous adapter.
        override fun getCodecAdapterFactory() = SynchronousCodecFactory()
    }).setLooper(Looper.getMainLooper()).build()

    /** The player (null once released), under the name the track choice uses. */
    val i: ExoPlayer? get() = player

    val g = TrackManager(this, C.TRACK_TYPE_TEXT)
    val h = TrackManager(this, C.TRACK_TYPE_AUDIO)

    /** Sends timeUpdate while the player plays, every [timeUpdateEventInterval]. */
    val timeUpdater = TimeUpdateScheduler(this)

    /** Seconds between timeUpdate events (JS's timeUpdateEventInterval); 0 sends none. */
    var timeUpdateEventInterval: Double = 0.0
        set(value) {
            field = value
            timeUpdater.interval = (value * 1000).toLong()
        }

    init {
        player.addListener(object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) {
                g.update(tracks)
                h.update(tracks)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                timeUpdater.running = isPlaying
                timeUpdater.handler.removeCallbacksAndMessages(null)
                if (isPlaying) timeUpdater.scheduleUpdate()
            }
        })
    }

    /** Plays [source] next; only Widevine, PlayReady and ClearKey DRM run on Android. */
    fun replace(source: VideoSource) {
        val drmType = source.drmType
        if (drmType == DRMType.FAIRPLAY) throw FileSystemException(drmType)
        player.setMediaItem(MediaItem.fromUri(source.uri))
        player.prepare()
    }

    /** One tick: the position and the buffered position go to JS, in seconds. */
    fun onTimeUpdate() {
        b(
            "timeUpdate",
            mapOf(
                "currentTime" to player.currentPosition / 1000.0,
                "currentLiveTimestamp" to null,
                "currentOffsetFromLive" to null,
                "bufferedPosition" to player.bufferedPosition / 1000.0,
            ),
        )
    }

    override fun deallocate() {
        timeUpdater.running = false
        player.release()
    }
}

/**
 * The tracks of one type (text or audio) the player offers: each track's format with its group and
 * index in it ([c]); [e] is the override chosen, [d] tells whether a track of the type is on.
 */
class TrackManager(player: VideoPlayer, val trackType: Int) {
    val b = WeakReference(player)
    val c: MutableMap<Format, Pair<TrackGroup, Int>> = LinkedHashMap()
    var e: TrackSelectionOverride? = null
    var enabled: Boolean = false
        private set

    fun d(enabled: Boolean) {
        this.enabled = enabled
    }

    /** [d], under the name the audio track choice calls. */
    fun c(enabled: Boolean) = d(enabled)

    fun update(tracks: Tracks) {
        c.clear()
        for (group in tracks.groups) {
            if (group.type != trackType) continue
            for (index in 0 until group.length) c[group.getTrackFormat(index)] = group.mediaTrackGroup to index
        }
    }
}
