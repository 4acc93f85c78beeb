/*
 * Declares refresh, the same shape as Indicator's, on another type.
 */
package widgets

interface Panel {
    fun refresh()
}
