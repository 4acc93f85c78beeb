package text

/** Text ranges by index: where the index-th one starts and ends, its lower and upper bound. */
interface Listenable {
    fun lowerAt(index: Int): Any?

    fun upperAt(index: Int): Any?

    fun startAt(index: Int): Any?

    fun endAt(index: Int): Any?
}
