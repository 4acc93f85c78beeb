package app.bridge3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/** Composer.shouldExecute with the shrunk code's argument order (flags' low bit, then changed). */
@OptIn(InternalComposeApi::class)
internal fun Composer.shouldExecute(mask: Int, changed: Boolean): Boolean = shouldExecute(changed, mask)
