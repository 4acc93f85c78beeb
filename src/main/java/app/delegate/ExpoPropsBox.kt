package app.delegate

/** A Compose state a view's content keeps and hands to its body (the shrunk files' name for it). */
typealias ExpoPropsBox<T> = androidx.compose.runtime.MutableState<T>
