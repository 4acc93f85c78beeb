package app.firestore.local

import app.firestore.model.DocumentKey
import app.firestore.mutation.Mutation

/** Pending local writes by document, applied over the cached documents. */
class OverlayCache {
    class Overlay(@JvmField val mutation: Mutation)

    @JvmField
    val overlays = HashMap<DocumentKey, Overlay>()

    fun getOverlay(key: DocumentKey): Overlay? = overlays[key]
}
