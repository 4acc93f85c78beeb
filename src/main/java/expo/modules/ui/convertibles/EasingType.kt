package expo.modules.ui.convertibles

/** Easing of a tween animation spec, by its JS name. */
enum class EasingType(val value: String) {
    LINEAR("linear"),
    FAST_OUT_SLOW_IN("fastOutSlowIn"),
    FAST_OUT_LINEAR_IN("fastOutLinearIn"),
    LINEAR_OUT_SLOW_IN("linearOutSlowIn"),
    EASE("ease"),
}
