package J

/** An interaction that starts (shrunk name). */
class h_2 : androidx.compose.foundation.interaction.Interaction
