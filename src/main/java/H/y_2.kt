package H

import kotlinx.coroutines.CancellableContinuation

/** A frame request (shrunk name): the continuation [b] waiting for it. */
class y_2(@JvmField val b: CancellableContinuation<Unit>)
