package exo

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** Media3's ExoPlayer. */
typealias PlayerImpl = ExoPlayer

/** Settings the player was built with. */
class PlayerSettings

/** The player's listener set: adding registers with the player. */
class PlayerListeners(private val player: ExoPlayer) {
    fun add(listener: Player.Listener) = player.addListener(listener)
}

val ExoPlayer.listeners: PlayerListeners get() = PlayerListeners(this)
