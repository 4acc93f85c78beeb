package H

import kotlinx.coroutines.CancellableContinuation

/** A frame request: the continuation [b] waiting for it. */
class FrameRequest(@JvmField val b: CancellableContinuation<Unit>)
