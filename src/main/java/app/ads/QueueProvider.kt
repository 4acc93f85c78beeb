/*
 * Holds one unbounded concurrent queue, and every caller of queue() gets that same instance.
 */
package app.ads

import java.util.concurrent.ConcurrentLinkedQueue

/** The SDK's request queue. */
class QueueProvider {
    private val queue = ConcurrentLinkedQueue<Any>()

    fun queue(): ConcurrentLinkedQueue<Any> = queue
}
