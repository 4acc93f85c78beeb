package core

import snapshot.ChildKey

/** A path in the database tree: its keys, first to last. */
class Path(private val keys: List<ChildKey>) {
    constructor(key: ChildKey) : this(listOf(key))

    fun front(): ChildKey? = keys.firstOrNull()

    fun popFront(): Path = if (keys.isEmpty()) this else Path(keys.drop(1))

    fun child(key: ChildKey?): Path = Path(keys + key!!)

    override fun equals(other: Any?): Boolean = other is Path && other.keys == keys

    override fun hashCode(): Int = keys.hashCode()

    override fun toString(): String = if (keys.isEmpty()) "/" else keys.joinToString("/", "/")

    companion object {
        @JvmField
        val EMPTY = Path(emptyList())
    }
}
