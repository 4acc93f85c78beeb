/*
 * Moves a VideoView's PlayerView into this activity's window and returns it when the activity
 * finishes. onCreate finds the view by id in VideoManager.videoViews, reads the options bundle,
 * lays the player out and adds a layout-change listener. onDestroy removes that listener, and
 * finish puts the PlayerView back into its VideoView.
 */
package expo.modules.video

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import app.filesystem.FileSystemException
import app.video.PlayerLayoutListener
import playerlayout.applyLayout

/**
 * Shows a VideoView's player full screen: the intent names the view and the options; the PlayerView
 * moves here and goes back to its view when the activity finishes.
 */
class FullscreenPlayerActivity : Activity() {
    lateinit var playerView: PlayerView
    private lateinit var videoView: VideoView
    private var layoutListener: PlayerLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be present; a missing extra throws rather than showing an empty screen.
        val options = intent.getBundleExtra(FULLSCREEN_OPTIONS) ?: throw FileSystemException(8)
        val id = intent.getStringExtra(VIDEO_VIEW_ID) ?: throw FileSystemException(9)
        videoView = VideoManager.videoViews[id] ?: throw FileSystemException(9)
        playerView = videoView.playerView
        val requiresLinearPlayback = options.getBoolean(REQUIRES_LINEAR_PLAYBACK)
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        val root = FrameLayout(this)
        root.addView(playerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(root)
        applyLayout(playerView, requiresLinearPlayback)
        val listener = PlayerLayoutListener(this, requiresLinearPlayback)
        layoutListener = listener
        playerView.addOnLayoutChangeListener(listener)
    }

    override fun onDestroy() {
        // The listener was built with this activity, so it must not stay on a PlayerView that
        // lives on in the VideoView.
        layoutListener?.let { playerView.removeOnLayoutChangeListener(it) }
        layoutListener = null
        super.onDestroy()
    }

    override fun finish() {
        // The activity is finishing before the PlayerView is reattached to the VideoView.
        super.finish()
        videoView.attachPlayerView()
    }

    companion object {
        const val VIDEO_VIEW_ID = "videoViewId"
        const val FULLSCREEN_OPTIONS = "fullscreenOptions"
        const val REQUIRES_LINEAR_PLAYBACK = "requiresLinearPlayback"
    }
}
