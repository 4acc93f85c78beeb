package app.media

import androidx.compose.animation.core.Easing as EasingCurve

public class KeyedValue(public val value: Float?, easing: EasingCurve) {
    public var easing: EasingCurve = easing

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is KeyedValue -> false
        else -> other.value as Any? == value && other.easing == easing
    }

    /**
     * hashCode requires a non-null value; equals alone accepts null.
     */
    override fun hashCode(): Int = CommonUtils.combineHash(0, value!!.hashCode() * 31, 31) + easing.hashCode()
}
