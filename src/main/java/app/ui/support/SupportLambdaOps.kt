package app.ui.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import runtime.ComposeOps

/** Compose's composer members under the shrunk names DispatchLambda's layouts use. */
internal fun Composer.a0() = startReusableNode()

internal fun Composer.k(factory: () -> Any?) = createNode(factory)

internal fun Composer.k0() = useNode()

internal val Composer.S: Boolean get() = inserting

internal val Composer.T: Int get() = compoundKeyHash

internal fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** Updater.set. */
internal fun r0.h_2.E(value: Any?, setter: Function2<Any?, Any?, Unit>, composer: Composer) = ComposeOps.set(value, setter, composer)

/** What runs on the node once it is attached. */
internal fun r0.h_2.z(composer: Composer, block: Function1<Any?, Unit>) = ComposeOps.applyOnAttach(composer, block)

/** Records [value], leaving slot [index] of [slots]. */
internal fun r0.h_2.D(slots: u0.k_2, index: Int, value: Any?) = slots.D(index, value)

/** MutableVector.add. */
internal fun vector.ObjectVector.b(item: Any?) = add(item)
