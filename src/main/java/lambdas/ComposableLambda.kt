package lambdas

/** Compose's composable lambda. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
