package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

/** The UI thread's executor. */
interface UiExecutor : ScheduledExecutorService

/** A background executor. */
interface BackgroundExecutor : ExecutorService
