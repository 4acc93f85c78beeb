package model

import comparison.ComparatorKey

/** Firestore's value ordering and the key it is known by. */
object ValueOrdering {
    @JvmField
    val comparatorKey = ComparatorKey("value")
}
