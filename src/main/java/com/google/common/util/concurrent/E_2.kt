package com.google.common.util.concurrent

/** A future aggregating others (Guava's AggregateFutureState; shrunk name): the seen exceptions and the ones left. */
class E_2 {
    @Volatile
    @JvmField
    var seenExceptions: Set<Throwable>? = null

    @Volatile
    @JvmField
    var remaining: Int = 0
}
