package A

/** The animation spec of each dimension of a vector animation (shrunk name). */
interface u {
    fun get(index: Int): G_2
}
