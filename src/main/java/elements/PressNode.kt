package elements

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * A clickable node's presses: the key presses in [activePresses], the pointer press [currentPress];
 * CallbackDispatcher 0 cancels them all when the node is disabled.
 */
class PressNode(@JvmField var source: MutableInteractionSource?, private val scope: CoroutineScope) {
    @JvmField
    val activePresses = PressSet()

    @JvmField
    var currentPress: PressInteraction.Press? = null

    @JvmField
    var active = false

    fun coroutineScope(): CoroutineScope = scope

    fun onActivated() {
        active = true
    }

    fun onDeactivated() {
        active = false
    }
}

/**
 * A set laid out as Compose's scatter sets are: [elements] in slots, [metadata] one byte a slot (below
 * 128 occupied, 0x80 empty), eight to a word; the last group has seven slots and the sentinel 0xFF.
 */
class PressSet {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(7)

    @JvmField
    var metadata: LongArray = emptyMetadata(1)

    private fun emptyMetadata(groups: Int): LongArray {
        val words = LongArray(groups + 1) { EMPTY_GROUP }
        words[groups - 1] = words[groups - 1] or (0xFFL shl 56)
        return words
    }

    private fun isOccupied(slot: Int): Boolean = (metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFFL < 128L

    private fun mark(slot: Int, byte: Long) {
        val shift = (slot and 7) shl 3
        metadata[slot shr 3] = (metadata[slot shr 3] and (0xFFL shl shift).inv()) or (byte shl shift)
    }

    fun add(element: Any) {
        if (elements.indices.any { isOccupied(it) && elements[it] == element }) return
        val free = elements.indices.firstOrNull { !isOccupied(it) }
        if (free == null) {
            val old = elements.filterIndexed { index, _ -> isOccupied(index) }
            val groups = metadata.size - 1
            elements = arrayOfNulls(groups * 16 - 1)
            metadata = emptyMetadata(groups * 2)
            old.forEach { add(it!!) }
            add(element)
            return
        }
        elements[free] = element
        mark(free, 0L)
    }

    fun remove(element: Any) {
        val slot = elements.indices.firstOrNull { isOccupied(it) && elements[it] == element } ?: return
        elements[slot] = null
        mark(slot, 0x80L)
    }

    fun clear() {
        elements.fill(null)
        metadata = emptyMetadata(metadata.size - 1)
    }

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}

/** Kinds 0 and 1: tells the node's interaction source that [press] was cancelled. */
class ReleaseTask(
    @JvmField val node: PressNode,
    @JvmField val press: PressInteraction.Press,
    @JvmField val continuation: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        node.source?.tryEmit(PressInteraction.Cancel(press))
        return Unit
    }
}

/** Asks [responder] to bring the requester [node]'s bounds at [point] into view. */
class RevealTask(
    @JvmField val node: scroll.RequesterNode,
    @JvmField val point: Long,
    @JvmField val responder: relocation.Responder,
    @JvmField val provider: scroll.BoundsProvider,
    @JvmField val continuation: kotlin.coroutines.Continuation<*>?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        responder.bringIntoView(node, provider)
        return Unit
    }
}
