package app.media

import androidx.compose.animation.core.Easing

public class KeyedValue(public val value: Float?, easing: Easing) {
    public var easing: Easing = easing

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is KeyedValue -> false
        else -> other.value as Any? == value && other.easing == easing
    }

    /**
     * hashCode treats a null value as 0, matching equals, which accepts null.
     */
    override fun hashCode(): Int = CommonUtils.combineHash(0, (value?.hashCode() ?: 0) * 31, 31) + easing.hashCode()
}
