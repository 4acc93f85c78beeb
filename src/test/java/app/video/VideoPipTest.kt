/*
 * Checks that picture-in-picture moves a VideoView's player view, and that the fullscreen activity
 * refuses a missing view id. The first test puts a VideoView into MainActivity's content and
 * registers it with a PipController. It then toggles the mode through the activity callback.
 * Entering moves playerView to the content root and hides the other children. Leaving puts it back
 * and restores each child's earlier visibility. The second test builds FullscreenPlayerActivity
 * with options but no view id, and creation throws.
 */
package app.video

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.filesystem.FileSystemException
import com.aitomochatapp.Launch
import expo.modules.video.FullscreenPlayerActivity
import expo.modules.video.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pip.PipController

/** expo-video's picture-in-picture and full screen on MainActivity. */
@RunWith(RobolectricTestRunner::class)
class VideoPipTest {
    @Test
    fun pictureInPictureMovesThePlayerViewOverTheContentAndBack() {
        val activity = Launch.start().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val videoView = VideoView(activity)
        (content.getChildAt(0) as ViewGroup).addView(videoView)
        // The children are captured before the player view moves, so the list excludes it. Their
        // visibilities are saved to compare after leaving the mode.
        val others = (0 until content.childCount).map { content.getChildAt(it) }
        val visibleBefore = others.map { it.visibility }
        val controller = PipController(activity, null)
        // Registering ties this VideoView to the mode changes the activity reports below.
        controller.register(videoView)

        activity.onPictureInPictureModeChanged(true, Configuration())
        assertEquals(content, videoView.playerView.parent)
        others.forEach { assertEquals(View.GONE, it.visibility) }

        activity.onPictureInPictureModeChanged(false, Configuration())
        assertEquals(videoView, videoView.playerView.parent)
        // Each child is compared with its saved visibility, so a child hidden before must stay
        // hidden.
        assertEquals(visibleBefore, others.map { it.visibility })
    }

    @Test
    fun fullscreenActivityNeedsTheVideoViewId() {
        val intent = Intent().putExtra(FullscreenPlayerActivity.FULLSCREEN_OPTIONS, Bundle())
        val error = assertThrows(FileSystemException::class.java) {
            Robolectric.buildActivity(FullscreenPlayerActivity::class.java, intent).create()
        }
        // The exception type and message are read from the throw during creation.
        assertEquals("VideoView id wasn't passed to the activity", error.message)
    }
}
