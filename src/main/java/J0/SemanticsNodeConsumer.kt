package J0

import androidx.compose.ui.semantics.SemanticsNode

/** Takes semantics nodes by index; [h] is told each time one is taken. */
@Suppress("ClassName")
interface SemanticsNodeConsumer {
    val h: Signal

    fun i(index: Int, node: SemanticsNode)
}

/** Told that something happened. */
fun interface Signal {
    fun f(value: Unit): Any?
}
