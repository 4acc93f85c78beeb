/*
 * A drawable that keeps its animation backend but draws nothing, because draw and setColorFilter
 * are empty and setAlpha only records the value.
 */
package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import inactivity.InactivityBackend

/** A drawable showing an animation through its backend. */
class AnimatedFrameDrawable(@JvmField val backend: InactivityBackend) : Drawable() {
    private var alphaValue = 255

    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Always reports translucent, whatever alpha was set.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
