package snapshots

/** A snapshot of state as the thread sees it: the observer told of each state read, if any. */
class SnapshotRef(@JvmField var readObserver: ((Any) -> Unit)?) {
    fun getReadObserver(): ((Any) -> Unit)? = readObserver
}

/** The current snapshot of each thread, and reads that are not observed. */
object Snapshots {
    private val current = ThreadLocal<SnapshotRef?>()

    @JvmStatic
    fun currentSnapshot(): SnapshotRef? = current.get()

    /** Stops [snapshot]'s read observation; returns what to hand back to [restoreNonObservable]. */
    @JvmStatic
    fun makeCurrentNonObservable(snapshot: SnapshotRef?): SnapshotRef? {
        snapshot?.readObserver = null
        return snapshot
    }

    @JvmStatic
    fun restoreNonObservable(snapshot: SnapshotRef?, previous: SnapshotRef?, observer: ((Any) -> Unit)?) {
        snapshot?.readObserver = observer
        current.set(previous ?: snapshot)
    }
}
