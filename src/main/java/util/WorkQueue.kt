package util

import java.util.concurrent.Executor

/** A queue of work that runs on its [executor]. */
class WorkQueue(@JvmField val executor: Executor)
