package app.video

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.media3.common.Player
import app.filesystem.FileSystemException
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.UIManagerModule
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.video.FullscreenPlayerActivity
import expo.modules.video.enums.DRMType
import expo.modules.video.player.VideoPlayer
import expo.modules.video.records.VideoSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** expo-video's player and view on MainActivity, as JS makes them through the host. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPlayerTest {
    /**
     * A one-second AVI: ten 64x48 Motion-JPEG frames of changing colour at 10 fps and 8 kHz mono
     * 16-bit silence, interleaved a tenth of a second at a time, with its index.
     */
    private fun avi(file: File): File {
        fun chunk(id: String, data: ByteArray): ByteArray = ByteBuffer.allocate(8 + data.size + data.size % 2).order(ByteOrder.LITTLE_ENDIAN)
            .put(id.toByteArray()).putInt(data.size).put(data).array()
        fun list(type: String, vararg chunks: ByteArray) = chunk("LIST", type.toByteArray() + chunks.fold(ByteArray(0)) { a, b -> a + b })
        fun ints(vararg v: Any): ByteArray {
            val out = ByteBuffer.allocate(v.size * 4).order(ByteOrder.LITTLE_ENDIAN)
            v.forEach { if (it is String) out.put(it.toByteArray()) else out.putInt(it as Int) }
            return out.array()
        }
        val frames = (0 until 10).map { i ->
            val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.HSVToColor(floatArrayOf(i * 36f, 1f, 1f))) }
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        }
        val audio = ByteArray(1600)
        // avih: µs per frame, max bytes/s, padding, flags (has index), frames, initial frames, streams, buffer, width, height, reserved.
        val header = list(
            "hdrl", chunk("avih", ints(100_000, 0, 0, 0x10, 10, 0, 2, 0, 64, 48, 0, 0, 0, 0)),
            // strh: type, handler, flags, priority+language, initial frames, scale, rate, start, length, buffer, quality, sample size, frame rect.
            list("strl", chunk("strh", ints("vids", "MJPG", 0, 0, 0, 1, 10, 0, 10, 0, -1, 0, 0, 0)), chunk("strf", ints(40, 64, 48, 1 or (24 shl 16), "MJPG", 64 * 48 * 3, 0, 0, 0, 0))),
            // strf: PCM, 1 channel, 8000 Hz, 16000 bytes/s, 2-byte blocks of 16 bits.
            list("strl", chunk("strh", ints("auds", 0, 0, 0, 0, 1, 8000, 0, 8000, 0, -1, 2, 0, 0)), chunk("strf", ints(1 or (1 shl 16), 8000, 16000, 2 or (16 shl 16)))),
        )
        val chunks = frames.flatMap { listOf(chunk("00dc", it), chunk("01wb", audio)) }
        var offset = 4
        val index = chunks.map { c -> ints(String(c, 0, 4), 0x10, offset, ByteBuffer.wrap(c).order(ByteOrder.LITTLE_ENDIAN).getInt(4)).also { offset += c.size } }
        val body = "AVI ".toByteArray() + header + list("movi", *chunks.toTypedArray()) + chunk("idx1", index.fold(ByteArray(0)) { a, b -> a + b })
        file.writeBytes(chunk("RIFF", body))
        return file
    }

    @Test
    fun playerMadeFromJsPlaysInItsViewReportsTimeUpdatesAndGoesFullScreen() {
        val activity = Launch.start().get()
        val reactContext = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        val expo = reactContext.getNativeModule(NativeModulesProxy::class.java)!!
        // JS: const player = useVideoPlayer(path); <VideoView player={player} />
        val player = expo.callMethodSync("ExpoVideo", "VideoPlayer", listOf(avi(File(activity.cacheDir, "clip.avi")).path)) as VideoPlayer
        val view = reactContext.getNativeModule(UIManagerModule::class.java)!!.createView(activity, 1, "ExpoVideo", "VideoView", mapOf("player" to player))
        activity.setContentView(view, FrameLayout.LayoutParams(640, 360))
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
        // The file's Motion-JPEG video and PCM audio; JS chooses the audio track among those it lists.
        assertEquals(listOf("video/mjpeg", "audio/raw"), player.player.currentTracks.groups.map { it.getTrackFormat(0).sampleMimeType })
        val audioTracks = expo.callMethodSync("ExpoVideo", "VideoPlayer.availableAudioTracks", listOf(player)) as List<*>
        expo.callMethodSync("ExpoVideo", "VideoPlayer.audioTrack=", listOf(player, audioTracks.single()))
        assertEquals(audioTracks[0], expo.callMethodSync("ExpoVideo", "VideoPlayer.audioTrack", listOf(player)))

        // JS: player.timeUpdateEventInterval = 0.25; player.play()
        expo.callMethodSync("ExpoVideo", "VideoPlayer.timeUpdateEventInterval=", listOf(player, 0.25))
        assertEquals(0.25, expo.callMethodSync("ExpoVideo", "VideoPlayer.timeUpdateEventInterval", listOf(player)))
        expo.callMethodSync("ExpoVideo", "VideoPlayer.play", listOf(player))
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

        // JS: viewRef.current.enterFullscreen()
        expo.appContext.callViewFunction("ExpoVideo", "enterFullscreen", view, listOf())
        assertEquals(FullscreenPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // JS: viewRef.current.startPictureInPicture(), refused where the device has no picture-in-picture.
        val pip = assertThrows(FileSystemException::class.java) { expo.appContext.callViewFunction("ExpoVideo", "startPictureInPicture", view, listOf()) }
        assertEquals("Picture in Picture mode is not supported on this device", pip.message)
        player.deallocate()
    }

    @Test
    fun fairPlaySourceIsRefused() {
        val player = VideoPlayer(Launch.start().get())
        val error = assertThrows(FileSystemException::class.java) {
            player.replace(VideoSource(Uri.parse("https://localhost/movie.m3u8"), DRMType.FAIRPLAY))
        }
        assertEquals("DRM type `fairplay` is not supported on Android", error.message)
        player.deallocate()
    }
}
