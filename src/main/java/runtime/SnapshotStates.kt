/*
 * Wraps Compose's state factories and structural equality policy under local names, and keeps one
 * float in a snapshot state. Snapshots and EqualityPolicy pass their calls straight to
 * androidx.compose.runtime. FloatStateHolder delegates floatValue to mutableFloatStateOf, so its
 * reads and writes go through the snapshot system.
 */
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** Compose's mutable state. */
typealias SnapshotState = MutableState<Any?>

/** Compose's state factories. */
object Snapshots {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun derivedStateOf(calculation: () -> Any?): State<Any?> = androidx.compose.runtime.derivedStateOf(calculation)

    // Compose takes the policy first, so the two arguments are swapped on the way through.
    @JvmStatic
    fun derivedStateOf(calculation: () -> Any?, policy: SnapshotMutationPolicy<Any?>): State<Any?> =
        androidx.compose.runtime.derivedStateOf(policy, calculation)

    @JvmStatic
    fun structuralEqualityPolicy(): SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

/** Compose's equality policies. */
object EqualityPolicy {
    @JvmField val STRUCTURAL: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

/** A float snapshot state. */
class FloatStateHolder(initial: Float) {
    var floatValue by mutableFloatStateOf(initial)

    fun readFloat(): Float = floatValue
}
