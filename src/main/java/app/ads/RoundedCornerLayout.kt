/*
 * A ConstraintLayout base class whose background is a dark, filled rounded-rectangle drawable. The
 * corner radius is 16 pixels until setCornerRadius changes it.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import ui.DensityProvider

abstract class RoundedCornerLayout(
    context: Context,
    val densityProvider: DensityProvider = DensityProvider(context)
) : ConstraintLayout(context, null, 0) {
    val backgroundDrawable = GradientDrawable()

    init {
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.cornerRadius = 16f
        backgroundDrawable.setColor(0xFF171C26.toInt())
        setBackgroundColor(Color.TRANSPARENT)
        background = backgroundDrawable
    }

    /**
     * The value is passed straight to the drawable as pixels; no density conversion is done here.
     */
    fun setCornerRadius(radius: Int) {
        backgroundDrawable.cornerRadius = radius.toFloat()
    }
}
