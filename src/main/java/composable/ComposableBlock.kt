package composable

/** Compose's composable lambda (the content a layout composes). */
typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
