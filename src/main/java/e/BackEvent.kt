package e

/** A back gesture event (shrunk name): touch x [a] and y [b], progress [c], swipe edge [d] (0 left, 1 right). */
class BackEvent(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Int)
