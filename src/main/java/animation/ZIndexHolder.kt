package animation

/** A node's z-index, read as it changes. */
class ZIndexHolder(@JvmField val zIndex: FloatSource)

/** Gives a float. */
fun interface FloatSource {
    fun floatValue(): Float
}
