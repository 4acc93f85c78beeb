package app.internal

/** Compose's composer under another shrunk name; its members below carry the shrunk files' names. */
typealias J_2 = androidx.compose.runtime.Composer

/** startReplaceGroup. */
fun J_2.X(key: Int) = startReplaceGroup(key)

/** changed. */
fun J_2.h(value: Any?): Boolean = changed(value)

/** changedInstance. */
fun J_2.f(value: Any?): Boolean = changedInstance(value)

/** rememberedValue. */
fun J_2.L(): Any? = rememberedValue()

/** updateRememberedValue. */
fun J_2.h0(value: Any?) = updateRememberedValue(value)

/** Ends a node group (true) or a replace group (false). */
fun J_2.p(node: Boolean) = endGroup(node)

/** shouldExecute with the skip bit first. */
fun J_2.O(skipBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipBit)

/** skipToGroupEnd. */
fun J_2.R() = skipToGroupEnd()

/** startRestartGroup. */
fun J_2.Y(key: Int): J_2 = startRestartGroup(key)

/** skipping. */
fun J_2.A(): Boolean = skipping

/** endRestartGroup. */
fun J_2.r(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()

/** consume. */
fun <T> J_2.j(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

/** applyCoroutineContext: the context LaunchedEffect's coroutines run in. */
val J_2.R: kotlin.coroutines.CoroutineContext get() = applyCoroutineContext

/** The restart block a group's scope runs to compose again: a (composer, changed flags) function. */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    set(block) = updateScope(block as (androidx.compose.runtime.Composer, Int) -> Unit)
