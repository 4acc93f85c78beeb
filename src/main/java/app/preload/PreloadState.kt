package app.preload

/** The ad player's state while preloading, as [state.PlayerHolderState]. */
typealias PreloadState = state.PlayerHolderState
