package app.model

/** A slash-separated path of a collection or document, by its segments. */
class ResourcePath(@JvmField val segments: List<String>) {
    fun append(path: String): ResourcePath = ResourcePath(segments + fromString(path).segments)

    fun length(): Int = segments.size

    /** Whether [other] is a document or collection directly below this path. */
    fun isImmediateParentOf(other: ResourcePath): Boolean =
        other.segments.size == segments.size + 1 && other.segments.subList(0, segments.size) == segments

    fun lastSegment(): String = segments.last()

    override fun equals(other: Any?): Boolean = other is ResourcePath && other.segments == segments

    override fun hashCode(): Int = segments.hashCode()

    override fun toString(): String = segments.joinToString("/")

    companion object {
        @JvmField
        val EMPTY = ResourcePath(emptyList())

        @JvmStatic
        fun fromString(path: String): ResourcePath = ResourcePath(path.split('/').filter { it.isNotEmpty() })
    }
}
