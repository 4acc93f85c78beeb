package render

/** Flushes pending work before a draw. */
interface Flusher {
    fun flush()
}
