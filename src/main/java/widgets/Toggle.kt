/*
 * Declares setActive, matching Switcher's signature but as a distinct type.
 */
package widgets

interface Toggle {
    fun setActive(active: Boolean)
}
