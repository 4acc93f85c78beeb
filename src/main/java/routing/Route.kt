package routing

/** A route, known by its key. */
fun interface Route {
    fun key(): String
}
