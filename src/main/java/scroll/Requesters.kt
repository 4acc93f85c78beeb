package scroll

import kotlinx.coroutines.CoroutineScope

/** A node asking its ancestors to bring it into view; [provided] holds what it offers its descendants, by key. */
class RequesterNode(@JvmField val parent: RequesterNode?, private val scope: CoroutineScope) {
    @JvmField
    val provided = HashMap<Any, Any>()

    fun coroutineScope(): CoroutineScope = scope
}

/** The bounds to reveal of [node]: the packed point (x in the high half) it asked for. */
class BoundsProvider(@JvmField val node: RequesterNode, @JvmField val point: Long) : () -> Long {
    override fun invoke(): Long = point
}
