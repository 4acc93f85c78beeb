package ee

/** An ad view's holder (shrunk name): [b] its renderable. */
class c_2(@JvmField val b: Any?)
