/*
 * A coroutine context element that acts as its own one-element context, identified by the shared
 * companion key. fold applies the operation once to the element itself, and lookup, removal and
 * combining keep the interface's default behaviour.
 */
package app.internal

import kotlin.coroutines.CoroutineContext

class CoroutineKeyElement : CoroutineContext.Element {
    companion object {
        @JvmField
        val key = EmptySlot(6)
    }

    override val key: CoroutineContext.Key<*>
        get() = Companion.key

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
