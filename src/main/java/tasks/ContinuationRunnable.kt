package tasks

import completion.CompletionSource
import java.util.concurrent.CancellationException

/** Runs [continuation] on the completed [task] and completes [source] with what it gave (kind 0). */
class ContinuationRunnable(
    @JvmField val continuation: TaskContinuation,
    @JvmField val task: Task<*>,
    @JvmField val source: CompletionSource,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        try {
            source.setResult(continuation.then(task))
        } catch (e: CancellationException) {
            source.setCancelled()
        } catch (e: Exception) {
            source.setError(e)
        }
    }
}
