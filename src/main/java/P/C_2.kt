package P

/** Compose's lazy layout item provider (a pager's, shrunk name). */
typealias C_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
