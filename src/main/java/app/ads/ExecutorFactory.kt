/*
 * Creates a fixed four-thread pool with its threads started at once; queued tasks must be
 * Comparable, since PriorityBlockingQueue orders them.
 */
package app.ads

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public object ExecutorFactory : () -> ThreadPoolExecutor by {
    val threadPoolExecutor = ThreadPoolExecutor(4, 4, 10L, TimeUnit.SECONDS, PriorityBlockingQueue())
    threadPoolExecutor.prestartAllCoreThreads()
    threadPoolExecutor
}
