package com.google.common.util.concurrent

/** Guava's Futures under the shrunk name: d is immediateFailedFuture. */
object O_2 {
    @JvmStatic
    fun d(throwable: Throwable): ListenableFuture<Any> = Futures.immediateFailedFuture(throwable)
}
