package app.internal

import androidx.compose.runtime.Composer

/* Compose's composer members under the names the shrunk files call them by. */

/** startReplaceGroup. */
fun Composer.X(key: Int) = startReplaceGroup(key)

/** changed. */
fun Composer.h(value: Any?): Boolean = changed(value)

/** changedInstance. */
fun Composer.f(value: Any?): Boolean = changedInstance(value)

/** rememberedValue. */
fun Composer.L(): Any? = rememberedValue()

/** updateRememberedValue. */
fun Composer.h0(value: Any?) = updateRememberedValue(value)

/** Ends a node group (true) or a replace group (false). */
fun Composer.p(node: Boolean) = endGroup(node)

/** shouldExecute with the skip bit first. */
fun Composer.O(skipBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipBit)

/** skipToGroupEnd. */
fun Composer.R() = skipToGroupEnd()

/** startRestartGroup. */
fun Composer.Y(key: Int): Composer = startRestartGroup(key)

/** skipping. */
fun Composer.A(): Boolean = skipping

/** endRestartGroup. */
fun Composer.r(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()

/** consume. */
fun <T> Composer.j(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

/** applyCoroutineContext: the context LaunchedEffect's coroutines run in. */
val Composer.R: kotlin.coroutines.CoroutineContext get() = applyCoroutineContext

/** The restart block a group's scope runs to compose again: a (composer, changed flags) function. */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    set(block) = updateScope(block as (androidx.compose.runtime.Composer, Int) -> Unit)
