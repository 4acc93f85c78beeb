package app.firestore.util

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Firestore's worker queue: one thread runs the enqueued work in order. */
class AsyncQueue {
    class SerialExecutor {
        private val thread = Executors.newSingleThreadExecutor { Thread(it, "FirestoreWorker").apply { isDaemon = true } }

        fun <T> enqueue(work: Callable<T>): Task<T> = Tasks.call(thread, work)
    }

    @JvmField
    val executor = SerialExecutor()
}
