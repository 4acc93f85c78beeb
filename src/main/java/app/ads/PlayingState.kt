/*
 * Player state for a URL being played, which returns its AdPlayer as the current ExoPlayer and
 * prints a short description.
 */
package app.ads

import androidx.media3.exoplayer.ExoPlayer
import app.media.AdPlayer
import app.player.PlayerState
import java.net.URL

internal data class PlayingState(val url: URL, val player: AdPlayer) : PlayerState(0)
{
	override fun currentPlayer(): ExoPlayer
	{
		return player
	}

	override fun toString(): String
	{
		return "Playing(url=$url, player=$player)"
	}
}
