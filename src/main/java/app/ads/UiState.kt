package app.ads

/** An ad's UI state, made fresh by [NewUiStateFactory]. Nothing reads it yet. */
class UiState
