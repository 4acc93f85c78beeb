package async

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope launches run in. */
typealias Scope = CoroutineScope
