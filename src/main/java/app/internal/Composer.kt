package app.internal

import androidx.compose.runtime.CompositionLocalMap

/** Compose's Composer, under the names the shrunk files use (ComposerImpl is internal to Compose). */
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer

/** Composer.shouldExecute with its arguments in the shrunk files' order. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** Ends a node group (true) or a replace group (false). */
fun Composer.endGroup(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
