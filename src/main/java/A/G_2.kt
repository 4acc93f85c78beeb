package A

/** A Float animation spec (shrunk name). */
typealias G_2 = androidx.compose.animation.core.FloatAnimationSpec
