package bytes

/** The shared pool of byte arrays readers give back. */
class BytePool {
    @JvmField
    var totalSize: Int = 0
    @JvmField
    val arrays = ArrayDeque<ByteArray>()
}

object BytePools {
    @JvmField
    val pool = BytePool()
}

object PoolLimits {
    const val MAX_TOTAL_SIZE = 65536
}
