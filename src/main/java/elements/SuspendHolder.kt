/*
 * Pairs hover start and hover end interactions for a pointer-input node, keeping at most one open
 * HoverStart in holder and emitting to channel. Main-pass pointer events of type 4 or 5 launch
 * ItemSink coroutines with modes 0 and 1. Detach and pointer cancel end any open hover without
 * suspending. channel must be set before any event arrives.
 */
package elements

import app.compose.lambda.CoroutineBuilders
import interaction.HoverEnd
import interaction.HoverStart
import interaction.InteractionSink
import modifier.NodeBase
import pointer.PointerEvent
import pointer.PointerPass
import tree.PointerInputNode

class SuspendHolder : NodeBase(), PointerInputNode {
    lateinit var channel: InteractionSink

    @JvmField
    var holder: HoverStart? = null

    companion object {
        @JvmStatic
        suspend fun acquireHolder(node: SuspendHolder) {
            if (node.holder == null) {
                val holder = HoverStart()
                // holder is assigned only after emit returns, so an emit that is cancelled leaves
                // no hover recorded.
                node.channel.emit(holder)
                node.holder = holder
            }
        }

        @JvmStatic
        suspend fun releaseHolder(node: SuspendHolder) {
            node.holder?.let { HoverEnd(it).let { e -> node.channel.emit(e) }; node.holder = null }
        }
    }

    override fun onDetached() {
        releaseNow()
        super.onDetached()
    }

    override fun onPointerEvent(event: PointerEvent, pass: PointerPass, bounds: Long) {
        if (pass == PointerPass.Main) {
            when (event.type) {
                4 -> CoroutineBuilders.launch(coroutineScope(), null, null, ItemSink(this, null, 0), 3)
                5 -> CoroutineBuilders.launch(coroutineScope(), null, null, ItemSink(this, null, 1), 3)
            }
        }
    }

    override fun onPointerCancel() {
        releaseNow()
    }

    fun releaseNow() {
        // tryEmit is used because the detach and cancel callbacks are not suspending. holder is
        // then cleared so a later release emits nothing.
        holder?.let { channel.tryEmit(HoverEnd(it)); holder = null }
    }
}
