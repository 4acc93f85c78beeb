package app.internal

/** A list's rotation, in degrees. */
class ItemsScale(@JvmField var rotate: Float)
