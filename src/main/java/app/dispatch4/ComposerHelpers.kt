/*
 * Static helpers for composable content: they build and remember ContentLambda instances, invoke a
 * two-argument composable, and test whether a recompose scope may be reused. rememberLambda reads
 * the composer slot and creates a lambda only when that slot holds Composer.Empty. On later calls
 * it swaps in the new block and calls c on each scope recorded for the old one. slotBits places a
 * value in a three-bit field whose position wraps every ten slots: slot 12 with bits 1 shifts by
 * 2*3+1=7, giving 128.
 */
package app.dispatch4

import androidx.compose.runtime.Composer
import app.internal.L
import app.internal.h0
import app.internal.RecomposeScopeRef
import app.internal.RecomposeScopeImpl

object ComposerHelpers {
    @JvmField
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

    @JvmField
    val EMPTY_TABLE = LongKeyedTable(0, LongArray(0), arrayOfNulls<Any>(0))

    /** Moves [bits] into the three-bit group that belongs to [slot]. */
    @JvmStatic
    fun slotBits(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

    @JvmStatic
    fun createLambda(key: Int, block: Function4<*, *, *, *, *>): ContentLambda =
        ContentLambda(block, true, key)

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id

    @JvmStatic
    fun invokeComposable(composer: Composer, composable: Function2<*, *, *>?) {
        // The cast is unchecked, and the value 1 passed as the second argument is fixed rather
        // than taken from the caller.
        @Suppress("UNCHECKED_CAST")
        (composable as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @JvmStatic
    fun rememberLambda(key: Int, block: Function<*>, composer: Composer): ContentLambda {
        val composerImpl = composer as Composer
        // If the slot holds the Composer.Empty marker, nothing is remembered yet. A new lambda is created
        // and stored with h0.
        var remembered = composerImpl.L()
        // The check is by identity against the Empty marker, so a lambda is created only on the
        // first pass through this slot.
        if (remembered === Composer.Empty) {
            remembered = ContentLambda(block, true, key)
            composerImpl.h0(remembered)
        }
        val lambda = remembered as ContentLambda
        // Blocks are compared with equals, so an equal block leaves the lambda and its scopes
        // untouched, and the same instance is returned either way.
        if (lambda.block != block) {
            val previous = lambda.block
            lambda.block = block
            // A replaced block invalidates every scope that read the previous one.
            if (previous != null && lambda.tracked) {
                val scope = lambda.scope
                if (scope != null) {
                    scope.c()
                    lambda.scope = null
                }
                val scopes = lambda.scopes
                if (scopes != null) {
                    val size = scopes.size
                    for (index in 0 until size) {
                        (scopes[index] as RecomposeScopeImpl).c()
                    }
                    // The list is cleared after the loop so the same scopes are not processed
                    // again on the next replacement.
                    scopes.clear()
                }
            }
        }
        return lambda
    }

    @JvmStatic
    fun isReusable(scope: RecomposeScopeRef?, other: RecomposeScopeImpl): Boolean {
        // A null scope counts as reusable, and a non-null scope that is not a RecomposeScopeImpl
        // never does.
        if (scope != null) {
            if (scope is RecomposeScopeImpl) {
                // The scope is reusable if b() is false, if it equals other, or if its c field
                // matches other's.
                if (!scope.b() || scope == other || scope.c == other.c) {
                    return true
                }
            }
            return false
        }
        return true
    }
}
