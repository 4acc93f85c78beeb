/*
 * Declares setActive, one boolean in and nothing out, like Toggle.
 */
package widgets

interface Switcher {
    fun setActive(active: Boolean)
}
