/*
 * Base for call-to-action views. At construction each instance gets a fresh view id, wrap-content
 * size and 16dp horizontal and 4dp vertical padding. Subclasses decide how content is loaded and
 * which inner views are registered with an impression tracker.
 */
package app.ads

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseCtaView(
    context: Context,
    onCtaClicked: CtaClickCallback
) : RoundedCornerLayout(context) {

    val onCtaClicked: () -> Unit = onCtaClicked

    init {
        id = View.generateViewId()
        // -2 is WRAP_CONTENT for both width and height.
        layoutParams = ConstraintLayout.LayoutParams(-2, -2)
        setPadding(Dimensions.dpToPx(16), Dimensions.dpToPx(4), Dimensions.dpToPx(16), Dimensions.dpToPx(4))
    }

    abstract fun loadContent(renderConfig: RenderConfig)

    /**
     * Attach internal views to the provided tracker with the given [purpose].
     */
    abstract fun trackViews(tracker: ImpressionTracker, purpose: TrackingPurpose)

    fun setCustomContentDescription(description: String) {
        this.contentDescription = description
    }
}
