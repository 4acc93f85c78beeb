package app.model

/** A document's version (its read time). */
class DocVersion(@JvmField val seconds: Long, @JvmField val nanos: Int) : Comparable<DocVersion> {
    override fun compareTo(other: DocVersion): Int = compareValuesBy(this, other, { it.seconds }, { it.nanos })

    override fun equals(other: Any?): Boolean = other is DocVersion && other.seconds == seconds && other.nanos == nanos

    override fun hashCode(): Int = (seconds * 31 + nanos).toInt()

    companion object {
        @JvmField
        val NONE = DocVersion(0, 0)
    }
}

/** A document as the local store holds it: found (with data), known missing, or not known. */
class EvalInput(@JvmField val key: Any?, @JvmField val version: DocVersion, @JvmField val data: Map<String, Any?>?, @JvmField val missing: Boolean) {
    fun isFoundDocument(): Boolean = data != null

    fun isNoDocument(): Boolean = missing

    companion object {
        /** A document not known yet. */
        @JvmStatic
        fun empty(key: Any?) = EvalInput(key, DocVersion.NONE, null, false)
    }
}

/** Where an index stands: the read time and key of the last document, and the last batch. */
class OffsetMark(@JvmField val readTime: DocVersion, @JvmField val documentKey: Any?, @JvmField val batchId: Int) {
    /** Ordered by read time, then key (as text), then batch. */
    fun compareWith(other: OffsetMark): Int {
        val byTime = readTime.compareTo(other.readTime)
        if (byTime != 0) return byTime
        val byKey = documentKey.toString().compareTo(other.documentKey.toString())
        return if (byKey != 0) byKey else batchId.compareTo(other.batchId)
    }

    companion object {
        @JvmStatic
        fun fromDocument(document: EvalInput) = OffsetMark(document.version, document.key, -1)
    }
}
