package snapshot

import runtime.StateHolder

/** A state whose value and mutation policy can be saved and restored. */
interface SnapshotState : StateHolder {
    val value: Any?

    fun policy(): Any?
}
