package app.ads

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup

/**
 * Plays an ad's video through Android's MediaPlayer on [surfaceView]. Once prepared
 * (MediaPreparedListener kind 0) the surface is sized, [listener] told the duration, and playback
 * starts if it was asked for before.
 */
class VideoPlayerController(var surfaceView: SurfaceView?, var listener: VideoPlayerListener?) : PlaybackHost {
    var mediaPlayer: MediaPlayer? = null
    var isPrepared = false
    var playWhenPrepared = false
    var metrics: VideoMetrics? = null

    fun startPlayback() {
        mediaPlayer?.start()
    }

    /**
     * Prepares [path] on the surface (shown once it exists); it plays when prepared, [onCompletion] at its end.
     * A file the player can't take, or a player error, is logged and nothing plays.
     */
    fun play(path: String, onCompletion: () -> Unit) {
        playWhenPrepared = true
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.apply {
                setDataSource(path)
                setOnPreparedListener(MediaPreparedListener(this@VideoPlayerController, 0))
                setOnCompletionListener { onCompletion() }
                setOnErrorListener { _, what, extra -> Logger2.e("Video error $what/$extra for $path", null); true }
                prepareAsync()
            }
        } catch (e: Exception) {
            Logger2.e("Video prepare failed for $path", e)
            release()
        }
        surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) { mediaPlayer?.setDisplay(holder) }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override val currentPositionMs get() = mediaPlayer?.currentPosition?.toLong() ?: 0L
    override val durationMs get() = mediaPlayer?.duration?.toLong() ?: 0L
}

/** Told when the ad's video is prepared, with its duration in ms. */
interface VideoPlayerListener {
    fun onVideoPrepared(durationMs: Int)
}

/** The video file's size and the buffer ratio worked out from it. */
class VideoMetrics(val fileSize: Long) {
    var bufferRatio = 0f
}

/** Sizes [surfaceView] to the largest [videoWidth]×[videoHeight] shape that fits [viewWidth]×[viewHeight]. */
internal fun com.bumptech.glide.d_2.Companion.e(surfaceView: SurfaceView?, videoWidth: Int, videoHeight: Int, viewWidth: Int, viewHeight: Int) {
    if (surfaceView == null || videoWidth <= 0 || videoHeight <= 0) return
    val scale = minOf(viewWidth.toFloat() / videoWidth, viewHeight.toFloat() / videoHeight)
    val params = surfaceView.layoutParams ?: ViewGroup.LayoutParams(0, 0)
    params.width = (videoWidth * scale).toInt()
    params.height = (videoHeight * scale).toInt()
    surfaceView.layoutParams = params
}
