package H

/** A mouse-wheel scroll delta (shrunk name), in px along the scroll's orientation. */
class C0_2(@JvmField val a: Float)
