package A

/** A decay animation of a Float (shrunk name). */
typealias z_2 = androidx.compose.animation.core.DecayAnimationSpec<Float>
