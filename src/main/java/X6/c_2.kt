package X6

/** The animated images' shared helper (shrunk name). */
typealias c_2 = drawables.AnimationUtil
