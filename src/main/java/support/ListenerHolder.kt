package support

import common.PlayerListenerAdapter

/** A renderer's listener holder is the player's listener adapter. */
typealias ListenerHolder = PlayerListenerAdapter
