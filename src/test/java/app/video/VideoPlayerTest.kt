package app.video

import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.media3.common.Player
import app.filesystem.FileSystemException
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.video.VideoView
import expo.modules.video.enums.DRMType
import expo.modules.video.player.VideoPlayer
import expo.modules.video.records.VideoSource
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** expo-video's player over a short media file on MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPlayerTest {
    /** One second of 8 kHz mono 16-bit silence as a WAV file. */
    private fun wav(file: File): File {
        val samples = 8000
        DataOutputStream(FileOutputStream(file)).use { out ->
            fun le32(v: Int) = out.writeInt(Integer.reverseBytes(v))
            fun le16(v: Int) = out.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            out.writeBytes("RIFF"); le32(36 + samples * 2); out.writeBytes("WAVE")
            out.writeBytes("fmt "); le32(16); le16(1); le16(1); le32(8000); le32(16000); le16(2); le16(16)
            out.writeBytes("data"); le32(samples * 2); out.write(ByteArray(samples * 2))
        }
        return file
    }

    @Test
    fun playerViewShowsAPlayerThatGetsReadyAndReportsTimeUpdates() {
        val activity = Launch.start().get()
        val view = VideoView(activity)
        activity.setContentView(view, FrameLayout.LayoutParams(640, 360))
        val player = VideoPlayer(activity)
        view.videoPlayer = player
        player.replace(VideoSource.b(wav(File(activity.cacheDir, "tone.wav")).path))
        // The player's own threads wait on the test clock: move it on a frame at a time.
        val deadline = System.currentTimeMillis() + 10_000
        while (player.player.playbackState != Player.STATE_READY && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        assertEquals(Player.STATE_READY, player.player.playbackState)
        assertEquals(1000L, player.player.duration)
        shadowOf(Looper.getMainLooper()).idle()
        Launch.screenshot(view, "video-view.png")

        // JS: player.timeUpdateEventInterval = 0.25; player.play()
        val reactContext = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        player.appContext = reactContext.getNativeModule(NativeModulesProxy::class.java)!!.appContext
        player.timeUpdateEventInterval = 0.25
        player.player.play()
        while (!player.player.isPlaying && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        fun updates() = reactContext.emittedEvents.filter { it.first == "timeUpdate" }
        // The looper runs what is due as its clock moves on 10 ms at a time; the player's own thread gets
        // real time to keep up with each step (a clock far ahead of it makes it rebuffer, which stops the ticks).
        fun advance(ms: Int) = repeat(ms / 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        val before = updates().size
        // The first tick comes an interval after the scheduler starts, which trails isPlaying a little.
        var waited = 0
        while (updates().size == before && waited < 1000) { advance(10); waited += 10 }
        assertTrue("first update after $waited ms", waited in 200..300)
        advance(500)
        assertEquals(before + 3, updates().size)
        val times = updates().map { (it.second as Map<*, *>)["currentTime"] as Double }
        assertTrue(times.last() > times.first())
        player.deallocate()
    }

    @Test
    fun fairPlaySourceIsRefused() {
        val activity = Launch.start().get()
        val player = VideoPlayer(activity)
        val error = assertThrows(FileSystemException::class.java) {
            player.replace(VideoSource(Uri.parse("https://localhost/movie.m3u8"), DRMType.FAIRPLAY))
        }
        assertEquals("DRM type `fairplay` is not supported on Android", error.message)
        player.deallocate()
    }
}
