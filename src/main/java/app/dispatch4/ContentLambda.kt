package app.dispatch4

/** A composable lambda (Compose's ComposableLambda): content taking a composer and its changed flags. */
typealias ContentLambda = androidx.compose.runtime.internal.ComposableLambda
