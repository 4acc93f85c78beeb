package app.firestore.mutation

import app.core.Timestamp
import app.firestore.model.MutableDocument

/** A local write, applied to a document's local view; gives the fields it changed. */
abstract class Mutation {
    abstract fun applyToLocalView(document: MutableDocument, previousMask: FieldMask, localWriteTime: Timestamp): FieldMask
}
