package playerfactory

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/** Builds the ad player's ExoPlayer. */
class ExoPlayerFactory {
    fun create(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()
}
