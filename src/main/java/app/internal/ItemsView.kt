package app.internal

/** A list's scale factor. */
class ItemsView(@JvmField var factor: Int)
