package expo.modules.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import app.video.TaskRunner
import expo.modules.video.player.VideoPlayer
import java.util.UUID

/**
 * expo-video's view: media3-ui's PlayerView showing its player. It can go full screen
 * ([FullscreenPlayerActivity]) and, with [autoEnterPiP], picture-in-picture (pip.PipController).
 */
class VideoView(context: Context) : FrameLayout(context) {
    val videoViewId: String = UUID.randomUUID().toString()
    val playerView: PlayerView = PlayerView(context)
    var autoEnterPiP: Boolean = false

    var videoPlayer: VideoPlayer? = null
        set(value) {
            field = value
            playerView.player = value?.player
        }

    init {
        addView(playerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        VideoManager.videoViews[videoViewId] = this
    }

    /** Shows the player full screen: the activity takes the PlayerView until it finishes. */
    fun enterFullscreen(options: Bundle) {
        context.startActivity(
            Intent(context, FullscreenPlayerActivity::class.java)
                .putExtra(FullscreenPlayerActivity.VIDEO_VIEW_ID, videoViewId)
                .putExtra(FullscreenPlayerActivity.FULLSCREEN_OPTIONS, options)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    /** Puts the PlayerView back in this view (after full screen or picture-in-picture). */
    fun attachPlayerView() {
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        addView(playerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Picture-in-picture began with [current] shown: no controls in the small window. */
    fun onStartPictureInPicture(current: VideoView?) {
        playerView.useController = false
    }

    fun onStopPictureInPicture(current: VideoView?) {
        playerView.useController = true
    }

    /** React Native lays out no native children: a layout asked for runs on the next loop (TaskRunner 1). */
    override fun requestLayout() {
        super.requestLayout()
        post(TaskRunner(this, 1))
    }

    companion object {
        /** Measures and lays out [view] again at its own size, so the PlayerView's changes show. */
        @JvmStatic
        fun a(view: VideoView) {
            view.measure(MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(view.height, MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
        }
    }
}

/** The video views alive, by id (how the full-screen activity finds its view). */
object VideoManager {
    val videoViews: MutableMap<String, VideoView> = HashMap()
}
