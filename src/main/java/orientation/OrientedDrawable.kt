/*
 * Wraps a drawable so it draws as its EXIF orientation says. draw saves the canvas, rotates it
 * about the bounds' center, and mirrors along one axis for flip, transpose and transverse
 * orientations. It then lets the wrapped drawable draw and restores the canvas.
 */
package orientation

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.exifinterface.media.ExifInterface

/** Draws [drawable] turned by [rotationAngle] degrees and mirrored as its EXIF orientation says. */
class OrientedDrawable(drawable: Drawable, private val rotationAngle: Int, private val exifOrientation: Int) : DrawableWrapperCompat(drawable) {
    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        val b = bounds
        // Only a positive angle turns the canvas; zero or a negative angle draws unturned.
        canvas.rotate(if (rotationAngle > 0) rotationAngle.toFloat() else 0f, b.exactCenterX(), b.exactCenterY())
        when (exifOrientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_TRANSPOSE -> canvas.scale(-1f, 1f, b.exactCenterX(), b.exactCenterY())
            ExifInterface.ORIENTATION_FLIP_VERTICAL, ExifInterface.ORIENTATION_TRANSVERSE -> canvas.scale(1f, -1f, b.exactCenterX(), b.exactCenterY())
        }
        super.draw(canvas)
        // Restoring to the saved count undoes both the rotate and the scale, so later drawing on
        // the same canvas is untouched.
        canvas.restoreToCount(save)
    }
}
