/*
 * Builds a full-screen overlay on an Activity whose look comes from a ReloadScreenConfiguration.
 * The options field has to be set before applyOptions runs, because applyOptions reads it once to
 * set the background and add an optional centered spinner.
 */
package reloadscreen

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

internal class ReloadScreenView(context: Activity) : FrameLayout(context, null, 0) {
  internal var imageView: ImageView? = null
  private val scope = CoroutineScope(Dispatchers.IO)

  internal var options: ReloadScreenConfiguration? = null

  internal companion object {
    /**
     * Hides any image view first, even when options is null. A spinner is added only when it is
     * enabled, and a new ProgressBar is created on every call.
     */
    fun applyOptions(view : ReloadScreenView) {
      view.imageView?.visibility = View.GONE

      val options = view.options
        ?: return

      view.setBackgroundColor(options.backgroundColor)

      if (!options.spinner.enabled) {
        return
      }
      val spinnerColor = options.spinner.color
      val spinnerSize = options.spinner.size
      val spinnerView = ProgressBar(view.context)
      spinnerView.isIndeterminate = true
      // With a size of 48 dp and a density of 2.0, the spinner is 96 by 96 pixels.
      val spinnerDimensions = view.dpToPx(spinnerSize.size)
      spinnerView.layoutParams = FrameLayout.LayoutParams(spinnerDimensions, spinnerDimensions).apply {
        gravity = Gravity.CENTER
      }
      spinnerView.indeterminateDrawable?.setTint(spinnerColor)
      view.addView(spinnerView)
    }
  }

  init {
    layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
  }

  /**
   * Converts by screen density and truncates toward zero, so 1.5 dp at density 2.75 gives 4 px.
   */
  private fun dpToPx(dp: Float): Int {
    val density = context.resources.displayMetrics.density
    return (dp * density).toInt()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops any coroutines started in the IO scope once the view leaves the window.
    scope.cancel(null)
  }
}
