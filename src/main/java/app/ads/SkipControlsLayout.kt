/*
 * Builds a constraint layout that places a timer chip, a skip button and a close button in one
 * shared square slot, each hidden at first. The three content descriptions let the layout take its
 * accessibility label from whichever child is visible. The two callbacks go to the skip and close
 * buttons.
 */
package app.ads

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import constraints.ConstraintBuilder
import constraints.ConstraintParams
import display.DensityProvider

internal class SkipControlsLayout(
    context: Context,
    val timerContentDescription: String,
    val closeContentDescription: String,
    val skipContentDescription: String,
    onCloseClicked: ClickCallback,
    onSkipClicked: ClickCallback
) : ConstraintLayout(context, null, 0) {

    val timerChipView: TimerChipView
    val closeButton: CloseButton
    val skipButton: SkipButton

    init {
        DensityProvider(context)
        id = View.generateViewId()
        layoutParams = ConstraintParams(-2, -2)
        // Converts 28dp to pixels and truncates the result; at a density of 1.5 this is 42 px.
        val buttonSize = (28 * context.resources.displayMetrics.density).toInt()

        timerChipView = TimerChipView(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintParams(buttonSize, buttonSize)
            visibility = View.GONE
        }
        addView(timerChipView)

        skipButton = SkipButton(context, onSkipClicked).apply {
            id = View.generateViewId()
            layoutParams = ConstraintParams(buttonSize, buttonSize)
            visibility = View.GONE
        }
        addView(skipButton)

        closeButton = CloseButton(context, onCloseClicked).apply {
            id = View.generateViewId()
            layoutParams = ConstraintParams(buttonSize, buttonSize)
            visibility = View.GONE
        }
        // Added last, so the close button is drawn above the skip button and the timer chip where
        // they overlap.
        addView(closeButton)

        // The cloned state holds the ids of all three views added above. Each child is then
        // connected side for side to id 0 on sides 1 to 4, so all three share one position.
        ConstraintBuilder().apply {
            clone(this@SkipControlsLayout)
            val children = listOf(timerChipView.id, skipButton.id, closeButton.id)
            for (childId in children) {
                connect(childId, 1, 0, 1)
                connect(childId, 2, 0, 2)
                connect(childId, 3, 0, 3)
                connect(childId, 4, 0, 4)
            }
            applyTo(this@SkipControlsLayout)
        }

        // Evaluated once during init, while all three children are still GONE, so this yields null
        // here and the two flags below become false. When several children are visible, the label
        // is chosen in the order timer, then close, then skip.
        contentDescription =
            when {
                timerChipView.visibility == View.VISIBLE -> timerContentDescription
                closeButton.visibility == View.VISIBLE -> closeContentDescription
                skipButton.visibility == View.VISIBLE -> skipContentDescription
                else -> null
            }
        isFocusable = contentDescription != null
        isClickable = contentDescription != null
    }
}
