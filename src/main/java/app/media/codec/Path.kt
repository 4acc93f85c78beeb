package app.media.codec

/** A path in the database tree, as its segments. */
class Path(private val segments: List<String>) {
    constructor(path: String) : this(path.split('/').filter { it.isNotEmpty() })

    fun asList(): List<String> = segments

    fun child(other: Path): Path = Path(segments + other.segments)

    override fun equals(other: Any?): Boolean = other is Path && segments == other.segments

    override fun hashCode(): Int = segments.hashCode()

    override fun toString(): String = segments.joinToString("/", prefix = "/")
}
