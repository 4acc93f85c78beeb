package runtime

/** Compose's composer, under the names the shrunk code gives it. */
typealias ComposeContext = androidx.compose.runtime.Composer
typealias ComposeContextImpl = androidx.compose.runtime.Composer
