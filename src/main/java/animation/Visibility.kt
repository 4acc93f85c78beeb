package animation

import androidx.compose.animation.core.Transition

/** Compose's enter/exit state of an animated visibility. */
typealias EnterExitState = androidx.compose.animation.EnterExitState

/** An animated visibility's transition. */
class VisibilityTransition(@JvmField val transition: Transition<*>)
