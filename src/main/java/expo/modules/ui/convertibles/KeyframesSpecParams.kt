package expo.modules.ui.convertibles

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.keyframes

/**
 * Record filled from JS through KeyframesSpecParamsBinder (fields in its index order).
 */
data class KeyframesSpecParams(
    var durationMillis: Int = 300,
    var delayMillis: Int = 0,
) {
    /**
     * A keyframes animation of durationMillis, starting after delayMillis. raw is the JS map the
     * params came from; its "keyframes" map gives each keyframe's value by its time in ms.
     */
    fun toAnimationSpec(raw: Map<*, *>): AnimationSpec<Float> {
        val frames = raw["keyframes"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
        return keyframes {
            durationMillis = this@KeyframesSpecParams.durationMillis
            delayMillis = this@KeyframesSpecParams.delayMillis
            for ((time, value) in frames) {
                val at = (time as? String)?.toIntOrNull() ?: (time as? Number)?.toInt() ?: continue
                (value as? Number ?: continue).toFloat() at at
            }
        }
    }
}
