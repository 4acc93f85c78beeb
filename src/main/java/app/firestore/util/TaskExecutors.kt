package app.firestore.util

import java.util.concurrent.Executor

/** Executors for task continuations: DIRECT runs on the thread that completed the task. */
object TaskExecutors {
    @JvmField
    val DIRECT: Executor = Executor { it.run() }
}
