package player

/** An event sent to each of a player's listeners. */
fun interface PlayerEvent {
    fun invoke(listener: Any?)
}
