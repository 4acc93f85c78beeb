package app.ui.support

class RoundedPoint(@JvmField val offset: Long, @JvmField val radius: J2.a_2) {
    /**
     * Uses J2.a_2.c as the radius when only an offset is given.
     */
    constructor(offset: Long) : this(offset, J2.a_2.c)

    override fun hashCode(): Int {
        return radius.hashCode() + offset.hashCode() * 31
    }
    override fun equals(other: Any?): Boolean {
        return this === other || (other is RoundedPoint && N0.a_2.b(offset, other.offset) && radius == other.radius)
    }
    override fun toString(): String {
        return "PointNRound(o=${N0.a_2.h(offset)}, r=$radius)"
    }
}
