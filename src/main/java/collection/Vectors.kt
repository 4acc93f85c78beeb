package collection

/** Compose's MutableVector: one class, app.collection.ObjectVector. */
typealias ObjectVector = app.collection.ObjectVector

/** A list view over a vector. */
class VectorList(@JvmField val vector: Any)
