package ui

/** The players on screen; snapshot() is a copy of them. */
class PlayersState(@JvmField val players: MutableList<Any?> = ArrayList()) {
    fun snapshot(): List<Any?> = ArrayList(players)
}
