package expo.modules.video.player

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import expo.modules.kotlin.sharedobjects.SharedObject

/** expo-video's player: a shared object JS holds, playing its source on Media3's ExoPlayer. */
class VideoPlayer(context: Context) : SharedObject() {
    val player: ExoPlayer = ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build()

    fun replace(uri: Uri) {
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
    }

    override fun deallocate() {
        player.release()
    }
}
