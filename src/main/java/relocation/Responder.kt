package relocation

import scroll.BoundsProvider
import scroll.RequesterNode

/** Brings a descendant's bounds into view. */
fun interface Responder {
    fun bringIntoView(node: RequesterNode, bounds: BoundsProvider)
}

/** The key ancestors offer their [Responder] under. */
object ResponderKey {
    @JvmField
    val KEY = Any()
}
