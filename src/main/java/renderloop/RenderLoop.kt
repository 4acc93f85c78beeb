/*
 * Something advanced one step at a time by calling step.
 */
package renderloop

interface RenderLoop {
    fun step()
}
