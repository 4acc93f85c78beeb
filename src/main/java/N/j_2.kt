package N

/** Compose's lazy layout item provider (a lazy grid's, shrunk name). */
typealias j_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
