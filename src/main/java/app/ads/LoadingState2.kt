/*
 * Holds the URL being loaded and the player loading it as a preload state.
 */
package app.ads

import app.player.VideoPlayer
import app.preload.PreloadState
import androidx.media3.exoplayer.ExoPlayer
import java.net.URL

/** State of a [player] while [url] is being loaded. */
data class LoadingState2(val url: URL, val player: VideoPlayer) : PreloadState(0) {
  /**
   * Returns the player itself, since VideoPlayer is an ExoPlayer.
   */
  override fun currentPlayer(): ExoPlayer = player

  override fun toString(): String = "Loading(url=$url, player=$player)"
}
