/*
 * Copies any Iterable into a new ArrayList, keeping iteration order.
 */
package lists

object ListCopies {
    @JvmStatic
    fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())
}
