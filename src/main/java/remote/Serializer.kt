package remote

import app.firestore.model.DocumentKey
import app.model.ResourcePath
import core.Query
import model.SnapshotVersionStamp
import proto.ProtoValue
import protos.WriteProto
import stages.Expression

/** A decoded write: the document it changes and the stored write. */
class Mutation(@JvmField val key: DocumentKey, @JvmField val write: WriteProto)

/** Turns the local store's stored messages back into Firestore's model, for one database. */
class Serializer(@JvmField val databaseId: Any?) {
    /** A document's key from its full name ("projects/p/databases/d/documents/…"). */
    fun decodeKey(name: String): DocumentKey {
        val path = ResourcePath.fromString(name)
        com.bumptech.glide.e_2.R(isValidPath(path) && path.segments.size > 5, "Tried to deserialize invalid key $path")
        return DocumentKey(extractLocalPath(path).toString())
    }

    fun decodeMutation(write: WriteProto): Mutation {
        val name = if (write.hasUpdate()) write.update.toString() else write.delete ?: write.transform.document
        return Mutation(decodeKey(name), write)
    }

    companion object {
        @JvmStatic
        fun decodeVersion(timestamp: com.google.protobuf.Timestamp): SnapshotVersionStamp =
            SnapshotVersionStamp(timestamp.seconds * 1_000_000L + timestamp.nanos / 1000)

        @JvmStatic
        fun decodeTimestamp(timestamp: com.google.protobuf.Timestamp): com.google.firebase.Timestamp =
            com.google.firebase.Timestamp(timestamp.seconds, timestamp.nanos)

        /** A query target's query: its parent's local path (a collection group when the query names one). */
        @JvmStatic
        fun decodeQueryTarget(parent: String, structuredQuery: Any?): Query {
            val path = ResourcePath.fromString(parent)
            val local = if (path.segments.size <= 5) ResourcePath.EMPTY else extractLocalPath(path)
            return Query(local, structuredQuery as? String)
        }

        /** Whether the path is a full name: projects/<p>/databases/<d>/documents/…. */
        @JvmStatic
        fun isValidPath(path: ResourcePath): Boolean =
            path.segments.size >= 4 && path.segments[0] == "projects" && path.segments[2] == "databases"

        /** The document path after "projects/p/databases/d/documents". */
        @JvmStatic
        fun extractLocalPath(path: ResourcePath): ResourcePath = ResourcePath(path.segments.drop(5))

        @JvmStatic
        fun decodeExpression(value: ProtoValue): Expression = Expression(value)
    }
}
