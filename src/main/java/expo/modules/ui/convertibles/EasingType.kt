package expo.modules.ui.convertibles

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

/** Easing of a tween animation spec, by its JS name. */
enum class EasingType(val value: String) {
    LINEAR("linear"),
    FAST_OUT_SLOW_IN("fastOutSlowIn"),
    FAST_OUT_LINEAR_IN("fastOutLinearIn"),
    LINEAR_OUT_SLOW_IN("linearOutSlowIn"),
    EASE("ease");

    fun toEasing(): Easing = when (this) {
        LINEAR -> LinearEasing
        FAST_OUT_SLOW_IN -> FastOutSlowInEasing
        FAST_OUT_LINEAR_IN -> FastOutLinearInEasing
        LINEAR_OUT_SLOW_IN -> LinearOutSlowInEasing
        EASE -> EaseInOut
    }
}
