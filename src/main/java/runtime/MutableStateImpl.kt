package runtime

import snapshot.SnapshotState

/** A state's value with the policy that tells when a new value is a change. */
class MutableStateImpl(override var value: Any?, private val policy: MutationPolicy<Any?>) : SnapshotState {
    override fun policy(): MutationPolicy<Any?> = policy
}
