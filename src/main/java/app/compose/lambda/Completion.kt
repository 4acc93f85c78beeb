package app.compose.lambda

/** What a [app.ads.LoadingState] calls back when its load ends. Nothing reads it yet. */
class Completion
