package com.facebook.react.bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/** Composer.shouldExecute with the shrunk code's argument order (flags' low bit, then changed). */
@OptIn(InternalComposeApi::class)
internal fun Composer.shouldExecute(mask: Int, changed: Boolean): Boolean = shouldExecute(changed, mask)

/** Ends a replace group (false) or a node (true). */
internal fun Composer.endGroup(node: Boolean) {
    if (node) endNode() else endReplaceGroup()
}

/** Starts a replace group under key. */
internal fun Composer.startGroup(key: Int) = startReplaceGroup(key)
