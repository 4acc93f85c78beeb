package g1

import androidx.compose.runtime.MutableState

/** A subcomposed node's state (shrunk name; Compose's is internal): [g] whether its content is active. */
@Suppress("ClassName")
class SubcomposeNodeState(@JvmField val g: MutableState<Boolean>)
