package com.google.common.util.concurrent

/** A future aggregating others (Guava's AggregateFutureState; shrunk name): the seen exceptions and the ones left. */
class E_2 {
    @Volatile
    @JvmField
    var seenExceptions: Set<Throwable>? = null

    @Volatile
    @JvmField
    var remaining: Int = 0

    /** One input [future] is done: its failure is kept and one fewer is left. */
    @Synchronized
    fun k(future: ListenableFuture<*>) {
        if (!future.isCancelled) {
            try {
                Futures.getDone(future)
            } catch (e: java.util.concurrent.ExecutionException) {
                seenExceptions = (seenExceptions ?: emptySet()) + (e.cause ?: e)
            }
        }
        remaining--
    }
}
