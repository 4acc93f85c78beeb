package j1

/** The ids [b] already taken (shrunk name). */
@Suppress("ClassName")
class TakenIds(@JvmField val b: androidx.collection.IntSet)
