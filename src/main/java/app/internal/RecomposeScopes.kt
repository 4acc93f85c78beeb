package app.internal

import androidx.compose.runtime.RecomposeScope

/** A recompose scope as the shrunk files see it. */
interface RecomposeScopeRef

/**
 * A recompose scope a composable lambda read (Compose's RecomposeScopeImpl is internal to Compose):
 * [c] is the scope it stands for, [c]() invalidates it.
 */
class RecomposeScopeImpl(@JvmField val c: RecomposeScope) : RecomposeScopeRef {
    fun c() = c.invalidate()

    /** Whether the scope still stands for a group; Compose keeps that internal, so a scope counts as valid. */
    fun b(): Boolean = true

    override fun equals(other: Any?): Boolean = other is RecomposeScopeImpl && other.c === c

    override fun hashCode(): Int = System.identityHashCode(c)
}
