package A

/** Takes a back gesture's eased progress (shrunk name). */
fun interface d_2 {
    fun f(progress: Float)
}
