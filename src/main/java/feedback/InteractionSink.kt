package feedback

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Sends interactions to a source without suspending. */
class InteractionSink(@JvmField val source: MutableInteractionSource) {
    fun emit(interaction: Interaction) {
        source.tryEmit(interaction)
    }
}
