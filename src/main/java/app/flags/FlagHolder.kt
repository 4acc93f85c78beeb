package app.flags

/** A fixed number of byte flags, each starting at [initial]. */
class FlagHolder(size: Int, initial: Byte) {
    @JvmField val flags = ByteArray(size) { initial }
}
