package app.playback

/** The ad player's state, as [state.PlayerHolderState]. */
typealias PlayerState = state.PlayerHolderState
