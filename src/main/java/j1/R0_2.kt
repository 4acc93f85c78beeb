package j1

/** The ids [b] already taken (shrunk name). */
@Suppress("ClassName")
class R0_2(@JvmField val b: androidx.collection.IntSet)
