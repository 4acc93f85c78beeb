// Stands in for Firebase's com.google.firebase.Timestamp (firebase-common): a point in time as
// seconds and nanoseconds since the epoch, as Firestore reports it (e.g. a pipeline's execution time).
package com.google.firebase

data class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    constructor(date: java.util.Date) : this(Math.floorDiv(date.time, 1000L), Math.floorMod(date.time, 1000L).toInt() * 1000000)

    override fun compareTo(other: Timestamp): Int = compareValuesBy(this, other, { it.seconds }, { it.nanoseconds })
}
