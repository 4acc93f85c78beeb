/*
 * Stores a path as its list of segments. The string constructor splits on '/' and drops empty
 * parts, so "/a//b/" becomes [a, b]. Equality and hashing compare segments, and toString adds a
 * leading slash, so EMPTY prints as "/".
 */
package app.media.codec

import snapshot.ChildKey

/** A path in the database tree, as its segments (also core.Path). */
class Path(private val segments: List<String>) {
    constructor(path: String) : this(path.split('/').filter { it.isNotEmpty() })

    constructor(key: ChildKey) : this(listOf(key.key))

    fun asList(): List<String> = segments

    fun front(): ChildKey? = segments.firstOrNull()?.let { ChildKey(it) }

    /**
     * Popping the front of an empty path returns that same path instead of failing.
     */
    fun popFront(): Path = if (segments.isEmpty()) this else Path(segments.drop(1))

    fun child(key: ChildKey?): Path = Path(segments + key!!.key)

    fun child(other: Path): Path = Path(segments + other.segments)

    override fun equals(other: Any?): Boolean = other is Path && segments == other.segments

    override fun hashCode(): Int = segments.hashCode()

    override fun toString(): String = segments.joinToString("/", prefix = "/")

    companion object {
        @JvmField
        val EMPTY = Path(emptyList<String>())
    }
}
