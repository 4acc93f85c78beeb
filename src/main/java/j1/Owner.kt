package j1

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** A composition's owner view (shrunk name) as its coordinators use it: its snapshot observer. */
class Owner(private val snapshotObserver: OwnerSnapshotObserver) {
    fun getSnapshotObserver(): OwnerSnapshotObserver = snapshotObserver
}

/** The owner's snapshot observer: [a] observes the state reads of drawing and layout. */
class OwnerSnapshotObserver(@JvmField val a: SnapshotStateObserver)
