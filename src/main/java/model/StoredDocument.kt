package model

import app.firestore.model.DocumentKey

/** A document as the local store keeps it: key, fields, version, and whether writes are pending. */
interface StoredDocument {
    val key: DocumentKey
    val data: Map<String, Any?>
    val version: SnapshotVersionStamp

    /** 1: local writes pending; 2: committed writes not yet acknowledged; 3: synced. */
    val documentState: Int

    fun hasPendingWrites(): Boolean = documentState == 1 || documentState == 2
}

/** A snapshot version: a point in time in microseconds. */
data class SnapshotVersionStamp(val micros: Long) : Comparable<SnapshotVersionStamp> {
    override fun compareTo(other: SnapshotVersionStamp): Int = micros.compareTo(other.micros)
}

/** Where reading the remote documents goes on from: a read time, then a key and a batch id. */
class IndexOffsetMark(
    @JvmField val readTime: SnapshotVersionStamp,
    @JvmField val documentKey: DocumentKey?,
    @JvmField val largestBatchId: Int,
)
