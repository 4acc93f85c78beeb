package snapshot

/** The observers told of each applied snapshot, guarded by lock. */
object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val observers: MutableList<Any?> = ArrayList()
}
