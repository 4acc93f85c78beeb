package app.ads

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.logs.ExoPlayerAdapter

/** The ad player's ExoPlayer listener: player errors go to the adapter. */
class PlayerListener(@JvmField val adapter: ExoPlayerAdapter) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        adapter.onPlayerError(error)
    }
}
