package coroutines

/** kotlinx's Deferred. */
typealias Deferred = kotlinx.coroutines.Deferred<Any?>
