package model

import app.firestore.model.DocumentKey
import proto.ProtoValue

/** A document's fields as Firestore values. */
class ObjectData(@JvmField val fields: Map<String, ProtoValue>) {
    constructor() : this(emptyMap())

    companion object {
        @JvmStatic
        fun fromMap(fields: Map<String, ProtoValue>): ObjectData = ObjectData(LinkedHashMap(fields))
    }
}

/**
 * A document in the local store: its key, version and data; [documentType] 0 invalid, 1 found,
 * 3 missing, 4 unknown; [documentState] 2 when it has committed mutations.
 */
class MutableDoc(@JvmField val key: DocumentKey) {
    @JvmField
    var version: SnapshotVersionStamp = SnapshotVersionStamp(0L)

    @JvmField
    var documentType: Int = 0

    @JvmField
    var data: ObjectData = ObjectData()

    @JvmField
    var documentState: Int = 0

    fun convertToFound(version: SnapshotVersionStamp, data: ObjectData): MutableDoc {
        this.version = version
        documentType = 1
        this.data = data
        documentState = 0
        return this
    }

    companion object {
        @JvmStatic
        fun newNoDocument(key: DocumentKey, version: SnapshotVersionStamp): MutableDoc =
            MutableDoc(key).apply {
                this.version = version
                documentType = 3
            }
    }
}

/** A field path: its dot-separated segments. */
class FieldPath(@JvmField val segments: List<String>) {
    override fun toString(): String = segments.joinToString(".")

    companion object {
        @JvmStatic
        fun parse(path: String): FieldPath = FieldPath(path.split('.'))
    }
}

/** One segment of a field index: kind 1 ascending, 2 descending, 3 contains; the field. */
class IndexSegment(@JvmField val kind: Int, @JvmField val fieldPath: FieldPath)
