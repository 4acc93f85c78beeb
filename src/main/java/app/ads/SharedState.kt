package app.ads

/** The one shared state [SharedInstanceProvider] hands out. Nothing reads it yet. */
object SharedState
