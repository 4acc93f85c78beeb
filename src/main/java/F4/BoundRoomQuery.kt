package F4

/** A Room query with its bound arguments: [b] the SQL, [c] the argument count, [d] each position's type (1 long, 2 double, 3 string, 4 blob, 5 null) and its value in [e] … [h]. */
class BoundRoomQuery(@JvmField val b: String, @JvmField val c: Int) {
    @JvmField val d = IntArray(c + 1)
    @JvmField val e = LongArray(c + 1)
    @JvmField val f = DoubleArray(c + 1)
    @JvmField val g = arrayOfNulls<String>(c + 1)
    @JvmField val h = arrayOfNulls<ByteArray>(c + 1)
}
