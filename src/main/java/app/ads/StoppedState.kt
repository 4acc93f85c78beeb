/*
 * Player state for stopped playback that keeps the URL and its managed player.
 */
package app.ads

import androidx.media3.exoplayer.ExoPlayer
import app.playback.PlayerState
import app.player.ManagedPlayer
import java.net.URL

data class StoppedState(val url: URL, val player: ManagedPlayer) : PlayerState(0) {
  override fun currentPlayer(): ExoPlayer {
    // The managed player itself serves as the current ExoPlayer.
    return this.player
  }

  /**
   * Replaces the data class default so the text begins with Stopped.
   */
  override fun toString(): String {
    return "Stopped(url=$url, player=$player)"
  }
}
