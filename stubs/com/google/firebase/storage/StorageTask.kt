// Stand-in for Firebase Storage's StorageTask (firebase-storage is not
// served): an upload or a download that moves its bytes a chunk (256 KiB) per message on the main
// looper, so pause, resume and cancel take effect between chunks. Progress listeners see a snapshot
// (i()) after each chunk; the task then succeeds with the last snapshot, fails with the I/O error, or
// is cancelled. A continuation runs through tasks.CompletionHandler's last kind. Part of the Firebase
// stand-in, see README.
package com.google.firebase.storage

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import tasks.CompletionHandler

abstract class StorageTask : Task<Any?>() {
    private val cancellation = CancellationTokenSource()
    private val source = TaskCompletionSource<Any?>(cancellation.token)
    private val inner: Task<Any?> = source.task
    private val handler = Handler(Looper.getMainLooper())
    private val progressListeners = CopyOnWriteArrayList<OnProgressListener<Any?>>()

    @Volatile
    private var paused = false

    /** Set at once by cancel; the task itself is cancelled through the main looper. */
    @Volatile
    private var cancelled = false

    @Volatile
    var bytesTransferred = 0L
        protected set

    /** Moves the next chunk; true once every byte has moved. */
    protected abstract fun step(): Boolean

    /** Closes what step opened (after success, failure or cancel). */
    protected abstract fun close()

    /** The task's snapshot now. */
    abstract fun i(): Any

    fun start(): StorageTask {
        handler.post(::next)
        return this
    }

    private fun next() {
        if (inner.isComplete || paused || cancelled) return
        val done = try {
            step()
        } catch (e: Exception) {
            close()
            source.trySetException(e)
            return
        }
        for (listener in progressListeners) listener.onProgress(i())
        if (done) {
            close()
            source.trySetResult(i())
        } else {
            handler.post(::next)
        }
    }

    fun cancel(): Boolean {
        if (inner.isComplete || cancelled) return false
        cancelled = true
        close()
        cancellation.cancel()
        return true
    }

    fun pause(): Boolean {
        if (inner.isComplete || paused) return false
        paused = true
        return true
    }

    fun resume(): Boolean {
        if (inner.isComplete || !paused) return false
        paused = false
        handler.post(::next)
        return true
    }

    val isPaused: Boolean get() = paused && !inner.isComplete

    val isInProgress: Boolean get() = !paused && !inner.isComplete

    fun addOnProgressListener(listener: OnProgressListener<Any?>): StorageTask {
        progressListeners.add(listener)
        return this
    }

    override fun <R> continueWith(executor: Executor, continuation: Continuation<Any?, R>): Task<R> {
        val result = TaskCompletionSource<Any?>()
        @Suppress("UNCHECKED_CAST")
        addOnCompleteListener(executor, CompletionHandler(this, continuation as Continuation<Any?, Any?>, result, 8))
        @Suppress("UNCHECKED_CAST")
        return result.task as Task<R>
    }

    override fun addOnCompleteListener(listener: OnCompleteListener<Any?>): Task<Any?> {
        inner.addOnCompleteListener { listener.onComplete(this) }
        return this
    }

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<Any?>): Task<Any?> {
        inner.addOnCompleteListener(executor) { listener.onComplete(this) }
        return this
    }

    override fun addOnCanceledListener(listener: OnCanceledListener): Task<Any?> {
        inner.addOnCanceledListener(listener)
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener): Task<Any?> {
        inner.addOnFailureListener(listener)
        return this
    }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<Any?> {
        inner.addOnFailureListener(activity, listener)
        return this
    }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<Any?> {
        inner.addOnFailureListener(executor, listener)
        return this
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in Any?>): Task<Any?> {
        inner.addOnSuccessListener(listener)
        return this
    }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in Any?>): Task<Any?> {
        inner.addOnSuccessListener(activity, listener)
        return this
    }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in Any?>): Task<Any?> {
        inner.addOnSuccessListener(executor, listener)
        return this
    }

    override fun getException(): Exception? = inner.exception

    override fun getResult(): Any? = inner.result

    override fun <X : Throwable> getResult(type: Class<X>): Any? = inner.getResult(type)

    override fun isCanceled(): Boolean = inner.isCanceled

    override fun isComplete(): Boolean = inner.isComplete

    override fun isSuccessful(): Boolean = inner.isSuccessful

    companion object {
        const val CHUNK = 256 * 1024
    }
}
