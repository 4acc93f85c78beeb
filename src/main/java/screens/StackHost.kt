/*
 * An interface for a stack host that can be asked to update.
 */
package screens

interface StackHost {
    fun update()
}
