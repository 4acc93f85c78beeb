package crashlytics

import app.bridge2.CrashController
import app.crashdata.NonFatalEvent
import crash.SettingsProvider
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** Crashlytics' workers: the common one runs the controller's tasks in order. */
class CrashlyticsWorkers(@JvmField val commonWorker: ExecutorService)

/** Writes an uncaught exception as the open session's fatal event, then closes the session. */
class HandleCrashTask(
    private val controller: CrashController,
    private val timestampMillis: Long,
    private val throwable: Throwable,
    private val thread: Thread,
    private val settingsProvider: SettingsProvider,
) : Callable<Unit> {
    override fun call() {
        val session = controller.session ?: return
        controller.persistence.persist(throwable, thread, "crash", NonFatalEvent(session.id, timestampMillis / 1000, emptyMap()), true)
        session.closed.set(true)
    }
}

object TaskUtils {
    /** Waits for [task] at most 4 seconds (a TimeoutException after). */
    @JvmStatic
    fun <T> await(task: Future<T>): T = task.get(4, TimeUnit.SECONDS)
}
