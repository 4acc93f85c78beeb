package app.ads.errors

/** A Compose state a view's content keeps (the shrunk files' name for it). */
typealias ItemSink = androidx.compose.runtime.MutableState<Any?>
