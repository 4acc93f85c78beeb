package B0

/** Compose's composable lambda (shrunk name). */
typealias t_2 = androidx.compose.runtime.internal.ComposableLambda
