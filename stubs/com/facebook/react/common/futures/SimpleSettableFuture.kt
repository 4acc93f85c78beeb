// Stand-in for React Native's com.facebook.react.common.futures.SimpleSettableFuture (a Future set once
// from another thread). Not generic here: the code casts to it without a type argument. Part of the
// React Native stand-in, see README.
package com.facebook.react.common.futures

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class SimpleSettableFuture : Future<Any?> {
    private val readyLatch = CountDownLatch(1)
    private var result: Any? = null
    private var exception: Exception? = null

    fun set(value: Any?) {
        check(readyLatch.count != 0L) { "Result has already been set!" }
        result = value
        readyLatch.countDown()
    }

    fun setException(e: Exception) {
        check(readyLatch.count != 0L) { "Result has already been set!" }
        exception = e
        readyLatch.countDown()
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = throw UnsupportedOperationException()

    override fun isCancelled(): Boolean = false

    override fun isDone(): Boolean = readyLatch.count == 0L

    override fun get(): Any? {
        readyLatch.await()
        exception?.let { throw ExecutionException(it) }
        return result
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        if (!readyLatch.await(timeout, unit)) throw TimeoutException("Timed out waiting for result")
        exception?.let { throw ExecutionException(it) }
        return result
    }
}
