/*
 * Event value holding the UpdateType of an updates state change.
 */
package updates

data class UpdatesStateEvent(
    val type: UpdateType
)
