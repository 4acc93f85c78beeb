package app.internal

import app.dispatch4.MapBuilder

/** The holder of a composition local's value (internal to Compose). */
interface LocalValueHolder<T>

/** A persistent map of composition locals, which gives a builder. */
interface PersistentLocalMap {
    fun builder(): MapBuilder
}
