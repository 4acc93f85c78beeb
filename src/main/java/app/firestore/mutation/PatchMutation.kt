package app.firestore.mutation

import app.core.Timestamp
import app.firestore.model.MutableDocument

/** An update of some fields: applies only to an existing document, setting the masked fields. */
class PatchMutation(@JvmField val value: Map<String, Any?>, @JvmField val mask: FieldMask) : Mutation() {
    override fun applyToLocalView(document: MutableDocument, previousMask: FieldMask, localWriteTime: Timestamp): FieldMask {
        if (!document.isValid) return previousMask
        for (field in mask.fields) document.data[field] = value[field]
        return FieldMask(previousMask.fields + mask.fields)
    }
}
