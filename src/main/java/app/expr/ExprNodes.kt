package app.expr

/** An expression node before it gets an id. */
class Node2

/** A node with the id it was given and the function it was wrapped with. */
class IdentifiedNode(@JvmField val id: Int, @JvmField val node: Node2, @JvmField val function: Function1<Any?, Any?>)

/** The shared counter that gives nodes their ids, under [lock]. */
object IdCounter {
    @JvmField
    val lock = Any()

    @JvmField
    var nextId = 0
}
