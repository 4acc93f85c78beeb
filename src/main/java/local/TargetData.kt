package local

import com.google.protobuf.ByteString
import common.BaseObject
import model.SnapshotVersionStamp

/** Why a target is listened to. */
enum class QueryPurpose { LISTEN, EXISTENCE_FILTER_MISMATCH, LIMBO_RESOLUTION }

/** A listened target with its id, sequence number, purpose, versions and resume token. */
class TargetData(
    @JvmField val target: BaseObject,
    @JvmField val targetId: Int,
    @JvmField val sequenceNumber: Long,
    @JvmField val purpose: QueryPurpose,
    @JvmField val snapshotVersion: SnapshotVersionStamp,
    @JvmField val lastLimboFreeSnapshotVersion: SnapshotVersionStamp,
    @JvmField val resumeToken: ByteString,
    @JvmField val expectedCount: Int?,
)
