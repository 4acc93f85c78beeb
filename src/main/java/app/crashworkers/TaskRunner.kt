package app.crashworkers

import java.util.concurrent.ExecutorService

/** Crashlytics' worker: its tasks run one after another on [executor]. */
class TaskRunner(@JvmField val executor: ExecutorService)
