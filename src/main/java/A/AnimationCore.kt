package A

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/** Animation-core statics: [j] the Float converter. */
@Suppress("ClassName")
object AnimationCore {
    @JvmField
    val j: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

/** Animatable(initialValue, typeConverter, visibilityThreshold) (the last argument says which were left out). */
fun d_2(initialValue: Float, converter: TwoWayConverter<Float, AnimationVector1D>, visibilityThreshold: Float?, defaults: Int) =
    Animatable(initialValue, converter, visibilityThreshold)
