/*
 * Tells whether two pointer ids are the same by plain value equality.
 */
package pointer

object PointerIds {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second
}
