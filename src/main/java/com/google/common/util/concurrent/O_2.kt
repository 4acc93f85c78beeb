package com.google.common.util.concurrent

/** Guava's Futures under the shrunk name: d is immediateFailedFuture, b getDone. */
object O_2 {
    @JvmStatic
    fun d(throwable: Throwable): ListenableFuture<Any> = Futures.immediateFailedFuture(throwable)

    /** Futures.getDone: the done future's value. */
    @JvmStatic
    fun b(future: java.util.concurrent.Future<*>): Any? = Futures.getDone(future)
}
