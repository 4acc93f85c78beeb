package vector

/** Compose's MutableVector: one class, app.collection.ObjectVector. */
typealias ObjectVector = app.collection.ObjectVector
