package A

/** Takes a back gesture's eased progress. */
fun interface BackProgressListener {
    fun f(progress: Float)
}
