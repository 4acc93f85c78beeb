/*
 * Declares a single refresh call for whatever implements an indicator.
 */
package widgets

interface Indicator {
    fun refresh()
}
