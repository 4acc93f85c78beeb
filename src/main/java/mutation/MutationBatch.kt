package mutation

import com.google.firebase.Timestamp

/** A batch of local writes: its id, time, the base mutations and the mutations. */
class MutationBatch(
    @JvmField val batchId: Int,
    @JvmField val localWriteTime: Timestamp,
    @JvmField val baseMutations: List<Any?>,
    @JvmField val mutations: List<Any?>,
)
