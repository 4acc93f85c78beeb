package interaction

/** Whether a bar's action button can be pressed. */
class ButtonState(val enabled: Boolean)
