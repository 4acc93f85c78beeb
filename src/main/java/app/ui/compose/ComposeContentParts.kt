package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

// Compose's Composer members under the names ComposeContentLambda calls them by.

/** shouldExecute with the skip bit first. */
fun Composer.shouldCompose(skipBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipBit)

fun Composer.nextSlot(): Any? = rememberedValue()

fun Composer.updateSlot(value: Any?) = updateRememberedValue(value)

val Composer.compoundKey: Int get() = compoundKeyHash

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** Starts a layout node (a reusable one, as Compose's Layout does). */
fun Composer.startNode() = startReusableNode()

fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Ends a node (true) or a group (false). */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** [this] provides [value]. */
fun <T> ProvidableCompositionLocal<T>.provide(value: T): ProvidedValue<T> = provides(value)

/** Composes an action (a dismiss or close button) for the box ComposeContentLambda kind 0 emits. */
fun interface ActionRenderer {
    fun render(action: () -> Unit, composer: Composer, changed: Int)
}
