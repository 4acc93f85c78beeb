package app.internal

/** The composition context a child composition is made under (Compose's CompositionContext, as the shrunk files name it). */
typealias StateHolder = androidx.compose.runtime.CompositionContext

/** The parent composition context handed to an embedded view's holder. */
typealias ParentStateHolder = androidx.compose.runtime.CompositionContext
