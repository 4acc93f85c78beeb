package expo.modules.ui.convertibles

/** Record of a tween animation spec (SpecClassProvider index 1); no easing means the default (fast-out-slow-in). */
data class TweenSpecParams(
    var durationMillis: Int = 300,
    var delayMillis: Int = 0,
    var easing: EasingType? = null,
)
