package app.ui.support

/** An animation's target (shrunk name): [b] the spec it runs with. */
class P5_2(@JvmField val b: Any?)
