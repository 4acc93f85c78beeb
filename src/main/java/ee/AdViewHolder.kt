package ee

/** An ad view's holder (shrunk name): [b] its renderable. */
class AdViewHolder(@JvmField val b: Any?)
