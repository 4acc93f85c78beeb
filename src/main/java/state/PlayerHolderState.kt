package state

import androidx.media3.exoplayer.ExoPlayer

/** A state of the ad's video player (loading, playing, stopped …) and the player it holds, if any. */
abstract class PlayerHolderState(val kind: Int = 0) {
    open fun currentPlayer(): ExoPlayer? = null
}
