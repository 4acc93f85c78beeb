package n0

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The predictive back easing (shrunk name). */
object PredictiveBackEasing {
    private val easing = CubicBezierEasing(0.1f, 0.1f, 0f, 1f)

    @JvmStatic
    fun a(progress: Float): Float = easing.transform(progress)
}

/** The edge a back swipe starts from (shrunk name). */
enum class SwipeEdge { Left, Right, None }

/** A back gesture's state (shrunk name): touch position, progress and edge. */
data class BackGestureState(val touchX: Float, val touchY: Float, val progress: Float, val swipeEdge: SwipeEdge)

/** Navigation's back gesture holder (shrunk name): the gesture in progress [a]. */
class BackGestureHolder {
    @JvmField val a: MutableState<BackGestureState?> = mutableStateOf(null)
}
