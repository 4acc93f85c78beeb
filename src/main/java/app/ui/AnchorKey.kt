package app.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * The semantics key AnchorLookup reads (shrunk q1.A_2.B). No key of Compose's SemanticsProperties or of
 * the tree is known to be it, so it is a key of its own, which nothing sets yet.
 */
val SemanticsProperties.B: SemanticsPropertyKey<Any?> get() = AnchorKey.key

private object AnchorKey {
    val key = SemanticsPropertyKey<Any?>("B")
}
