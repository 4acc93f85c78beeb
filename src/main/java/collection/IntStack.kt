package collection

/** Compose's int stack for the modifier chain diff: ranges of four and diagonals of three ints. */
class IntStack(initialCapacity: Int) {
    @JvmField var values = IntArray(initialCapacity)
    @JvmField var size = 0

    private fun ensure(extra: Int) {
        if (size + extra > values.size) values = values.copyOf(maxOf(values.size * 2, size + extra))
    }

    fun pushRange(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        ensure(4)
        values[size++] = oldStart
        values[size++] = oldEnd
        values[size++] = newStart
        values[size++] = newEnd
    }

    fun pushDiagonal(x: Int, y: Int, length: Int) {
        ensure(3)
        values[size++] = x
        values[size++] = y
        values[size++] = length
    }

    /** Sorts the triples from [start] to [end] (the last triple's index) by x, then y. */
    fun sortDiagonals(start: Int, end: Int) {
        val triples = (start..end step 3).map { intArrayOf(values[it], values[it + 1], values[it + 2]) }
            .sortedWith(compareBy<IntArray>({ it[0] }, { it[1] }))
        triples.forEachIndexed { i, t -> t.copyInto(values, start + i * 3) }
    }
}
