package J

/** A source of interactions (shrunk name). */
typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
