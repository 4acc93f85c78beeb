package session

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/** The session's player: the wrapped player, plus its positions as the session reports them. */
class OmidConfig(player: Player) : ForwardingPlayer(player) {
    fun createPositionInfo(): Player.PositionInfo = Player.PositionInfo(
        null, currentMediaItemIndex, currentMediaItem, null, currentPeriodIndex,
        currentPosition, contentPosition, currentAdGroupIndex, currentAdIndexInAdGroup,
    )

    fun getTimeline(): androidx.media3.common.Timeline = currentTimeline

    fun createSessionPositionInfo(): Player.PositionInfo = createPositionInfo()
}

/** Forwards the player's changes of its available commands to the session. */
class SessionPlayerListener(@JvmField val session: SessionImpl, @JvmField val player: OmidConfig) : Player.Listener {
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        session.onAvailableCommandsChanged(availableCommands)
    }
}
