package shadow

import android.view.View
import android.view.ViewGroup

/**
 * The React Native shadow node of a view (Expo's ShadowNodeProxy): a size measured by Compose is
 * handed to it, and the view takes it in pixels.
 */
class ShadowNodeProxy(private val view: View) {
    fun dispatch(command: ShadowNodeCommand) {
        view.post(command)
    }

    /** Sets the view's size in dp; a NaN leaves that dimension as it is. */
    fun setViewSize(width: Double, height: Double) {
        val density = view.resources.displayMetrics.density
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!width.isNaN()) params.width = (width * density).toInt()
        if (!height.isNaN()) params.height = (height * density).toInt()
        view.layoutParams = params
    }
}
