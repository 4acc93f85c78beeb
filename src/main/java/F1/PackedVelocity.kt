package F1

/** A velocity (Compose's Velocity, boxed): [a] packs it (x float bits high, y low); the companion does the arithmetic on packed velocities. */
class PackedVelocity(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun f(velocity: Long, factor: Float): Long = pack(b(velocity) * factor, c(velocity) * factor)

        /** The x part. */
        @JvmStatic
        fun b(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

        /** The y part. */
        @JvmStatic
        fun c(velocity: Long): Float = Float.fromBits(velocity.toInt())

        private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
