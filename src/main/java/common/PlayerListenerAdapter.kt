package common

import player.PlayerEvent

/** Forwards a player's events to its listeners; [holder] is the player's holder. */
class PlayerListenerAdapter(@JvmField val holder: Any?) {
    companion object {
        @JvmStatic
        fun dispatch(listeners: List<*>, event: PlayerEvent) {
            for (listener in listeners) event.invoke(listener)
        }
    }
}
