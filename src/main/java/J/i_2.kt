package J

/** An interaction that ends (shrunk name). */
class i_2 : androidx.compose.foundation.interaction.Interaction
