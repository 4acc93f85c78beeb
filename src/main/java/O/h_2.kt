package O

/** Compose's lazy layout item provider (a lazy list's, shrunk name). */
typealias h_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
