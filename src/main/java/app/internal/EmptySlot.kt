package app.internal

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine-context key told apart by its number; CoroutineKeyElement's companion holds the one
 * with number 6, so every CoroutineKeyElement is found under that single key.
 */
class EmptySlot(@JvmField val kind: Int) : CoroutineContext.Key<CoroutineContext.Element>
