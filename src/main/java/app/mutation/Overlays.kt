package app.mutation

/** A pending local change to a document. */
open class DocumentChange(@JvmField val key: Any?)

/** A pending delete of a document. */
class DeleteChange(key: Any?) : DocumentChange(key)

/** A change not yet acknowledged by the backend, with the batch it is in. */
class PendingOverlay(@JvmField val change: DocumentChange, @JvmField val batchId: Int)
