package app.internal

import androidx.compose.runtime.RecomposeScope

/** Compose's Composer under the shrunk files' name. */
typealias n = androidx.compose.runtime.Composer

/** A recompose scope as the shrunk files see it. */
interface v0_2

/**
 * A recompose scope a composable lambda read (Compose's RecomposeScopeImpl is internal to Compose):
 * [c] is the scope it stands for, [c]() invalidates it.
 */
class w0_2(@JvmField val c: RecomposeScope) : v0_2 {
    fun c() = c.invalidate()

    /** Whether the scope still stands for a group; Compose keeps that internal, so a scope counts as valid. */
    fun b(): Boolean = true

    override fun equals(other: Any?): Boolean = other is w0_2 && other.c === c

    override fun hashCode(): Int = System.identityHashCode(c)
}
