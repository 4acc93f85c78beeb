package app.media

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** One animation of an infinite transition: its current values, animation and frame flags. */
class SessionCallbackHolder(val redrawSignal: RedrawSignal) {
    var initialValue: Float? = null
    var targetValue: Float? = null
    var animation: ValueAnimation? = null
    var isFinished: Boolean = false
    var isDirty: Boolean = false
}

/** The transition's flag that its animations need a new frame. */
class RedrawSignal {
    val pending: MutableState<Boolean> = mutableStateOf(false)

    /** The transition's running animations (Compose's InfiniteTransition._animations). */
    val sessions: MutableList<SessionCallbackHolder> = ArrayList()
}

/** An animation of [spec] from [initialValue] to [targetValue] (Compose's TargetBasedAnimation). */
class ValueAnimation(
    val spec: AnimationFactory,
    val converter: ValueConverter,
    val initialValue: Float?,
    val targetValue: Float?,
    val initialVelocity: Any?,
)

/** The value converters (Compose's VectorConverter for floats). */
object Converters {
    @JvmField
    val floatConverter: ValueConverter = ValueConverter({ it as Float }, { it })
}
