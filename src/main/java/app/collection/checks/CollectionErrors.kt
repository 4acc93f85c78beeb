/*
 * Throws an IndexOutOfBoundsException with the given message and never returns normally.
 */
package app.collection.checks

object CollectionErrors {
    @JvmStatic
    fun throwIndexOutOfBounds(message: String) {
        throw IndexOutOfBoundsException(message)
    }
}
