/*
 * Handles MediaPlayer prepare events for two kinds of target, chosen by the kind code. Kind 0
 * treats the target as a VideoPlayerController: it sizes the surface view to the video, notifies
 * the listener, marks the controller prepared, computes a buffer ratio metric and may start
 * playback. Any other kind passes the player to the c_2 view's handler.
 */
package app.ads

import android.media.MediaPlayer

internal class MediaPreparedListener(
    private val target: Any,
    private val kind: Int
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        when (kind) {
            0 -> {
                val controller = target as VideoPlayerController
                val duration = player.duration
                val viewWidth = controller.surfaceView?.width ?: 0
                val viewHeight = controller.surfaceView?.height ?: 0
                val mediaPlayer = controller.mediaPlayer
                if (mediaPlayer != null) {
                    val surfaceView = controller.surfaceView
                    val videoHeight = mediaPlayer.videoHeight
                    // Passes the video's width and height plus the surface view's current size. A
                    // missing view reports 0 by 0, and a missing player width falls back to 1.
                    com.bumptech.glide.d_2.e(
                        surfaceView,
                        controller.mediaPlayer?.videoWidth ?: 1,
                        videoHeight,
                        viewWidth,
                        viewHeight
                    )
                }
                controller.listener?.onVideoPrepared(duration)
                // Set after the listener callback, so the listener still sees the controller as
                // not prepared.
                controller.isPrepared = true
                val metrics = controller.metrics
                if (metrics != null) {
                    val fileSize = metrics.fileSize
                    // Skipped when the size or the duration is zero or negative, so neither
                    // divisor below can be zero.
                    if (fileSize > 0L && duration > 0) {
                        val scaled = fileSize / 1E06f
                        // For a fileSize of 8,000,000 and a duration of 60,000: scaled is 8, and
                        // 8/1000 = 0.008. Dividing by 0.0075 gives about 1.067, and dividing that
                        // by 64 gives about 0.0167.
                        metrics.bufferRatio = scaled / 1000.0f / (duration / 60000.0f * 0.0075f) / (scaled * 8)
                    }
                }
                // Playback starts here only if it was requested before preparation finished.
                if (controller.playWhenPrepared) {
                    controller.startPlayback()
                }
            }
            else ->
                com.vungle.ads.internal.ui.view.c_2.c(target as com.vungle.ads.internal.ui.view.c_2, player)
        }
    }
}
