package Gl

/** A cancellable continuation waiting for a frame (shrunk name). */
typealias l_2 = kotlinx.coroutines.CancellableContinuation<Unit>
