package app.internal

import app.dispatch4.MapBuilder

/** Compose's CompositionLocal under the shrunk name. */
typealias u0_2<T> = androidx.compose.runtime.CompositionLocal<T>

/** The holder of a composition local's value (internal to Compose). */
@Suppress("ClassName")
interface U0_2<T>

/** A persistent map of composition locals, which gives a builder. */
@Suppress("ClassName")
interface r0_2 {
    fun builder(): MapBuilder
}
