// Stand-in for React Native's com.facebook.react.runtime.internal.bolts.Task (the Bolts task the
// React host chains its start, reload and destroy steps with). Part of the React Native stand-in,
// see README.
package com.facebook.react.runtime.internal.bolts

import java.util.concurrent.Executor

class Task<TResult> private constructor() {
    private val lock = Any()
    private var completed = false
    private var cancelled = false
    private var result: TResult? = null
    private var error: Exception? = null
    private val continuations = ArrayList<Runnable>()

    fun isCompleted(): Boolean = synchronized(lock) { completed }

    fun isCancelled(): Boolean = synchronized(lock) { cancelled }

    fun isFaulted(): Boolean = synchronized(lock) { error != null }

    fun getResult(): TResult? = synchronized(lock) { result }

    fun getError(): Exception? = synchronized(lock) { error }

    /**
     * Runs [continuation] on [executor] once this task completes; the returned task completes as
     * the task it returns does.
     */
    fun <TContinuationResult> continueWithTask(
        continuation: Continuation<TResult, Task<TContinuationResult>>,
        executor: Executor,
    ): Task<TContinuationResult> {
        val next = Task<TContinuationResult>()
        val step = Runnable {
            executor.execute {
                try {
                    val inner = continuation.then(this)
                    inner.whenComplete {
                        when {
                            inner.isCancelled() -> next.complete(null, null, true)
                            inner.isFaulted() -> next.complete(null, inner.getError(), false)
                            else -> next.complete(inner.getResult(), null, false)
                        }
                    }
                } catch (e: Exception) {
                    next.complete(null, e, false)
                }
            }
        }
        whenComplete(step)
        return next
    }

    private fun whenComplete(step: Runnable) {
        val runNow = synchronized(lock) {
            if (!completed) continuations.add(step)
            completed
        }
        if (runNow) step.run()
    }

    /** The same as [continueWithTask]; the name some callers use. */
    fun <TContinuationResult> b(
        continuation: Continuation<TResult, Task<TContinuationResult>>,
        executor: Executor,
    ): Task<TContinuationResult> = continueWithTask(continuation, executor)

    private fun complete(value: TResult?, failure: Exception?, cancel: Boolean) {
        val toRun = synchronized(lock) {
            if (completed) return
            completed = true
            result = value
            error = failure
            cancelled = cancel
            ArrayList(continuations).also { continuations.clear() }
        }
        toRun.forEach(Runnable::run)
    }

    companion object {
        /** Runs work on the calling thread. */
        @JvmField
        val IMMEDIATE: Executor = Executor { it.run() }

        @JvmStatic
        fun <TResult> forResult(value: TResult?): Task<TResult> = Task<TResult>().apply { complete(value, null, false) }

        @JvmStatic
        fun <TResult> forError(error: Exception): Task<TResult> = Task<TResult>().apply { complete(null, error, false) }
    }
}
