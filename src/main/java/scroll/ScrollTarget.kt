package scroll

/** What a snap animation scrolls: it takes a delta and returns what it consumed. */
fun interface ScrollTarget {
    fun scrollBy(delta: Float): Float
}
