package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatorMutex

/** A float animation's spec (Compose's AnimationSpec). */
typealias AnimSpec = AnimationSpec<Float>

typealias SheetAnimSpec = AnimSpec

object Animations {
    @JvmStatic
    fun floatAnimatable(initialValue: Float) = Animatable(initialValue)

    /** A guard letting one animation at a time run. */
    @JvmStatic
    fun newGuard() = MutatorMutex()
}
