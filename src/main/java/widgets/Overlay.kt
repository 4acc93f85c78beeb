/*
 * Declares a single dismiss call, taking no arguments, returning nothing.
 */
package widgets

interface Overlay {
    fun dismiss()
}
