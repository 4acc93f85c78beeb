package H

/** A mouse-wheel scroll delta, in px along the scroll's orientation. */
class MouseWheelDelta(@JvmField val a: Float)
