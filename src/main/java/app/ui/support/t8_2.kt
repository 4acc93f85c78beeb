package app.ui.support

import kotlinx.coroutines.CancellableContinuation

/** A state that a coroutine waits on (shrunk name): [d] is the waiting continuation, if any. */
class t8_2 {
    @JvmField var d: CancellableContinuation<Any?>? = null
}
