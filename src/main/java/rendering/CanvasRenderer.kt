/*
 * A single-method canvas drawer; draw runs the renderer on the canvas and returns Unit typed as
 * Any?.
 */
package rendering

import android.graphics.Canvas

/** Draws on a canvas. */
fun interface CanvasRenderer {
    fun render(canvas: Canvas)

    companion object {
        @JvmStatic
        fun draw(renderer: CanvasRenderer, canvas: Canvas): Any? {
            renderer.render(canvas)
            return Unit
        }
    }
}
