package app.ui.input

/** A drag event handed down a node tree, at [x], [y]. */
class InputSignal(@JvmField val x: Float, @JvmField val y: Float)
