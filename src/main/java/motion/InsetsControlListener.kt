package motion

/** Told when control of a window insets animation is granted or lost. */
interface InsetsControlListener
