package Q

/** Compose's lazy layout item provider (a staggered grid's, shrunk name). */
typealias s_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
