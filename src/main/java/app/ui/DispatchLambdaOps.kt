package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.semantics.SemanticsNode

/** Compose's members under the shrunk names DispatchLambda's kinds use. */
internal val SemanticsNode.f: Int get() = id

internal fun androidx.collection.IntSet.c(element: Int): Boolean = contains(element)

internal fun <T : Any> SnapshotStateObserver.c(scope: T, onChanged: (T) -> Unit, block: () -> Unit) = observeReads(scope, onChanged, block)

/** startReusableGroup with ReusableContentHost's key. */
internal fun androidx.compose.runtime.Composer.Z(dataKey: Any?) = startReusableGroup(207, dataKey)

/** changed. */
internal fun androidx.compose.runtime.Composer.g(value: Boolean): Boolean = changed(value)

