package Vc

import app.bridge2.CrashReporter
import java.util.concurrent.ExecutorService

/** Crashlytics' common worker (shrunk name): [b] runs a task on it. */
class CommonWorker(private val executor: ExecutorService) {
    fun b(task: Runnable) {
        executor.execute(task)
    }
}

/** Crashlytics' workers (shrunk name): [a] the common one. */
class Workers(@JvmField val a: CommonWorker)

/** Crashlytics' core as the breadcrumbs see it: its start time [d], workers [p] and the session's log. */
class CrashlyticsCoreRef(@JvmField val d: Long, @JvmField val p: Workers, @JvmField val log: CrashReporter)

/** The breadcrumb handler analytics events go to (shrunk name): the core [a]. */
class BreadcrumbHandler(@JvmField val a: CrashlyticsCoreRef)

/** Writes a breadcrumb to the session's log (shrunk name), at [elapsed] ms since the core started. */
class BreadcrumbWrite(private val core: CrashlyticsCoreRef, private val elapsed: Long, private val message: String) : Runnable {
    override fun run() {
        core.log.record("$elapsed $message", false)
    }
}
