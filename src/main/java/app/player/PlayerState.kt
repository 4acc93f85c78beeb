package app.player

/** The ad player's states under the names the state files use. */
typealias PlayerState = state.PlayerHolderState

/** The ad's player, under the names the state files use. */
typealias ManagedPlayer = app.media.AdPlayer

typealias VideoPlayer = app.media.AdPlayer
